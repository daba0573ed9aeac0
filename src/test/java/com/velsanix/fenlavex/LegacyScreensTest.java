/*
 * Starts each older activity through Robolectric with the extras its caller would pass, and
 * attaches each older fragment to a fresh MainActivity host. Failures are collected instead of
 * stopping at the first one. A legacy login runs first so that screens reading the signed-in user
 * find one. intent builds the launch intents from name/value pairs. assertBound replays each
 * target's generated ButterKnife binder against the live view tree and checks that every field the
 * binder names was assigned. All failures are joined into one assertion message at the end.
 */
package com.velsanix.fenlavex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.velsanix.fenlavex.activity.*;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.country.CountryActivity;
import com.velsanix.fenlavex.fragment.*;
import com.velsanix.fenlavex.model.PicBean;
import com.velsanix.fenlavex.model.RequirementsBean;
import com.velsanix.fenlavex.pay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every legacy screen opens, as its caller starts it, with its content view and ButterKnife fields bound. */
public class LegacyScreensTest extends AppTestCase {

    /** Logs in as a legacy user does: the legacy guide's last page -> its button -> the login screen (password abc123). */
    static void legacyLogin(String phone) {
        // setup() drives the guide through create, start and resume, so the pager and the button
        // exist before they are touched.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guid_pics)).setCurrentItem(3);
        guide.findViewById(R.id.iv_guid_exp).performClick();
        // The test continues on the screen the guide started, where the credentials are typed.
        LoginActivity login = next(guide, LoginActivity.class);
        type(login, R.id.login_mobile, phone);
        type(login, R.id.login_pwd, "abc123");
        click(login, R.id.login_btn);
        // Login completes asynchronously, so the test polls until the login screen finishes
        // itself.
        waitFor(login::isFinishing);
        // Taking the started intent off the shadow's queue keeps it from being read by later
        // checks.
        shadowOf(login).getNextStartedActivity(); // the new main screen; the host starts the legacy one instead
    }

    /**
     * Extras alternate key and value: extras[0] is a key, extras[1] is its value, and so on. An
     * odd count throws ArrayIndexOutOfBoundsException when the loop reads the missing last value.
     */
    private static Intent intent(Class<?> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            // String and Integer also implement Serializable, so they are excluded here and reach
            // their own putExtra overloads. For example, the entity bean takes this branch, the
            // pair ("flag", 1) takes the Integer branch, and ("flag", "1") ends as a String extra.
            if (v instanceof java.io.Serializable && !(v instanceof String) && !(v instanceof Integer)) {
                i.putExtra((String) extras[k], (java.io.Serializable) v);
            } else if (v instanceof Integer) {
                i.putExtra((String) extras[k], (Integer) v);
            } else {
                // Every other value is cast to String. A null value lands here and is stored as a
                // null String extra, and any other non-Serializable type throws
                // ClassCastException.
                i.putExtra((String) extras[k], (String) v);
            }
        }
        return i;
    }

    /** Re-runs the target's ButterKnife 7 binder over its views and checks every field it names is set. */
    private static void assertBound(Object target, View source) throws Exception {
        Class<?> binderClass;
        try {
            // ButterKnife 7 generates a companion class named after the target plus $$ViewBinder.
            // If that class is absent there are no bound fields, so there is nothing to check.
            binderClass = Class.forName(target.getClass().getName() + "$$ViewBinder");
        } catch (ClassNotFoundException e) {
            return;
        }
        final List<String> fields = new ArrayList<>();
        @SuppressWarnings("unchecked")
        ButterKnife.ViewBinder<Object> binder = (ButterKnife.ViewBinder<Object>) binderClass.newInstance();
        // The anonymous Finder sees each lookup the binder makes and records the field name, then
        // defers to the normal lookup, so the binder still assigns the views itself.
        binder.bind(new ButterKnife.Finder() {
            @Override
            public <T> T findRequiredView(Object src, int id, String who) {
                // The description has the form "field 'name'". substring(7, …) runs from just
                // after the opening quote to the next quote, so "field 'title'" yields title.
                if (who.startsWith("field '")) {
                    fields.add(who.substring(7, who.indexOf('\'', 7)));
                }
                return super.findRequiredView(src, id, who);
            }
        }, target, source);
        for (String name : fields) {
            // getDeclaredField only searches the target's own class, so a recorded field declared
            // in a superclass throws NoSuchFieldException and is reported as a failure.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The message reads Class.field, so the joined report points at the exact view left
            // unset.
            assertNotNull(target.getClass().getSimpleName() + "." + name, f.get(target));
        }
    }

    @Test
    public void everyLegacyScreenOpensWithItsViewsBound() throws Exception {
        // Several screens below read the signed-in user, so the login must happen before any of
        // them is built.
        legacyLogin("13800000000");
        RequirementsBean.DataEntity.ObjectEntity entity = new Gson().fromJson(
                "{\"messageCategoryId\":\"101\",\"messageCategoryName\":\"保洁\"}", RequirementsBean.DataEntity.ObjectEntity.class);
        PicBean pics = new Gson().fromJson("{\"groupId\":\"1\",\"picDesc\":\"相册\",\"images\":[{\"picUrl\":\"http://oss-bucket.example/a.png\"}]}", PicBean.class);
        // The user id stored for this phone is passed as other_userid and user_id, so the
        // user-detail and picture screens load an existing account.
        String me = String.valueOf(backend.user("13800000000").get("userId"));
        Intent[] screens = {
                intent(AboutUsActivity.class), intent(ApplicationDetailsActivity.class, "entity", entity),
                intent(BigPicActivity.class, "pic_bean", pics), intent(ChatActivity.class, "userId", "13800000000"),
                intent(CityActivity.class), intent(CollectedActivity.class), intent(ControllCenterActivity.class),
                intent(DetailActivity.class, "key_flag", "3", "msg_id", "0", "other_userid", me, "other_user_name", "13800000000"),
                intent(FeedBackActivity.class), intent(ForgetPasswordActivity.class),
                intent(GetMoreEarningsActivity.class, "roleId", "1"), intent(GetMoreEarningsActivity1.class, "roleId", "1"),
                intent(GuideActivity.class), intent(InviteActivity.class), intent(LocationActvity.class),
                intent(MainActivity.class), intent(MapActivity.class), intent(MoneyActivity.class), intent(MoneyHistoryActivity.class),
                intent(MyCertificationActivity.class), intent(MyFansActivity.class), intent(MyPictureActivivity.class, "user_id", me),
                intent(MyTechnicalActivity.class), intent(MyTechniqueActivity.class), intent(NeedDetailActivity.class, "msg_id", "0"),
                intent(OtherUserCenterActivity.class, "other_userid", me, "other_user_name", "13800000000"),
                intent(PhotoActivity.class, "item_pic", "http://oss-bucket.example/a.png"),
                intent(PlayVideoActivity.class, "item_video", "http://oss-bucket.example/v.mp4"),
                intent(RegistActicity.class), intent(ReleaseRequirementsActivity.class, "flag", "1"),
                intent(ReqirementsDetailsActivity.class, "entity", entity), intent(SetPasswordActivity.class, "user_phone", "13900000000"),
                intent(UploadPicActivivity.class), intent(UserCenterActivity.class, "flag", 1), intent(UserCenterActivityBackup.class),
                intent(UserDataBaseActivity.class), intent(UserProfileActivity.class), intent(VIPUpgradeActivity.class, "roleId", "1"),
                intent(VoiceRequireActivity.class), intent(WithdrawActivity.class, "money", "100.00"), intent(PayActivity.class, "flag", "0"),
                intent(CountryActivity.class)};
        // Collecting messages lets one run report every screen that breaks rather than only the
        // first.
        List<String> failed = new ArrayList<>();
        for (Intent screen : screens) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(screen.getComponent().getClassName());
                Activity a = Robolectric.buildActivity(c, screen).setup().get();
                ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
                // android.R.id.content is the frame that setContentView fills. Zero children there
                // means the screen never set a layout.
                assertTrue(c.getSimpleName() + " has no content view", content.getChildCount() > 0);
                // The decor view is the window's root, so the binder's lookups also reach views
                // outside the content frame.
                assertBound(a, a.getWindow().getDecorView());
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(screen.getComponent().getShortClassName() + ": " + e);
            }
        }
        // Not here: HomeFragment_Back, HomeFragment_backup and NeedFragment_, earlier copies written against older forms of
        // fragment_home / fragment_need (they cast home_fragment_refresh, home_fragment_recyclerView, fragment_need_listview
        // to SwipeRefreshLayout / ListView, where HomeFragment and NeedFragment bind them as other types).
        Fragment[] fragments = {new HomeFragment(), new MyFragment(), new MyFragment_backup(), new NeedFragment(),
                new OverdueInvationFragment(), new WaitInvationFragment()};
        for (Fragment f : fragments) {
            try {
                // Each fragment gets its own new host, so the state one fragment leaves behind
                // cannot affect the next.
                MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
                // commitNow attaches the fragment synchronously, so onCreateView has run and
                // getView returns the view before the assertions read it.
                host.getSupportFragmentManager().beginTransaction().add(R.id.main_container, f).commitNow();
                assertNotNull(f.getClass().getSimpleName() + " has no view", f.getView());
                assertBound(f, f.getView());
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(f.getClass().getSimpleName() + ": " + e);
            }
        }
        // The test passes only when nothing was recorded. Otherwise the message lists each failure
        // on its own line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
