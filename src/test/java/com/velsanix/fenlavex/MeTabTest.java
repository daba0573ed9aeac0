/*
 * Drives the me tab and the screens reached from it end to end through Robolectric, checking both
 * what each screen shows and what the backend stores afterwards. Location is supplied through
 * baidu.* system properties before LocationService.locate runs. Picked images come from a
 * directory named through ImageSelectorActivity.DIR_PROPERTY. clearInputs removes all of these
 * after every test. Helpers open the profile after login, lay out RecyclerView rows so their
 * children exist, hand a picker's result back to the asking screen, and find a user's stored
 * picture by its description.
 */
package com.velsanix.fenlavex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.model.BindWxRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraMeActivity;
import com.velsanix.fenlavex.activity.main.home.MessageActivity;
import com.velsanix.fenlavex.activity.main.home.RedPacketRecordActivity;
import com.velsanix.fenlavex.activity.main.home.RegisterAgreementActivity;
import com.velsanix.fenlavex.activity.main.home.SignInRecordActivity;
import com.velsanix.fenlavex.activity.main.home.StartActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.MyWalletActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.NewInputCodeActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.SmsVerifyActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawalsWithdrawalsActivity2;
import com.velsanix.fenlavex.activity.main.home.mywallet.WalletFeedbackActivity;
import com.velsanix.fenlavex.activity.main.myself.AboutUsActivity;
import com.velsanix.fenlavex.activity.main.myself.ContactUsActivity;
import com.velsanix.fenlavex.activity.main.myself.MyFansActivity;
import com.velsanix.fenlavex.activity.main.myself.MyFocusActivity;
import com.velsanix.fenlavex.activity.main.myself.MyInformationActivity2;
import com.velsanix.fenlavex.activity.main.myself.MyNickNameActivity;
import com.velsanix.fenlavex.activity.main.myself.MySkillActivity;
import com.velsanix.fenlavex.activity.main.myself.RecordMyLifeActivity;
import com.velsanix.fenlavex.activity.main.myself.SetUpActivity;
import com.velsanix.fenlavex.activity.main.myself.UserIdentityAuthenticationActivity;
import com.velsanix.fenlavex.activity.main.publish.PublishDemandActivity;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.service.LocationService;
import com.velsanix.fenlavex.wxapi.WXEntryActivity;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;

import unnamed.ApiCallback;
import unnamed.ApiSubscriber;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab: profile, identity, WeChat binding, fans and follows, skills, settings, feedback. */
public class MeTabTest extends AppTestCase {

    /**
     * Runs after every test, whether it passes or fails, so location and picker properties set by
     * one test never reach the next.
     */
    @After
    public void clearInputs() {
        for (String p : new String[]{"baidu.lat", "baidu.lng", "baidu.province", "baidu.city", "baidu.district", ImageSelectorActivity.DIR_PROPERTY}) {
            System.clearProperty(p);
        }
    }

    /** The picture group the stand-in stored for this user under desc; its first image's bytes. */
    private static byte[] storedPicture(String phone, String desc) throws Exception {
        // Asks the server for the user's picture groups and takes the first group whose picDesc
        // equals desc. Its first image's picName is the object key whose bytes are returned. When
        // no group matches, the method returns null, and the caller's assertArrayEquals then
        // fails.
        JsonObject r = call("media/myPics.do", "userId", userId(phone));
        for (JsonElement g : r.getAsJsonArray("data")) {
            if (desc.equals(g.getAsJsonObject().get("picDesc").getAsString())) {
                // Only images[0] is compared, so an empty images array would throw
                // IndexOutOfBoundsException here.
                String key = g.getAsJsonObject().getAsJsonArray("images").get(0).getAsJsonObject().get("picName").getAsString();
                return backend.object(key);
            }
        }
        return null;
    }

    /**
     * Each call creates its own temporary directory, so when a caller passes getParentFile to the
     * picker, that directory holds exactly this one file.
     */
    private static File image(String name) throws Exception {
        File dir = Files.createTempDirectory("pics").toFile();
        File f = new File(dir, name);
        // The file holds 64 random bytes rather than a decodable image. The tests compare uploaded
        // bytes against these, and the randomness keeps two files from matching by chance.
        byte[] png = new byte[64];
        new Random().nextBytes(png);
        Files.write(f.toPath(), png);
        return f;
    }

    /** The picker's answer handed back to the screen that asked for it. */
    private static void pickImages(Activity from, File dir) {
        // The picker reads its directory from this property, so the property must be set before
        // the picker activity is built below.
        System.setProperty(ImageSelectorActivity.DIR_PROPERTY, dir.getPath());
        // peek leaves the request queued for the picker to be built from. The intent is kept
        // because receiveResult pairs the result with the request it answers.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        ImageSelectorActivity picker = next(from, ImageSelectorActivity.class);
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and data are delivered to the asking screen by hand.
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * A RecyclerView creates no children until it is measured and laid out. The list is given a
     * fixed width of 1080 and an unbounded height so its rows are laid out and position can index
     * a child directly. A position with no laid-out child makes getChildAt return null, and the
     * findViewById call then throws.
     */
    private static View row(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position).findViewById(viewId);
    }

    /**
     * The helper logs in and opens the profile from the me tab. It then waits until the mobile
     * field shows the phone, which means the profile request has answered.
     */
    private static MyInformationActivity2 profile(String phone) {
        login(phone, "123456");
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.personal_data_ll);
        MyInformationActivity2 info = next(me, MyInformationActivity2.class);
        waitFor(() -> text(info, R.id.mobile).equals(phone));
        return info;
    }

    /**
     * right_btn saves the profile. The screen finishing is taken to mean the save is done, so
     * backend reads after save see the new values.
     */
    private static void save(Activity activity) {
        click(activity, R.id.right_btn);
        waitFor(activity::isFinishing);
    }

    @Test
    public void meTabShowsTheStoredProfileAndEachRowOpensItsScreen() throws Exception {
        String phone = register(null);
        // The nickname is written on the server before login, so the tab shows it on its first
        // load.
        call("user/updateUserInfoByUserName.do", "userId", userId(phone), "userNickName", "小邦");
        System.setProperty("baidu.lat", "39.9");
        System.setProperty("baidu.lng", "116.4");
        System.setProperty("baidu.city", "北京市");
        LocationService.locate(RuntimeEnvironment.getApplication());
        // Locating completes asynchronously, and the stored current position appearing is the
        // signal that it has finished.
        waitFor(() -> PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null) != null);
        login(phone, "123456");
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        // The points label filling in shows that the user-info request has answered, so the name
        // and address checks that follow do not race the load.
        waitFor(() -> text(me, R.id.tv_integral).equals("我的积分：0"));
        assertEquals("小邦", text(me, R.id.user_name));
        assertEquals("北京市", text(me, R.id.address));
        // getCreatedFromResId tells which resource produced the drawable. A freshly registered
        // user is expected to get the putong badge.
        assertEquals(R.mipmap.putong, shadowOf(((ImageView) me.findViewById(R.id.vip)).getDrawable()).getCreatedFromResId());

        // rows and screens are parallel arrays, so rows[i] must start screens[i]. Both
        // personal_data_ll and my_information lead to the profile screen.
        int[] rows = {R.id.personal_data_ll, R.id.my_information, R.id.my_fans_ll, R.id.myfocus_ll, R.id.ll_my_msg,
                R.id.signin_record_ll, R.id.red_packet_record_ll, R.id.my_live_record_ll, R.id.my_skill_ll, R.id.set_up_ll,
                R.id.my_feedback_ll};
        Class<?>[] screens = {MyInformationActivity2.class, MyInformationActivity2.class, MyFansActivity.class,
                MyFocusActivity.class, MessageActivity.class, SignInRecordActivity.class, RedPacketRecordActivity.class,
                RecordMyLifeActivity.class, MySkillActivity.class, SetUpActivity.class, WalletFeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(me, rows[i]);
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the start it caused itself.
            assertEquals(screens[i].getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void profileSavesThePickedAddressAndAvatar() throws Exception {
        String phone = register(null);
        System.setProperty("baidu.lat", "31.2");
        System.setProperty("baidu.lng", "121.4");
        System.setProperty("baidu.province", "上海市");
        System.setProperty("baidu.city", "上海市");
        System.setProperty("baidu.district", "徐汇区");
        LocationService.locate(RuntimeEnvironment.getApplication());
        // String.valueOf turns a missing preference into "null", so the wait keeps polling instead
        // of throwing before the district arrives.
        waitFor(() -> String.valueOf(PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null)).contains("徐汇区"));
        MyInformationActivity2 info = profile(phone);

        click(info, R.id.address);
        // Confirming the address popup takes the located province, city and district. The field
        // shows them joined without separators, which is why 上海市 appears twice.
        popup().findViewById(R.id.confirm_button).performClick();
        assertEquals("上海市上海市徐汇区", text(info, R.id.address));

        // Camera and storage are granted before the avatar row is clicked, so the photo popup
        // opens without a permission request getting in the way.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.head_img_ll);
        popup().findViewById(R.id.pick_photo).performClick();
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File avatar = image("me.png");
        // The gallery's answer is given as RESULT_OK with the file's URI as data, the shape of an
        // ACTION_PICK reply.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(avatar)));

        save(info);
        // The stored picUrl is the object's URL. Stripping the bucket prefix leaves the key used
        // to read back the uploaded bytes.
        String picUrl = (String) backend.user(phone).get("picUrl");
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), backend.object(picUrl.replace("http://oss-bucket.example/", "")));
        // The district reaches the server only through save, together with the avatar.
        assertEquals("徐汇区", backend.user(phone).get("userDistrict"));
    }

    @Test
    public void nicknameEditedOnItsScreenIsSaved() throws Exception {
        String phone = register(null);
        MyInformationActivity2 info = profile(phone);
        click(info, R.id.nick_name);
        // peek leaves the request queued for the nickname screen to be built from, and asked is
        // kept to hand the nickname back later.
        Intent asked = shadowOf(info).peekNextStartedActivityForResult().intent;
        MyNickNameActivity nick = next(info, MyNickNameActivity.class);

        // An empty nickname must be refused with a toast while the screen stays open.
        type(nick, R.id.nick_name_et, "");
        click(nick, R.id.right_btn);
        assertEquals("昵称不能为空", toast());
        assertFalse(nick.isFinishing());

        type(nick, R.id.nick_name_et, "阿青");
        click(nick, R.id.right_btn);
        // A valid nickname makes the screen finish at once, with its result already set.
        assertTrue(nick.isFinishing());
        // The nickname screen's result is delivered to the profile by hand, the way the picker's
        // is.
        shadowOf(info).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("阿青", text(info, R.id.nick_name));
        save(info);
        // The new nickname reaches the server only when the profile itself is saved.
        assertEquals("阿青", backend.user(phone).get("userNickName"));
    }

    @Test
    public void identityIsSubmittedWithTheUploadedPhoto() throws Exception {
        String phone = register(null);
        MyInformationActivity2 info = profile(phone);
        click(info, R.id.real_name_authentication);
        UserIdentityAuthenticationActivity auth = next(info, UserIdentityAuthenticationActivity.class);

        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = image("card.png");
        click(auth, R.id.useridentity_img);
        // The temporary directory holds only card.png, so the picker returns that single image as
        // the identity photo.
        pickImages(auth, photo.getParentFile());
        type(auth, R.id.real_name, "李青");
        // The number is typed with spaces. The value checked below has them removed and is 18
        // characters long.
        type(auth, R.id.useridentity, "110101 19900101 1234");
        click(auth, R.id.commit_btn);
        waitFor(auth::isFinishing);
        // The profile only shows the verified label once the authentication screen has finished
        // and the profile has refreshed.
        waitFor(() -> "已认证".equals(text(info, R.id.real_name_authentication)));

        assertEquals("110101199001011234", backend.user(phone).get("userIdNum"));
        assertEquals("李青", backend.user(phone).get("userRealName"));
        // The uploaded photo is found through the picture group described as 身份认证, and its bytes
        // must equal the file that was picked.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), storedPicture(phone, "身份认证"));
    }

    @Test
    public void identityNumberOfTheWrongLengthIsRefused() throws Exception {
        String phone = register(null);
        MyInformationActivity2 info = profile(phone);
        click(info, R.id.real_name_authentication);
        UserIdentityAuthenticationActivity auth = next(info, UserIdentityAuthenticationActivity.class);
        type(auth, R.id.real_name, "李青");
        // A ten-digit number has the wrong length, so the commit must be refused.
        type(auth, R.id.useridentity, "1101011990");
        click(auth, R.id.commit_btn);
        waitFor(() -> "请输入正确的身份证号码".equals(toast()));
        assertFalse(auth.isFinishing());
        // Comparing against the boxed false means a missing or null validation field also fails
        // the check.
        assertEquals(false, backend.user(phone).get("userIdentityValidation"));
    }

    /** Without WeChat the profile says so; with it, WeChat's sign-in answer and the SMS code bind it. */
    @Test
    public void bindingWeChatTakesWeChatsSignInAndTheSmsCodeThenWithdrawingToItIsAllowed() throws Exception {
        // Uses an existing account with password abc123 rather than a freshly registered one.
        String phone = "13800000001";
        login(phone, "abc123");
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.personal_data_ll);
        MyInformationActivity2 info = next(me, MyInformationActivity2.class);
        waitFor(() -> "未绑定".equals(text(info, R.id.bing_wx)));
        assertEquals(View.GONE, info.findViewById(R.id.ll_unbind_wechat).getVisibility());
        click(info, R.id.bing_wx);
        // With no WeChat package installed, the click only shows the toast and starts nothing.
        assertEquals("没有安装微信客户端,请下载", toast());

        // WeChat installed, signed as the SDK checks, gets the sign-in request
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The SDK only accepts the package if its signature matches the value held in
        // WX_APP_SIGNATURE, so that value is read reflectively and placed on the installed
        // package.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(info, R.id.bing_wx);
        // The sign-in request is started through the application context, so it is read from the
        // application's shadow rather than the profile's.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());
        // Rebuilding the request from the extras gives access to its scope and its state, which
        // the reply must echo.
        SendAuth.Req request = new SendAuth.Req(asked.getExtras());
        assertEquals("snsapi_userinfo", request.scope);

        // and answers with a sign-in code through the SDK's channel, which delivers it to the app's WXEntryActivity
        SendAuth.Resp answer = new SendAuth.Resp();
        // nanoTime in hex makes the code differ between runs, so the server never sees a code it
        // has already used.
        answer.code = "0" + Long.toHexString(System.nanoTime());
        answer.state = request.state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // send starts an activity in the target package. Its intent is then taken from the
        // application's shadow.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        // The delivered intent is replayed into WXEntryActivity, which handles the sign-in answer
        // and finishes itself before the SMS check appears.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
        waitFor(entry::isFinishing);

        NewInputCodeActivity check = next(entry, NewInputCodeActivity.class);
        // The countdown text shows the SMS has been sent, so lastSmsCode holds the code to type.
        waitFor(() -> text(check, R.id.send_code).endsWith("秒后可重发"));
        type(check, R.id.code_et, backend.lastSmsCode(phone));
        click(check, R.id.next_step);
        // The profile shows the bound state only after the SMS step succeeds, and the unbind row
        // becomes visible with it.
        waitFor(() -> "已绑定".equals(text(info, R.id.bing_wx)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_unbind_wechat).getVisibility());
        assertFalse(((String) backend.user(phone).get("openid")).isEmpty());

        // Crediting 20000 is expected to show as a balance that contains 200 on the withdrawal
        // screen.
        credit(phone, 20000);
        WithdrawalsWithdrawalsActivity2 withdraw = tab(WithdrawalsWithdrawalsActivity2.class);
        // The WeChat row names the wxId stored on the server, which shows that the binding carried
        // through to withdrawals.
        waitFor(() -> text(withdraw, R.id.wechat).equals("微信提现(" + backend.user(phone).get("wxId") + ")"));
        waitFor(() -> text(withdraw, R.id.balance).contains("200"));
        type(withdraw, R.id.withdrawals_money, "100");
        click(withdraw, R.id.commit_btn);
        // Reaching the SMS check after commit shows that withdrawing to the bound WeChat is
        // allowed. The SMS check itself is not completed here.
        next(withdraw, SmsVerifyActivity.class);
    }

    @Test
    public void unbindingWeChatAfterTheConfirmClearsIt() throws Exception {
        String phone = register(null);
        login(phone, "123456");
        // Binding needs a fresh SMS code, so one is requested straight through the API before the
        // bind call.
        call("user/sendSmsCode1.do", "mobile", phone, "mobileAvailable", "true");
        BindWxRequest bind = new BindWxRequest();
        bind.openId = "o-" + phone;
        bind.code = backend.lastSmsCode(phone);
        // A one-element array gives the callback a flag to set that the lambda polling in waitFor
        // can read, since both must capture an effectively final reference.
        boolean[] bound = new boolean[1];
        ApiManager.getInstance().bindWx(bind, new ApiSubscriber<>(new ApiCallback<BaseResult>() {
            @Override
            public void onResult(BaseResult r) {
                bound[0] = "success".equals(r.status);
            }
        }, RuntimeEnvironment.getApplication()));
        waitFor(() -> bound[0]);

        MyInformationActivity2 info = profile(phone);
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_unbind_wechat).getVisibility());
        click(info, R.id.tv_unbind_wechat);
        // Unbinding only happens after the confirm dialog's positive action.
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> "解绑成功".equals(toast()));
        // After unbinding, openid is stored as an empty string rather than being removed.
        assertEquals("", backend.user(phone).get("openid"));
        // wx_ll being visible again shows that the bind row has returned.
        assertEquals(View.VISIBLE, info.findViewById(R.id.wx_ll).getVisibility());
    }

    @Test
    public void fansAreGroupedByRoleAndFollowedBackThenUnfollowedFromFocus() throws Exception {
        String parent = register(null);
        // The second user is registered with the first as its argument and is then expected to be
        // listed among the first user's fans.
        String fan = register(parent);
        login(parent, "123456");
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.my_fans_ll);
        MyFansActivity fans = next(me, MyFansActivity.class);
        // The fans screen formats its counts with two decimals ("1.00"), while the focus screen
        // shows plain integers ("1").
        waitFor(() -> text(fans, R.id.ordinary_member_number).equals("1.00"));
        // the empty groups show their placeholder and cannot be opened
        assertEquals("0.00", text(fans, R.id.manager_number));
        assertEquals(View.VISIBLE, fans.findViewById(R.id.manager_tv).getVisibility());
        // A disabled title row is how an empty group refuses to open.
        assertFalse(fans.findViewById(R.id.vip_title_ll).isEnabled());
        View follow = row(fans, R.id.ordinary_member_recycle_view, 0, R.id.add_follow);
        assertEquals("加关注", ((TextView) follow).getText().toString());
        follow.performClick();
        // The row is looked up again on every poll, because the adapter rebinds it once the follow
        // is answered.
        waitFor(() -> "已关注".equals(((TextView) row(fans, R.id.ordinary_member_recycle_view, 0, R.id.add_follow)).getText().toString()));

        click(me, R.id.myfocus_ll);
        MyFocusActivity focus = next(me, MyFocusActivity.class);
        waitFor(() -> text(focus, R.id.ordinary_member_number).equals("1"));
        assertEquals(fan, ((TextView) row(focus, R.id.ordinary_member_recycle_view, 0, R.id.name)).getText().toString());
        // On the focus screen the same button unfollows. The count dropping to 0 brings back the
        // placeholder.
        row(focus, R.id.ordinary_member_recycle_view, 0, R.id.add_follow).performClick();
        waitFor(() -> text(focus, R.id.ordinary_member_number).equals("0"));
        assertEquals(View.VISIBLE, focus.findViewById(R.id.ordinary_member_tv).getVisibility());
    }

    @Test
    public void skillsAreListedDeletedAndReloadedWhenOneIsPublished() throws Exception {
        String phone = register(null);
        // One skill is published before the screen opens, so the list starts with exactly one row.
        call("message/userPublishPushMsg.do", "userId", userId(phone), "messageCategoryId", "10101", "messageContent", "日常保洁两小时", "price", 80);
        login(phone, "123456");
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.my_skill_ll);
        MySkillActivity skills = next(me, MySkillActivity.class);
        RecyclerView list = (RecyclerView) skills.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("日常保洁两小时", ((TextView) row(skills, R.id.recycle_view, 0, R.id.skill_introduce)).getText().toString());

        row(skills, R.id.recycle_view, 0, R.id.delete_skill).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The query confirms the delete reached the server and did not only remove the row.
        assertEquals(0, call("message/queryUserPublishPushMsg.do", "userId", userId(phone)).getAsJsonArray("data").size());

        click(skills, R.id.add_skill);
        Intent form = shadowOf(skills).getNextStartedActivity();
        assertEquals(PublishDemandActivity.class.getName(), form.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing PUBLISH_TYPE_DATA extra fails the check for 2.
        assertEquals(2, form.getIntExtra("PUBLISH_TYPE_DATA", 0));
        call("message/userPublishPushMsg.do", "userId", userId(phone), "messageCategoryId", "10101", "messageContent", "深度保洁", "price", 80);
        // The skill is published through the API, so this broadcast is what makes the open skill
        // screen reload its list.
        skills.sendBroadcast(new Intent("com.velsanix.mob.PUBLISHSKILL_NOFITY"));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        loginSeeded();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp");
        // 2048 bytes are written so that the size reads exactly 2.00KB.
        Files.write(cached.toPath(), new byte[2048]);
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.set_up_ll);
        SetUpActivity setUp = next(me, SetUpActivity.class);
        assertEquals("2.00KB", text(setUp, R.id.cache_size));
        // With a default of true, this check fails both when the setting is stored as true and
        // when the key is missing.
        assertFalse(PreferenceStore.getInstance().getPreferences().getBoolean(AppConstants.IS_RECEIVE_MESSAGE, true));

        click(setUp, R.id.clear_cache_ll);
        confirm(ShadowDialog.getLatestDialog());
        // The cleared size is shown as 0KB, without the decimals used for 2.00KB.
        assertEquals("0KB", text(setUp, R.id.cache_size));
        assertFalse(cached.exists());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheAgreement() {
        loginSeeded();
        SetUpActivity setUp = tab(SetUpActivity.class);
        click(setUp, R.id.aboutus_ll);
        AboutUsActivity about = next(setUp, AboutUsActivity.class);
        assertTrue(text(about, R.id.verson).startsWith("版本"));
        click(about, R.id.use_agreement_ll);
        RegisterAgreementActivity agreement = next(about, RegisterAgreementActivity.class);
        // The agreement text from resources must appear somewhere in the agreement screen's
        // window.
        assertNotNull(find(agreement.getWindow().getDecorView(), agreement.getString(R.string.user_agreement_text)));
    }

    @Test
    public void contactUsShowsTheStoredServicePhoneAndCallsIt() {
        // StartActivity is launched only so that it stores SERVICE_PHONE, which the contact screen
        // then shows.
        Robolectric.buildActivity(StartActivity.class).setup();
        waitFor(() -> PreferenceStore.getInstance().getPreferences().getString("SERVICE_PHONE", null) != null);
        AboutUsActivity about = tab(AboutUsActivity.class);
        click(about, R.id.contact_us_ll);
        ContactUsActivity contact = next(about, ContactUsActivity.class);
        assertEquals("客服电话：4000000000", text(contact, R.id.service_phone));
        grant(Manifest.permission.CALL_PHONE);
        // The call needs the CALL_PHONE grant and then a confirmation. The intent that follows
        // dials the number directly with ACTION_CALL.
        click(contact, R.id.service_phone);
        confirm(ShadowDialog.getLatestDialog());
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void feedbackWithAnImageIsUploadedAndTheHotlineDials() throws Exception {
        String phone = register(null);
        login(phone, "123456");
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.my_feedback_ll);
        WalletFeedbackActivity feedback = next(me, WalletFeedbackActivity.class);

        // On the feedback screen, right_btn dials the hotline rather than saving.
        click(feedback, R.id.right_btn);
        assertEquals("tel:4000000000", shadowOf(feedback).getNextStartedActivity().getDataString());

        File shot = image("shot.png");
        click(feedback, R.id.add_img);
        // The temporary directory holds only shot.png, so exactly that image is attached.
        pickImages(feedback, shot.getParentFile());
        type(feedback, R.id.edit, "提现页面打不开");
        click(feedback, R.id.btn_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", toast());
        // The feedback text doubles as the picture group's description, which is how storedPicture
        // finds the uploaded screenshot.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), storedPicture(phone, "提现页面打不开"));
    }

    @Test
    public void feedbackFromTheWalletMenuKeepsToItsLimitAndSendsNothingWithoutText() {
        loginSeeded();
        MyWalletActivity wallet = tab(MyWalletActivity.class);
        click(wallet, R.id.right_img);
        popup().findViewById(R.id.feedback_ll).performClick();
        WalletFeedbackActivity feedback = next(wallet, WalletFeedbackActivity.class);

        StringBuilder longText = new StringBuilder();
        // 250 characters exceed the limit, so the field keeps 240 of them and shows a toast.
        for (int i = 0; i < 250; i++) longText.append('字');
        type(feedback, R.id.edit, longText.toString());
        assertEquals("超出字数限制", toast());
        assertEquals(240, text(feedback, R.id.edit).length());

        // The toasts are reset so that the null check below only sees toasts from the blank
        // submit.
        ShadowToast.reset();
        type(feedback, R.id.edit, "  ");
        click(feedback, R.id.btn_submit);
        // Text made only of spaces closes the screen without submitting anything and without
        // showing a toast.
        assertTrue(feedback.isFinishing());
        assertNull(toast());
    }
}
