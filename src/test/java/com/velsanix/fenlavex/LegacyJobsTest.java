/*
 * Drives the legacy screens end to end against the backend the tests call, one job per test. Most
 * tests register fresh accounts with call and seed what the job needs on the server, such as a
 * demand, a skill that takes it, a follow or a red packet. They then log in with legacyLogin,
 * build the screen, type and click, and check toasts, started activities and the rows the backend
 * holds. Pickers are built from the intent their caller started, and answer hands their result
 * back to that caller. System properties set by a test are process-wide and are cleared in finally
 * blocks.
 */
package com.velsanix.fenlavex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.velsanix.fenlavex.activity.*;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.country.CountryActivity;
import com.velsanix.fenlavex.fragment.OverdueInvationFragment;
import com.velsanix.fenlavex.fragment.WaitInvationFragment;
import com.velsanix.fenlavex.pay.PayActivity;
import com.velsanix.fenlavex.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static com.velsanix.fenlavex.LegacyScreensTest.legacyLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy jobs against the backend stand-in, each from its legacy screen. */
public class LegacyJobsTest extends AppTestCase {
    private static String account() {
        // Registers the phone that newPhone gives with password abc123, which the forgot-password
        // test expects to find before its reset.
        String phone = newPhone();
        call("user/register.do", "mobile", phone, "password", "abc123");
        return phone;
    }

    /** A demand of that user (category 保洁 101, attributes 日常保洁), near the seeded position. */
    private static void demand(String phone, String title) {
        // PUBLISH_FEE is credited before publishing. The title doubles as the content, and callers
        // put the phone in the title, so the demand can be found again by title among other
        // accounts' demands.
        credit(phone, PUBLISH_FEE);
        call("message/userPublishReceiveMsg.do", "userId", userId(phone), "messageCategoryId", "101", "messageCategoryIds", "10101",
                "messageTitle", title, "messageContent", title, "latitude", 39.9087, "longitude", 116.4669);
    }

    private static JsonObject myDemands(String phone) {
        // First page of up to ten demands. Tests that read data[0] have given the account a single
        // demand.
        return call("message/queryUserPublishReceviveMsg.do", "userId", userId(phone), "pageNo", 1, "pageSize", 10);
    }

    private static <T extends Activity> T build(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static <T extends Activity> T build(Class<T> c) {
        return build(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int count(AdapterView<?> list) {
        // Returns zero while the list has no adapter, so waitFor conditions can poll a list whose
        // data has not arrived without a NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static View row(AdapterView<?> list, int position) {
        // Asks the adapter for a new view with nothing to reuse, rather than the on-screen child,
        // so rows outside the visible area can be read. Clicks on the view reach whatever
        // listeners the adapter set on it.
        return list.getAdapter().getView(position, null, list);
    }

    private static void clickRow(AdapterView<?> list, int position) {
        // The position doubles as the row id. Idling the main looper runs what the click posted
        // before the caller checks.
        list.performItemClick(row(list, position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Feeds the result of the activity `from` started for a result, as the picker would return it. */
    private static void answer(Activity from, int resultCode, Intent data) {
        // getNextStartedActivityForResult removes the pending request, and receiveResult matches
        // the result to that intent, so each request can be answered once. The city test only
        // peeks at its request, so the request is still queued when answer runs.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    /** The right-hand button of a legacy TitleBar (left, title, right). */
    private static void titleRight(View titleBar) {
        ((ViewGroup) titleBar).getChildAt(2).performClick();
        // Idles the main looper after the click so any work it posted has run.
        ShadowLooper.idleMainLooper();
    }

    private static File png(String name) throws IOException {
        // Writes a blank 8x8 PNG in the cache dir. The extension in name does not change the
        // bytes, so clip.mp4 is a PNG too, and the video test registers a frame for its path with
        // ShadowMediaMetadataRetriever.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static <F extends Fragment> F host(F fragment) {
        // Each call builds its own MainActivity. commitNow attaches the fragment at once, so
        // getView() is ready when host returns.
        MainActivity host = build(MainActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment).commitNow();
        return fragment;
    }


    /**
     * The guide has pages 0 to 3, and the go button is visible on page 3 and gone on page 2.
     * Tapping it stores first_start as true and starts LoginActivity.
     */
    @Test
    public void guideShowsTheButtonOnTheLastPageAndOpensLogin() {
        GuideActivity guide = build(GuideActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guid_pics);
        View go = guide.findViewById(R.id.iv_guid_exp);
        pages.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.GONE, go.getVisibility());
        pages.setCurrentItem(3);
        go.performClick();
        assertTrue(SpUtils.getBoolean(guide, "first_start", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithCountryAndSmsCodeThenPassword() {
        String phone = newPhone();
        RegistActicity reg = build(RegistActicity.class);
        // register_btn_getCode opens the country picker. Its first row is chosen and the result is
        // fed back before the SMS code is requested.
        click(reg, R.id.register_btn_getCode);
        Intent pick = shadowOf(reg).getNextStartedActivity();
        CountryActivity countries = build(CountryActivity.class, pick);
        ListView list = (ListView) countries.findViewById(R.id.country_lv_list);
        clickRow(list, 0);
        answer(reg, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals(shadowOf(countries).getResultIntent().getStringExtra("countryName"), text(reg, R.id.register_tv_country));

        type(reg, R.id.register_edt_username, phone);
        click(reg, R.id.register_tv_getCode);
        // lastSmsCode is read later as the right code, so the send has to reach the server before
        // a code is typed.
        waitFor(() -> backend.lastSmsCode(phone) != null);
        waitFor(() -> str(R.string.send_success).equals(toast()));
        // A code of 0 does not match the sent one. The code_error toast is read right after the
        // click, without waiting.
        type(reg, R.id.register_edt_code, "0");
        click(reg, R.id.register_btn_register);
        assertEquals(str(R.string.code_error), toast());
        type(reg, R.id.register_edt_code, backend.lastSmsCode(phone));
        click(reg, R.id.register_btn_register);
        SetPasswordActivity pwd = next(reg, SetPasswordActivity.class);

        type(pwd, R.id.password, "pw1234");
        // pw1234 against pw12345 is refused with a toast read right after the click.
        type(pwd, R.id.password_again, "pw12345");
        click(pwd, R.id.set_password_comfirm);
        assertEquals("两次密码不一致,请重新输入!", toast());
        type(pwd, R.id.password_again, "pw1234");
        click(pwd, R.id.set_password_comfirm);
        waitFor(() -> backend.user(phone) != null);
        assertEquals("pw1234", backend.user(phone).get("password"));
        waitFor(() -> shadowOf(pwd).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());

        // the same number again: the server refuses it
        SetPasswordActivity again = build(SetPasswordActivity.class, new Intent().putExtra("user_phone", phone));
        type(again, R.id.password, "x1");
        type(again, R.id.password_again, "x1");
        click(again, R.id.set_password_comfirm);
        waitFor(() -> "注册失败".equals(toast()));
        // The stored password is still pw1234, so the refused second registration changed nothing.
        assertEquals("pw1234", backend.user(phone).get("password"));
    }

    /**
     * Uses an account made by account(), so the password starts as abc123. A wrong code and then a
     * mismatched pair are each refused with the screen left open and the password unchanged, and
     * matching passwords then finish the screen.
     */
    @Test
    public void forgotPasswordSetsANewOneAfterTheSmsCode() {
        String phone = account();
        ForgetPasswordActivity forgot = build(ForgetPasswordActivity.class);
        type(forgot, R.id.forget_edt_phone, phone);
        click(forgot, R.id.forget_tv_getCode);
        waitFor(() -> ShadowToast.showedToast(str(R.string.send_success)));
        type(forgot, R.id.forget_edt_password, "new999");
        type(forgot, R.id.forget_edt_password_again, "new999");
        type(forgot, R.id.forget_edt_code, "1");
        click(forgot, R.id.forget_btn_confirm);
        // showedToast checks every toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast(str(R.string.verify_error)));
        type(forgot, R.id.forget_edt_code, backend.lastSmsCode(phone));
        type(forgot, R.id.forget_edt_password_again, "new998");
        click(forgot, R.id.forget_btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(forgot.isFinishing());
        assertEquals("abc123", backend.user(phone).get("password"));
        type(forgot, R.id.forget_edt_password_again, "new999");
        click(forgot, R.id.forget_btn_confirm);
        waitFor(forgot::isFinishing);
        assertEquals("new999", backend.user(phone).get("password"));
    }

    /**
     * Publishes under 保洁 through the category list and checks the form's refusals in order: no
     * attribute chosen, then a start date before today. It then takes tomorrow as the end date,
     * attaches a video, and checks the stored demand and its uploaded picture.
     */
    @Test
    public void publishADemandByCategoryWithAVideo() throws IOException {
        String phone = account();
        credit(phone, PUBLISH_FEE);
        legacyLogin(phone);
        ReleaseRequirementsActivity release = build(ReleaseRequirementsActivity.class,
                new Intent().putExtra("flag", "1"));
        ExpandableListView cats = (ExpandableListView) release.findViewById(R.id.category_new_expandList);
        waitFor(() -> cats.getExpandableListAdapter() != null);
        cats.getExpandableListAdapter().getChildView(0, 0, false, null, cats).performClick(); // 家政服务 / 保洁
        ReqirementsDetailsActivity form = next(release, ReqirementsDetailsActivity.class);
        AdapterView<?> items = (AdapterView<?>) form.findViewById(R.id.gv_items);
        waitFor(() -> count(items) == 3);
        assertEquals("保洁", text(form, R.id.tv_category_title));

        click(form, R.id.tv_submit);
        assertEquals(str(R.string.select_item), toast());
        clickRow(items, 0); // 日常保洁

        click(form, R.id.tv_setting_require_date); // the picker refuses a day before today
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so this is 2 January 2019.
        picker.updateDate(2019, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(str(R.string.xiaoyuriqi), toast());
        click(form, R.id.tv_setting_require_end_date); // the end picker opens on tomorrow, which is taken
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is today plus one day in the default time zone, formatted yyyy-MM-dd as the
        // label shows it.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), text(form, R.id.tv_end_data_msg));

        // The grants come before the click, so the video button runs with camera, audio and
        // storage already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.iv_add_video);
        File video = png("clip.mp4");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The video request is answered with result code 111 and the file path, after which
        // iv_video_image is expected to be visible.
        answer(form, 111, new Intent().putExtra("path", video.getAbsolutePath()));
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_video_image).getVisibility());

        click(form, R.id.tv_submit);
        waitFor(form::isFinishing);
        // The form closes with result code 101 for its caller.
        assertEquals(101, shadowOf(form).getResultCode());
        JsonObject mine = myDemands(phone).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("10101", mine.get("messageCateGoryIds").getAsString());
        String picture = mine.get("picUrl").getAsString();
        // picUrl ends in the stored object's key, e.g. a URL ending /k1.png is looked up as
        // k1.png.
        assertNotNull(backend.object(picture.substring(picture.lastIndexOf('/') + 1)));
    }

    /**
     * Publishes a skill under 家电维修 and checks the price and attribute refusals in the order the
     * form gives them. It then edits the price from the skills list and deletes the skill.
     */
    @Test
    public void publishASkillAndEditIt() {
        String phone = account();
        legacyLogin(phone);
        ReleaseRequirementsActivity release = build(ReleaseRequirementsActivity.class, new Intent().putExtra("flag", "2"));
        ExpandableListView cats = (ExpandableListView) release.findViewById(R.id.category_new_expandList);
        waitFor(() -> cats.getExpandableListAdapter() != null);
        cats.getExpandableListAdapter().getChildView(1, 0, false, null, cats).performClick(); // 维修服务 / 家电维修
        ApplicationDetailsActivity form = next(release, ApplicationDetailsActivity.class);
        AdapterView<?> items = (AdapterView<?>) form.findViewById(R.id.gv_items);
        waitFor(() -> count(items) == 3);
        click(form, R.id.tv_submit);
        assertEquals("服务报价不能为空", toast());
        type(form, R.id.et_money_each_hour, "0");
        click(form, R.id.tv_submit);
        assertEquals("服务报价不能小于或等于零", toast());
        type(form, R.id.et_money_each_hour, "50");
        click(form, R.id.tv_submit);
        assertEquals("必应菜单必须选择一项", toast());
        clickRow(items, 0);
        type(form, R.id.et_content, "上门修空调");
        click(form, R.id.tv_submit);
        waitFor(form::isFinishing);

        MyTechnicalActivity skills = build(MyTechnicalActivity.class);
        AdapterView<?> list = (AdapterView<?>) skills.findViewById(R.id.lv_items);
        waitFor(() -> count(list) == 1);
        View skill = row(list, 0);
        assertEquals("家电维修", ((TextView) skill.findViewById(R.id.tv_title)).getText().toString());
        skill.findViewById(R.id.tv_updata).performClick();
        ApplicationDetailsActivity edit = next(skills, ApplicationDetailsActivity.class);
        // The saved price 50 comes back as 50.0 in the edit form.
        assertEquals("50.0", text(edit, R.id.et_money_each_hour));
        waitFor(() -> count((AdapterView<?>) edit.findViewById(R.id.gv_items)) == 3);
        type(edit, R.id.et_money_each_hour, "80");
        click(edit, R.id.tv_submit);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());

        MyTechnicalActivity again = build(MyTechnicalActivity.class);
        AdapterView<?> list2 = (AdapterView<?>) again.findViewById(R.id.lv_items);
        waitFor(() -> count(list2) == 1);
        assertEquals("80元/小时", ((TextView) row(list2, 0).findViewById(R.id.tv_price)).getText().toString());
        row(list2, 0).findViewById(R.id.tv_del).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        // The delete updates the shown list, which is checked on list2 without rebuilding the
        // screen.
        assertEquals(0, count(list2));
    }

    /**
     * The recognised words come from the system property RecognizerDialog.WORDS_PROPERTY, set
     * before each activity is built. A phrase naming an attribute of a known category is published
     * and closes the screen; a phrase naming none leaves the screen open with the words shown.
     */
    @Test
    public void voiceRequirementIsMatchedAndPublished() {
        String phone = account();
        credit(phone, PUBLISH_FEE);
        legacyLogin(phone);
        // the category names by id, which the legacy app keeps in pref get_attr (its writer is not in the tree)
        SpUtils.putString(RuntimeEnvironment.getApplication(), "get_attr", "{\"101\":\"保洁\",\"201\":\"家电维修\"}");
        try {
            System.setProperty(RecognizerDialog.WORDS_PROPERTY, "明天需要日常保洁");
            VoiceRequireActivity voice = build(VoiceRequireActivity.class);
            waitFor(voice::isFinishing);
            assertEquals(str(R.string.success), toast());
            JsonObject mine = myDemands(phone).getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals("10101", mine.get("messageCateGoryIds").getAsString());

            System.setProperty(RecognizerDialog.WORDS_PROPERTY, "随便说点什么");
            VoiceRequireActivity unknown = build(VoiceRequireActivity.class);
            waitFor(() -> "随便说点什么".equals(text(unknown, R.id.edt_result)));
            ShadowLooper.idleMainLooper();
            assertFalse(unknown.isFinishing());
            // Still one demand, so the unmatched phrase published nothing.
            assertEquals(1, myDemands(phone).getAsJsonArray("data").size());
        } finally {
            System.clearProperty(RecognizerDialog.WORDS_PROPERTY);
        }
    }


    /**
     * Runs two load-more rounds at the end of the feed. Each round must end with the 正在加载...
     * footer hidden.
     */
    @Test
    public void homeFeedLoadingPastItsEndLetsTheListGo() {
        String author = account();
        demand(author, "帮忙打扫 " + author);
        legacyLogin(account());
        MainActivity main = build(MainActivity.class);
        com.velsanix.fenlavex.views.pullview.PullToRefreshListView2 pull = main.findViewById(R.id.home_fragment_recyclerView);
        ListView feed = pull.getRefreshableView();
        waitFor(() -> count(feed) > 0);
        for (int stop = 0; stop < 2; stop++) { // the first stop loads an empty page, the second finds nothing left
            feed.layout(0, 0, feed.getWidth(), 100000); // scrolled to the end
            // The scroll listener is called directly with SCROLL_STATE_IDLE, as when a fling comes
            // to rest. The tall layout above puts the last row on screen for it.
            shadowOf(feed).getOnScrollListener().onScrollStateChanged(feed, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            waitFor(() -> find(pull, "正在加载...").getVisibility() != View.VISIBLE);
        }
    }

    /**
     * Finds the author's demand by title among all rows, then applies a sort and a filter and
     * opens the found row. The detail screen shows the author, whose user centre shows the
     * signature set at the start.
     */
    @Test
    public void homeFeedWithSortAndFilterOpensADemandAndItsAuthor() {
        String author = account();
        String title = "帮忙打扫 " + author;
        demand(author, title);
        call("user/updateUserInfoByUserName.do", "userId", userId(author), "userDesc", "会修家电");
        legacyLogin(account());
        MainActivity main = build(MainActivity.class);
        ListView feed = ((com.velsanix.fenlavex.views.pullview.PullToRefreshListView2) main.findViewById(R.id.home_fragment_recyclerView)).getRefreshableView();
        waitFor(() -> count(feed) > 0);
        int at = -1;
        for (int i = 0; i < count(feed); i++) {
            // at keeps the last matching position and stays -1 if the title is absent, which the
            // assert below rejects.
            if (title.equals(((TextView) row(feed, i).findViewById(R.id.tv_title)).getText().toString())) at = i;
        }
        assertTrue(at >= 0);

        click(main, R.id.rl_auto_sort);
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sort.isShowing());
        // Row 1 of the sort list is 最近发布, which the sort bar then shows.
        clickRow((ListView) sort.getContentView(), 1);
        assertEquals("最近发布", text(main, R.id.tv_sort));
        click(main, R.id.rl_select);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.tv_gender_man).performClick();
        filter.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertFalse(filter.isShowing());

        // The click uses the position found before the sort and the filter.
        feed.performItemClick(row(feed, at), at, at);
        DetailActivity detail = next(main, DetailActivity.class);
        waitFor(() -> title.equals(text(detail, R.id.msg_title)));
        assertEquals(author, text(detail, R.id.bing_tv_username));
        click(detail, R.id.bing_civ_icon);
        OtherUserCenterActivity user = next(detail, OtherUserCenterActivity.class);
        waitFor(() -> "会修家电".equals(text(user, R.id.my_tv_signature)));
    }

    /**
     * A map tap while logged out opens login. After login the map lists nearby demands and takes a
     * city from the city picker.
     */
    @Test
    public void homeMapNeedsALoginThenShowsNearbyDemandsAndTakesACity() {
        MainActivity out = build(MainActivity.class);
        click(out, R.id.title_iv_left);
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        String author = account();
        demand(author, "附近的需求 " + author);
        legacyLogin(account());
        System.setProperty("baidu.lat", "39.9080"); // the host keeps its fix for the map
        System.setProperty("baidu.lng", "116.4660");
        MapActivity map;
        try {
            MainActivity main = build(MainActivity.class);
            click(main, R.id.title_iv_left);
            map = next(main, MapActivity.class);
        } finally {
            System.clearProperty("baidu.lat");
            System.clearProperty("baidu.lng");
        }
        // nearby reads the map's loaded list, because no view is checked for it.
        waitFor(() -> nearby(map) > 0);

        click(map, R.id.tv_city);
        // peek leaves the request queued, so answer below can still take it.
        Intent pick = shadowOf(map).peekNextStartedActivityForResult().intent;
        CityActivity cities = build(CityActivity.class, pick);
        AdapterView<?> grid = (AdapterView<?>) cities.findViewById(R.id.gv_city);
        // Six cities are in the grid, and row 1 is 上海.
        waitFor(() -> count(grid) == 6);
        clickRow(grid, 1);
        answer(map, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海", text(map, R.id.tv_city));
    }

    @SuppressWarnings("unchecked")
    private static int nearby(MapActivity map) {
        try {
            java.lang.reflect.Field f = MapActivity.class.getDeclaredField("mDataLists");
            f.setAccessible(true);
            java.util.List<Object> l = (java.util.List<Object>) f.get(map);
            return l == null ? 0 : l.size();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void locationPickerSavesTheFixAndTheChosenAddress() {
        legacyLogin(account());
        System.setProperty("baidu.lat", "39.9087");
        System.setProperty("baidu.lng", "116.4669");
        System.setProperty("baidu.address", "北京市朝阳区建国路88号");
        try {
            LocationActvity picker = build(LocationActvity.class);
            titleRight(picker.findViewById(R.id.title_bar));
            assertEquals("请点击定位或者输入地址", toast());
            click(picker, R.id.location_rl_btn);
            // address_info is matched with contains, so extra text around the street address still
            // passes.
            waitFor(() -> SpUtils.getString(picker, "address_info").contains("建国路88号"));
            assertEquals("北京市朝阳区建国路88号", text(picker, R.id.location_edt_search));
            type(picker, R.id.location_edt_search, "建国路88号2号楼"); // the next fix leaves it
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
            titleRight(picker.findViewById(R.id.title_bar));
            assertEquals("建国路88号2号楼", SpUtils.getString(picker, "location_info"));
            assertTrue(picker.isFinishing());
        } finally {
            System.clearProperty("baidu.lat");
            System.clearProperty("baidu.lng");
            System.clearProperty("baidu.address");
        }
    }


    /** A helper with a skill takes the owner's demand (updatePRMStatus: 2 takes it, 3 finishes it). */
    private static void take(String helper, String owner, String status) {
        // The helper first publishes a skill in the same category and attribute at price 60, the
        // price the owner later sees on the helper's row.
        call("message/userPublishPushMsg.do", "userId", userId(helper), "messageCategoryId", "101", "messageCategoryIds", "10101", "price", "60");
        // Takes the owner's first listed demand, so the owner is expected to have one.
        String demandId = myDemands(owner).getAsJsonArray("data").get(0).getAsJsonObject().get("receiveMessageId").getAsString();
        call("message/updatePRMStatus.do", "pushUserId", userId(helper), "receiveMessageId", demandId, "status", "2");
        // Any status other than 3 stops after the demand is taken.
        if ("3".equals(status)) {
            call("message/updatePRMStatus.do", "pushUserId", userId(helper), "receiveMessageId", demandId, "status", "3");
        }
    }

    /**
     * The owner's needs tab lists the taken demand. Its detail shows the helper at price 60, and
     * messaging opens chat with the helper's phone as userId. A long press and a confirm then
     * delete the demand on the server.
     */
    @Test
    public void myDemandsShowTheirHelpersAndCanBeDeleted() {
        String owner = account(), helper = account();
        demand(owner, "擦玻璃 " + owner);
        take(helper, owner, "2");
        legacyLogin(owner);
        MainActivity main = build(MainActivity.class);
        click(main, R.id.main_tab_need);
        ListView list = ((com.velsanix.fenlavex.views.pullview.PullToRefreshListView2) main.findViewById(R.id.fragment_need_listview)).getRefreshableView();
        waitFor(() -> count(list) == 1);
        assertEquals("保洁", ((TextView) row(list, 0).findViewById(R.id.tv_subtitle)).getText().toString());

        clickRow(list, 0);
        NeedDetailActivity detail = next(main, NeedDetailActivity.class);
        AdapterView<?> helpers = (AdapterView<?>) detail.findViewById(R.id.scroll_listview);
        waitFor(() -> count(helpers) == 1);
        assertEquals("60", ((TextView) row(helpers, 0).findViewById(R.id.tv_price)).getText().toString());
        row(helpers, 0).findViewById(R.id.tv_message).performClick();
        assertEquals(helper, next(detail, ChatActivity.class).getIntent().getStringExtra("userId"));

        // The long-click listener is called directly with a built row, as the list would on a long
        // press.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The deletion is checked on the server list only.
        waitFor(() -> myDemands(owner).getAsJsonArray("data").size() == 0);
    }

    /**
     * The helper has one demand taken and one finished. The waiting tab shows only the first and
     * opens its detail, and the overdue tab shows only the second.
     */
    @Test
    public void invitationsWaitingAndDoneWithTheirDetail() {
        String owner = account(), helper = account(), owner2 = account();
        demand(owner, "遛狗 " + owner);
        take(helper, owner, "2");
        demand(owner2, "搬家 " + owner2);
        take(helper, owner2, "3");
        legacyLogin(helper);
        // host builds a separate MainActivity for each fragment.
        WaitInvationFragment waiting = host(new WaitInvationFragment());
        AdapterView<?> list = (AdapterView<?>) waiting.getView().findViewById(R.id.lv_items);
        waitFor(() -> count(list) == 1);
        assertEquals("遛狗 " + owner, ((TextView) row(list, 0).findViewById(R.id.tv_message_title)).getText().toString());
        clickRow(list, 0);
        // The detail is started from the fragment's hosting activity, so it is looked for there.
        DetailActivity detail = next(waiting.getActivity(), DetailActivity.class);
        waitFor(() -> ("遛狗 " + owner).equals(text(detail, R.id.msg_title)));

        OverdueInvationFragment done = host(new OverdueInvationFragment());
        AdapterView<?> doneList = (AdapterView<?>) done.getView().findViewById(R.id.lv_items);
        waitFor(() -> count(doneList) == 1);
        assertEquals("搬家 " + owner2, ((TextView) row(doneList, 0).findViewById(R.id.tv_message_title)).getText().toString());
    }


    @Test
    public void dataCenterListsTheCompanies() {
        MainActivity main = myTab(account());
        click(main, R.id.my_ll_recommend);
        UserDataBaseActivity data = next(main, UserDataBaseActivity.class);
        AdapterView<?> list = (AdapterView<?>) data.findViewById(R.id.data_listview);
        // At least three companies are expected; the exact number is left open.
        waitFor(() -> count(list) >= 3);
    }

    @Test
    public void chatSendsATextMessage() {
        String other = account();
        legacyLogin(account());
        OtherUserCenterActivity user = build(OtherUserCenterActivity.class, new Intent()
                .putExtra("other_userid", userId(other)).putExtra("other_user_name", other));
        click(user, R.id.rl_yueta);
        ChatActivity chat = next(user, ChatActivity.class);
        // The chat view is walked by index: in the container's first child, the second child is
        // the input bar, holding the text field at 0 and the send button at 1.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(R.id.container)).getChildAt(0)).getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("明天几点到？");
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The conversation is keyed by the other user's phone. false asks the call not to create
        // one, so the send above must have made it.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(other, EMConversation.EMConversationType.Chat, false);
        assertEquals("明天几点到？", ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage());
    }

    /**
     * Removes userGender from the stored user. Both the own user centre and the other user's
     * centre must still load as far as a distance ending in km.
     */
    @Test
    public void userCentresOpenForAUserWithoutGender() {
        String phone = account();
        storedUser(phone).remove("userGender");
        legacyLogin(phone);
        UserCenterActivity centre = build(UserCenterActivity.class, new Intent().putExtra("flag", 1));
        waitFor(() -> text(centre, R.id.tv_distance).endsWith("km"));
        OtherUserCenterActivity user = build(OtherUserCenterActivity.class, new Intent()
                .putExtra("other_userid", userId(phone)).putExtra("other_user_name", phone));
        waitFor(() -> text(user, R.id.distance).endsWith("km"));
    }


    /**
     * A red packet gives the account a balance, shown with two decimals, and the history lists one
     * row. Withdrawing under 100 yuan leads to the invite screen. The withdraw form checks
     * completeness, whole hundreds and the fee, and saves the card even when the amount is
     * refused.
     */
    @Test
    public void walletShowsTheBalanceAndHistoryAndWithdrawsToTheBankCard() {
        String phone = account();
        call("user/usertodayHongBao.do", "userId", userId(phone)); // today's red packet
        MainActivity main = myTab(phone);
        click(main, R.id.my_ll_money);
        MoneyActivity wallet = next(main, MoneyActivity.class);
        long cents = ((Number) backend.user(phone).get("balance")).longValue();
        // cents is the backend's balance, e.g. 88 becomes 0.88. Locale.ROOT keeps the decimal mark
        // a dot, as in the label.
        waitFor(() -> String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0).equals(text(wallet, R.id.money_moneys)));

        titleRight(wallet.findViewById(R.id.title_bar));
        MoneyHistoryActivity history = next(wallet, MoneyHistoryActivity.class);
        AdapterView<?> rows = (AdapterView<?>) history.findViewById(R.id.listview);
        waitFor(() -> count(rows) == 1);

        click(wallet, R.id.get_money); // under 100 yuan: invite friends instead
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        notice.findViewById(R.id.item_mainDialog_confirm).performClick();
        assertEquals(InviteActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        WithdrawActivity withdraw = build(WithdrawActivity.class, new Intent().putExtra("money", "100.00"));
        type(withdraw, R.id.edt_withdraw_ammount, "100");
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请完善信息", toast());
        type(withdraw, R.id.edt_bankname, "中国银行");
        type(withdraw, R.id.edt_cardnum, "6216600000000000001");
        type(withdraw, R.id.edt_subbank, "北京建国路支行");
        type(withdraw, R.id.edt_name, "张三");
        type(withdraw, R.id.edt_withdraw_ammount, "150");
        click(withdraw, R.id.btn_withdraw);
        // showedToast accepts the toast even if another one follows it.
        assertTrue(ShadowToast.showedToast("请输入整百的金额")); // the saved card's answer may toast after it
        waitFor(() -> "6216600000000000001".equals(backend.user(phone).get("userBankCardNo")));
        // reset clears the recorded toasts, so the next showedToast sees only toasts from the
        // click below.
        ShadowToast.reset();
        type(withdraw, R.id.edt_withdraw_ammount, "100.5"); // a decimal amount is refused without closing
        click(withdraw, R.id.btn_withdraw);
        assertTrue(ShadowToast.showedToast("请输入整百的金额"));
        assertFalse(withdraw.isFinishing());
        type(withdraw, R.id.edt_withdraw_ammount, "100");
        click(withdraw, R.id.btn_withdraw);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.item_mainDialog_confirm).performClick();
        // The 100 is refused after the confirm dialog, with a toast naming a 6.00 fee, and the
        // form stays open.
        waitFor(() -> ShadowToast.showedToast("余额不足（提现手续费6.00元）"));
        assertFalse(withdraw.isFinishing());

        WithdrawActivity again = build(WithdrawActivity.class, new Intent().putExtra("money", "100.00"));
        // A new form fills in the bank name from the card saved above.
        waitFor(() -> "中国银行".equals(text(again, R.id.edt_bankname)));
    }

    /**
     * The upgrade takes the 100 tier with the phone pay option. With no pay app present, the
     * install toast shows while the prepay order still arrives, and 100 is kept under money.
     * PayActivity with flag 1 then reports the recharge failed and leaves the balance at 0. Flag 2
     * refuses an empty amount and gives the same install toast for 50.
     */
    @Test
    public void vipUpgradeAndRechargeGoToWeChatPayWhichAnswersUnpaid() {
        String phone = account();
        MainActivity main = myTab(phone);
        waitFor(() -> "普通会员".equals(text(main, R.id.my_tv_level)));
        click(main, R.id.my_ll_vip_upgrade);
        VIPUpgradeActivity vip = next(main, VIPUpgradeActivity.class);
        click(vip, R.id.tv_get_more_earnings);
        GetMoreEarningsActivity1 pay = next(vip, GetMoreEarningsActivity1.class);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.gme_ll_vip_100).getVisibility());
        click(pay, R.id.gme_ll_vip_100);
        click(pay, R.id.gme_ll_of_wechatpay);
        click(pay, R.id.tv_get_more_earnings);
        assertEquals(str(R.string.install_wechat), toast());
        waitFor(() -> prepay(pay) != null); // the prepay order went to the WeChat SDK, which has no WeChat app to pay with
        assertEquals("100", SpUtils.getString(pay, "money"));

        // back from the payment: the server finds no paid order
        PayActivity after = build(PayActivity.class, new Intent().putExtra("flag", "1"));
        waitFor(() -> ShadowToast.showedToast("充值失败"));
        assertEquals(0L, ((Number) backend.user(phone).get("balance")).longValue());

        PayActivity recharge = build(PayActivity.class, new Intent().putExtra("flag", "2"));
        type(recharge, R.id.edt_money, "");
        click(recharge, R.id.btn_pay_submit);
        assertEquals(str(R.string.shuru_jine), toast());
        type(recharge, R.id.edt_money, "50");
        click(recharge, R.id.paytype_of_weixin);
        click(recharge, R.id.btn_pay_submit);
        assertEquals(str(R.string.install_wechat), toast());
    }

    private static Object prepay(GetMoreEarningsActivity1 pay) {
        // Reads the private mPrePay by reflection; the test waits for it to be non-null.
        try {
            java.lang.reflect.Field f = GetMoreEarningsActivity1.class.getDeclaredField("mPrePay");
            f.setAccessible(true);
            return f.get(pay);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Sets birthday, gender and avatar through their pickers, plus nickname and profile text, then
     * saves from the title bar and checks each field on the server.
     */
    @Test
    public void profileTakesBirthdayGenderAndAvatarAndSavesThem() throws IOException {
        String phone = account();
        MainActivity main = myTab(phone);
        click(main, R.id.my_ll_about_me);
        UserCenterActivity centre = next(main, UserCenterActivity.class);
        click(centre, R.id.my_user_icon);
        UserProfileActivity profile = next(centre, UserProfileActivity.class);

        click(profile, R.id.profile_rl_update_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 2 is March and the label reads 1992-03-14.
        picker.updateDate(1992, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1992-03-14", text(profile, R.id.profile_tv_birthday));
        click(profile, R.id.profile_rl_update_gender);
        profile.getWindow().getDecorView().findViewById(R.id.action_sheet_female).performClick();
        // Advancing one second runs the delayed work after the sheet closes, before the gender
        // label is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the sheet slides out
        assertEquals(str(R.string.woman), text(profile, R.id.profile_tv_gender));
        click(profile, R.id.profile_rl_update_icon);
        profile.getWindow().getDecorView().findViewById(R.id.action_sheet_photo_album_bt).performClick();
        answer(profile, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png("face.png"))));
        type(profile, R.id.profile_edt_nickname, "小李");
        type(profile, R.id.profile_edt_profile, "会做饭");
        titleRight(profile.findViewById(R.id.titlebar));
        waitFor(() -> "1992-03-14".equals(backend.user(phone).get("userBirthday")));
        // The female choice is stored as gender 2.
        assertEquals("2", backend.user(phone).get("userGender"));
        assertEquals("小李", backend.user(phone).get("userRealName"));
        String avatar = (String) backend.user(phone).get("picUrl");
        assertNotNull(backend.object(avatar.substring(avatar.lastIndexOf('/') + 1)));
    }

    /**
     * Certification opens for an unverified user. Three ID card photos and an 18-character number
     * verify the user, after which the same tap only shows a toast.
     */
    @Test
    public void certificationOpensOnlyForTheUnverifiedAndSendsTheIdCard() throws IOException {
        String phone = account();
        legacyLogin(phone);
        UserCenterActivity centre = build(UserCenterActivity.class, new Intent().putExtra("flag", 1));
        click(centre, R.id.my_certification);
        // The start comes after the click returns, so it is waited for.
        waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        MyCertificationActivity cert = next(centre, MyCertificationActivity.class);
        int[] sides = {R.id.iv_id_card_front, R.id.iv_id_card_reverse, R.id.iv_id_card_back};
        for (int side : sides) {
            click(cert, side);
            ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_photo_album_bt).performClick();
            // Each side's picture file is named from its view id, so the three files differ.
            answer(cert, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png("id" + side + ".png"))));
        }
        type(cert, R.id.edt_id_numbers, "12345");
        click(cert, R.id.btn_submit);
        // Five digits are refused as an ID number, with the toast read right after the click.
        assertEquals("请输入正确的身份证号码", toast());
        type(cert, R.id.edt_id_numbers, "110101199003071233");
        click(cert, R.id.btn_submit);
        waitFor(() -> Boolean.TRUE.equals(backend.user(phone).get("userIdentityValidation")));

        UserCenterActivity verified = build(UserCenterActivity.class, new Intent().putExtra("flag", 1));
        click(verified, R.id.my_certification);
        waitFor(() -> "您已通过实名认证".equals(toast()));
    }

    /**
     * Uploads a two-picture group with a description, opens it large and deletes it. The server
     * and a freshly opened album are checked after the upload and after the delete.
     */
    @Test
    public void albumUploadsAGroupShowsItBigAndDeletesIt() throws IOException {
        String phone = account();
        legacyLogin(phone);
        UserCenterActivity centre = build(UserCenterActivity.class, new Intent().putExtra("flag", 1));
        click(centre, R.id.user_center_rl_mypicture);
        MyPictureActivivity album = next(centre, MyPictureActivivity.class);
        titleRight(album.findViewById(R.id.title_bar));
        UploadPicActivivity upload = next(album, UploadPicActivivity.class);
        click(upload, R.id.upload_btn_submit);
        assertEquals(str(R.string.select_pic), toast());
        AdapterView<?> picks = (AdapterView<?>) upload.findViewById(R.id.recycler_view);
        // The first cell of the picture grid opens the picker, whose result carries select_result
        // paths.
        clickRow(picks, 0);
        answer(upload, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(png("a1.png").getAbsolutePath(), png("a2.png").getAbsolutePath()))));
        type(upload, R.id.upload_edt_desc, "我的厨房");
        click(upload, R.id.upload_btn_submit);
        waitFor(upload::isFinishing);
        // the album reloads as soon as the upload is sent, which can be before the server holds it: open it again
        waitFor(() -> pictureGroups(phone) == 1);
        MyPictureActivivity reopened = openAlbum(centre);
        AdapterView<?> groups = (AdapterView<?>) reopened.findViewById(R.id.my_pic_listview);
        waitFor(() -> count(groups) == 1);
        clickRow(groups, 0);
        BigPicActivity big = next(reopened, BigPicActivity.class);
        assertEquals("我的厨房", text(big, R.id.content));
        titleRight(big.findViewById(R.id.title_bar));
        big.getWindow().getDecorView().findViewById(R.id.action_delete).performClick();
        waitFor(big::isFinishing);
        waitFor(() -> pictureGroups(phone) == 0);
        AdapterView<?> after = (AdapterView<?>) openAlbum(centre).findViewById(R.id.my_pic_listview);
        // A set adapter shows that the reopened album has loaded, so the count of 0 that follows
        // is read after the load.
        waitFor(() -> after.getAdapter() != null);
        assertEquals(0, count(after));
    }

    /** The legacy tab host of that user, logged in through the login screen, on its 我的 tab. */
    private static MainActivity myTab(String phone) {
        legacyLogin(phone);
        MainActivity main = build(MainActivity.class);
        click(main, R.id.main_tab_my);
        return main;
    }

    private static MyPictureActivivity openAlbum(UserCenterActivity centre) {
        // The album is opened anew from the centre each time, so its list is loaded again.
        click(centre, R.id.user_center_rl_mypicture);
        return next(centre, MyPictureActivivity.class);
    }

    private static long pictureGroups(String phone) {
        // Counts the backend's pictures rows for this user. String.valueOf lets a stored number or
        // string compare equal to the id string.
        return backend.rows("pictures").stream().filter(g -> userId(phone).equals(String.valueOf(g.get("userId")))).count();
    }

    /**
     * fan follows me through addAttention with userConcern 1. The fans screen then counts one 普通会员
     * and lists the fan by phone.
     */
    @Test
    public void fansAreCountedByLevel() {
        String me = account(), fan = account();
        call("user/addAttention.do", "userName", fan, "userParentName", me, "userConcern", "1");
        MainActivity main = myTab(me);
        click(main, R.id.my_ll_fans);
        MyFansActivity fans = next(main, MyFansActivity.class);
        waitFor(() -> "普通会员1人".equals(text(fans, R.id.tv_count_normal)));
        AdapterView<?> list = (AdapterView<?>) fans.findViewById(R.id.lv_items);
        waitFor(() -> count(list) == 1);
        assertEquals(fan, ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }


    /**
     * The invite QR is decoded back to text and must be the login link with the user's id. Sharing
     * logs the share link under the OnekeyShare tag.
     */
    @Test
    public void inviteShowsAQrOfTheInviteLinkAndShares() throws Exception {
        String phone = account();
        MainActivity main = myTab(phone);
        click(main, R.id.my_ll_invite);
        InviteActivity invite = next(main, InviteActivity.class);
        waitFor(() -> ((ImageView) invite.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills px row by row with stride equal to the width. RGBLuminanceSource turns
        // it into grey levels, HybridBinarizer into black and white, and MultiFormatReader finds
        // and decodes the code.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals("http://login.example/login/index/index.html?userId=" + userId(phone), link);
        click(invite, R.id.tv_submit);
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.contains("share.example/login/index/index.html?userId=" + userId(phone)));
    }

    /**
     * Feedback refuses empty text, then a submit with no picture. It then uploads one picture,
     * whose description, read back as the first of the user's pictures, is the feedback text.
     */
    @Test
    public void feedbackWithPhotosFromAboutUs() throws IOException {
        String phone = account();
        MainActivity main = myTab(phone);
        click(main, R.id.my_ll_feedback);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        click(about, R.id.feedback);
        FeedBackActivity feedback = next(about, FeedBackActivity.class);
        click(feedback, R.id.feedback_btn_submit);
        assertEquals(str(R.string.input_feedback_content), toast());
        type(feedback, R.id.feedback_edt_content, "地图打不开");
        click(feedback, R.id.feedback_btn_submit);
        assertEquals(str(R.string.select_pic), toast());
        clickRow((AdapterView<?>) feedback.findViewById(R.id.recycler_view), 0);
        answer(feedback, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(png("bug.png").getAbsolutePath()))));
        click(feedback, R.id.feedback_btn_submit);
        waitFor(() -> "上传成功".equals(toast()));
        JsonObject pics = call("media/myPics.do", "userId", userId(phone));
        assertEquals("地图打不开", pics.getAsJsonArray("data").get(0).getAsJsonObject().get("picDesc").getAsString());
    }
}
