/*
 * Drives the account screens end to end under Robolectric: each test reaches a screen the way a
 * user would, types, clicks, and waits on the main looper until the test backend answers. The
 * helpers build on each other in order: loginScreen taps the "me" tab of a fresh MainActivity,
 * registerScreen continues from the login screen, register fills in the captcha and SMS code the
 * backend last issued, and account finishes a registration into MainActivity. Results are checked
 * in two places: the PreferenceStore keys (isLogin, token, userName, userId, roleId) and the
 * backend's user record looked up by phone. Because the backend keeps users for the whole JVM,
 * every registration here uses a phone from newPhone.
 */
package com.velsanix.fenlavex;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.login.ModifyPwdActivity;
import com.velsanix.fenlavex.activity.login.RegisterActivity;
import com.velsanix.fenlavex.activity.login.UserModifyPwdActivity;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHomeActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraMeActivity;
import com.velsanix.fenlavex.activity.main.home.CommonQuesActivity;
import com.velsanix.fenlavex.activity.main.home.NewsAndQuesActivity;
import com.velsanix.fenlavex.activity.main.home.NewsListActivity;
import com.velsanix.fenlavex.activity.main.home.PushMsgActivity;
import com.velsanix.fenlavex.activity.main.home.RegisterAgreementActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.NewInputCodeActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawScheduleActivity;
import com.velsanix.fenlavex.activity.main.myself.MyInformationActivity2;
import com.velsanix.fenlavex.activity.main.myself.SetUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ApiSubscriber;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: register, log in, forgot and change password, log out, session expiry. */
public class AccountsTest extends AppTestCase {
    /**
     * Returns null when the key was never written or has been removed, and logOutFromSettings
     * relies on that for the token.
     */
    private static String pref(String key) {
        return PreferenceStore.getInstance().getPreferences().getString(key, null);
    }

    /**
     * Defaults to false, so a store without the flag counts as logged out.
     */
    private static boolean loggedIn() {
        return PreferenceStore.getInstance().getPreferences().getBoolean("isLogin", false);
    }

    /** The login screen as the app shows it: the main screen's "me" tab while logged out. */
    private static LoginActivity loginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empties the queue of started activities so that the next() below takes the activity
        // started by the tab click.
        drain();
        // Tapping "me" while logged out starts LoginActivity. next() asserts that and builds it
        // with the same intent.
        click(main, R.id.me_ll);
        return next(main, LoginActivity.class);
    }

    private static RegisterActivity registerScreen() {
        LoginActivity login = loginScreen();
        // The login activity is not finished here and stays usable beneath the registration
        // screen.
        click(login, R.id.go_register);
        return next(login, RegisterActivity.class);
    }

    /** Forgets what was started so far (the location permission request of MainActivity). */
    private static void drain() {
        // Each call removes one queued start. The body is empty because removing the start is the
        // whole point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        // click idles the main looper only once and does not wait for the network reply, so
        // callers follow up with waitFor on a toast or on isFinishing.
        type(login, R.id.login_mobile, phone);
        type(login, R.id.login_pwd, password);
        click(login, R.id.login_btn);
    }

    /** Register from the login screen, with the image captcha and the SMS code; registered, it logs in. */
    private static RegisterActivity register(String phone, String password, String invitation) {
        RegisterActivity reg = registerScreen();
        // The captcha image loads asynchronously. Once its drawable is set, the backend has issued
        // the captcha, so lastCaptcha() returns the one this screen shows.
        waitFor(() -> ((ImageView) reg.findViewById(R.id.iv_register_pic_verify)).getDrawable() != null);
        type(reg, R.id.register_mobile, phone);
        type(reg, R.id.register_pic_verify, backend.lastCaptcha());
        click(reg, R.id.register_send_code);
        // The button text switching to the countdown means the SMS request succeeded, so
        // lastSmsCode(phone) below returns a code.
        waitFor(() -> text(reg, R.id.register_send_code).endsWith("秒后可重发"));
        type(reg, R.id.register_code, backend.lastSmsCode(phone));
        type(reg, R.id.register_pwd, password);
        // An empty string registers without an inviter; registerCreatesTheAccountAndLogsIn passes
        // the seeded phone instead.
        type(reg, R.id.invitation_code, invitation);
        // The outcome is not awaited here; callers wait for a started activity or an error toast
        // themselves.
        click(reg, R.id.register_btn);
        return reg;
    }

    private static void account(String phone, String password) {
        RegisterActivity reg = register(phone, password, "");
        // A successful registration shows up as the register screen starting another activity,
        // which next() then asserts is MainActivity.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        next(reg, MainActivity.class);
    }

    @Test
    public void logInStoresTheUserAndOpensMain() {
        String phone = newPhone();
        account(phone, "abc123");
        // Ends the session that registration opened, so the "me" tab leads to the login screen and
        // the login below starts from logged out.
        unnamed.LoginPresenter.logout2();
        final boolean[] told = new boolean[1];
        // Sets a flag if the app sends its user-info broadcast during login. The one-element array
        // lets the anonymous receiver write to a local.
        RuntimeEnvironment.getApplication().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                told[0] = true;
            }
        }, new android.content.IntentFilter("com.velsanix.mob.USERINFO_NOFITY"));

        LoginActivity login = loginScreen();
        // A wrong password ("abc1234" against "abc123") must leave the screen open and the store
        // logged out.
        logIn(login, phone, "abc1234");
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());

        // The same screen is reused for the right password, and success shows as the login
        // activity finishing.
        logIn(login, phone, "abc123");
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        assertTrue(told[0]);
        assertTrue(loggedIn());
        Map<String, Object> user = backend.user(phone);
        // The device token must match the one the backend holds. userId goes through
        // String.valueOf because the preference is a string, whatever type the backend map holds.
        assertEquals(user.get("token"), pref("token"));
        assertEquals(phone, pref("userName"));
        assertEquals(String.valueOf(user.get("userId")), pref("userId"));
        assertEquals("1", pref("roleId"));
    }

    /** The password typed on the login screen is sent, but not written to the device log. */
    @Test
    public void passwordStaysOutOfTheLog() {
        String phone = newPhone();
        account(phone, "pw7secret");
        unnamed.LoginPresenter.logout2();
        // Drops log lines from registration, so only this login's lines are scanned.
        ShadowLog.clear();
        LoginActivity login = loginScreen();
        logIn(login, phone, "pw7secret");
        waitFor(login::isFinishing);
        assertTrue(loggedIn());
        // Only the "fenlavex" tag is scanned. Each message doubles as the assertion text, so a
        // failure shows the offending line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fenlavex")) {
            assertFalse(item.msg, item.msg.contains("pw7secret"));
        }
    }

    /** Captcha, SMS code with the countdown, registration with an invitation code, then logged in. */
    @Test
    public void registerCreatesTheAccountAndLogsIn() {
        String phone = newPhone();
        // The invitation code is the seeded account's phone. The backend resolves it to that
        // account's userId and stores it as the new user's userParentId.
        RegisterActivity reg = register(phone, "abc123", "13800000000");
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        next(reg, MainActivity.class);
        Map<String, Object> user = backend.user(phone);
        assertEquals("abc123", user.get("password"));
        assertEquals(backend.user("13800000000").get("userId"), user.get("userParentId"));
        assertTrue(loggedIn());
        assertEquals(phone, pref("userName"));
        assertEquals(user.get("token"), pref("token"));
    }

    @Test
    public void agreementOpensFromRegister() {
        RegisterActivity reg = registerScreen();
        // The agreement screen's title sits in fab. The body is found by walking the decor view
        // for a TextView whose text equals the user_agreement_text resource.
        click(reg, R.id.register_statement);
        RegisterAgreementActivity agreement = next(reg, RegisterAgreementActivity.class);
        assertEquals("注册协议", text(agreement, R.id.fab));
        assertNotNull(find(agreement.getWindow().getDecorView(), agreement.getString(R.string.user_agreement_text)));
    }

    /** The forgotten-password screen from the login screen, with the SMS code sent to that phone. */
    private static ModifyPwdActivity forgotPassword(LoginActivity login, String phone) {
        // Returns once the countdown shows, by which point the backend has issued a code for that
        // phone.
        click(login, R.id.retrieve_password);
        ModifyPwdActivity forgot = next(login, ModifyPwdActivity.class);
        type(forgot, R.id.retry_mobile, phone);
        click(forgot, R.id.retry_sendcode);
        waitFor(() -> text(forgot, R.id.retry_sendcode).endsWith("秒后可重发"));
        return forgot;
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = newPhone();
        account(phone, "abc123");
        unnamed.LoginPresenter.logout2();
        LoginActivity login = loginScreen();
        ModifyPwdActivity forgot = forgotPassword(login, phone);
        type(forgot, R.id.retry_code, backend.lastSmsCode(phone));
        type(forgot, R.id.retry_pwd, "xyz789");
        type(forgot, R.id.retry_confirm_pwd, "xyz789");
        click(forgot, R.id.sure_btn);
        waitFor(forgot::isFinishing);
        assertEquals("密码修改成功", toast());

        // The login screen under the closed forgotten-password screen is reused: the old password
        // must now fail and the new one must succeed.
        logIn(login, phone, "abc123");
        waitFor(() -> "用户名或密码错误".equals(toast()));
        logIn(login, phone, "xyz789");
        waitFor(login::isFinishing);
        assertTrue(loggedIn());
    }

    /** Profile -> change password -> SMS code to the stored phone -> logged out to the login screen. */
    @Test
    public void changedPasswordLogsOut() {
        String phone = newPhone();
        account(phone, "abc123");
        // Built directly with an explicit intent, as a tab would start it, instead of going
        // through MainActivity.
        HomeFraMeActivity me = Robolectric.buildActivity(HomeFraMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraMeActivity.class)).setup().get();
        click(me, R.id.personal_data_ll);
        MyInformationActivity2 info = next(me, MyInformationActivity2.class);
        waitFor(() -> text(info, R.id.mobile).equals(phone)); // its rows answer once the profile is in
        click(info, R.id.modify_pwd_ll);
        UserModifyPwdActivity modify = next(info, UserModifyPwdActivity.class);
        type(modify, R.id.old_pwd, "abc123");
        type(modify, R.id.new_pwd, "new456");
        // The new password is not sent yet. sure_btn leads to a code screen that sends the SMS to
        // the stored phone.
        click(modify, R.id.sure_btn);
        NewInputCodeActivity code = next(modify, NewInputCodeActivity.class);
        waitFor(() -> text(code, R.id.send_code).endsWith("秒后可重发"));
        // The phone is masked: seven asterisks and then its characters from index 7 on. For
        // example, 13710000001 shows as *******0001.
        assertTrue(text(code, R.id.mobile).contains("*******" + phone.substring(7)));
        type(code, R.id.code_et, backend.lastSmsCode(phone));
        click(code, R.id.next_step);
        waitFor(code::isFinishing);
        assertEquals("修改成功", toast());
        // A successful change logs the device out, and the backend now holds the new password.
        assertFalse(loggedIn());
        assertEquals("new456", backend.user(phone).get("password"));

        // The code screen starts LoginActivity, where only the new password is tried.
        LoginActivity login = next(code, LoginActivity.class);
        logIn(login, phone, "new456");
        waitFor(login::isFinishing);
    }

    /** Backing out of the code screen leaves the change-password button usable for another try. */
    @Test
    public void changePasswordCanBeRetriedAfterLeavingTheCodeScreen() {
        loginSeeded();
        // The controller is kept so that the screen's lifecycle can be driven by hand below.
        org.robolectric.android.controller.ActivityController<UserModifyPwdActivity> screen =
                Robolectric.buildActivity(UserModifyPwdActivity.class).setup();
        UserModifyPwdActivity modify = screen.get();
        type(modify, R.id.old_pwd, "abc123");
        type(modify, R.id.new_pwd, "new456");
        click(modify, R.id.sure_btn);
        // The intent is peeked before next() consumes it, because receiveResult needs that same
        // intent to route the result back.
        Intent started = shadowOf(modify).peekNextStartedActivityForResult().intent;
        NewInputCodeActivity code = next(modify, NewInputCodeActivity.class);
        // Puts the change-password screen in the background, as it is while the code screen is on
        // top.
        screen.pause().stop();
        code.onBackPressed();
        assertTrue(code.isFinishing());
        // Delivers the cancelled result and brings the screen back to the foreground. Afterwards
        // the button must be enabled again and the screen still open.
        shadowOf(modify).receiveResult(started, Activity.RESULT_CANCELED, null);
        screen.restart().resume();
        assertTrue(modify.findViewById(R.id.sure_btn).isEnabled());
        assertFalse(modify.isFinishing());
    }

    /** Settings -> confirm -> logged out at the backend and here; the tabs ask for login again. */
    @Test
    public void logOutFromSettings() {
        loginSeeded();
        // Kept so that, after logout, the backend can be asked whether this token's session is
        // still valid.
        String token = pref("token");
        HomeFraMeActivity me = Robolectric.buildActivity(HomeFraMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraMeActivity.class)).setup().get();
        click(me, R.id.set_up_ll);
        SetUpActivity setUp = next(me, SetUpActivity.class);
        click(setUp, R.id.tv_logout);
        // The logout confirmation is the most recent dialog, and its positive button performs the
        // logout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !loggedIn());
        assertNull(pref("token"));
        assertFalse(com.velsanix.fenlavex.base.BaseApplication.getInstance().isLogin()); // the legacy screens' user too
        // Logout queues two starts, LoginActivity and MainActivity. Both are taken, and the tab
        // check then runs on the rebuilt main screen.
        next(setUp, LoginActivity.class);
        MainActivity main = next(setUp, MainActivity.class);
        // Clears what the new MainActivity started by itself, so next() below sees only the tab's
        // start.
        drain();

        click(main, R.id.me_ll);
        assertEquals("您尚未登录", toast());
        next(main, LoginActivity.class);

        // the backend has ended the session too
        ApiManager.setToken(token);
        final String[] answer = new String[1];
        ApiManager.getInstance().fetchUserInfo(new ApiSubscriber<>(new ApiCallback<BaseResult<UserModel>>() {
            @Override
            public void onResult(BaseResult<UserModel> result) {
                answer[0] = result.message;
            }
        }, RuntimeEnvironment.getApplication()));
        waitFor(() -> answer[0] != null);
        assertEquals("用户未登录", answer[0]);
    }

    /** A screen whose request meets 用户未登录 opens the login screen and closes. */
    @Test
    public void expiredSessionOpensLogin() {
        loginSeeded();
        // A token the backend does not know, so every screen's first request gets the
        // not-logged-in answer.
        ApiManager.setToken("expired");
        // Each screen is built on its own and must finish and start LoginActivity. drain clears
        // any extra starts before the next screen.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(HomeFraHomeActivity.class,
                HomeFraMeActivity.class, MyInformationActivity2.class, PushMsgActivity.class,
                NewsAndQuesActivity.class, WithdrawScheduleActivity.class, NewsListActivity.class, CommonQuesActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen,
                    new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            waitFor(activity::isFinishing);
            next(activity, LoginActivity.class);
            drain();
        }
    }

    /** An empty or malformed phone is refused on the screen. */
    @Test
    public void phoneIsCheckedOnTheScreen() {
        LoginActivity login = loginScreen();
        // These checks run on the screen before any request, so the toast is read straight after
        // the click without waiting. The empty phone and the ten-digit number starting with 2 each
        // get their own toast.
        logIn(login, "", "abc123");
        assertEquals("手机号码不能为空", toast());
        logIn(login, "2380000000", "abc123");
        assertEquals("请输入正确的手机号！", toast());
        // Neither refused attempt started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        // A seven-digit phone is refused at the moment the SMS code is requested.
        RegisterActivity reg = registerScreen();
        type(reg, R.id.register_mobile, "1380000");
        click(reg, R.id.register_send_code);
        assertEquals("请输入正确的手机号！", toast());
    }

    /** Two new passwords that differ, or a wrong SMS code, leave the password as it was. */
    @Test
    public void forgotPasswordNeedsMatchingPasswordsAndTheRightCode() {
        String phone = newPhone();
        account(phone, "abc123");
        unnamed.LoginPresenter.logout2();
        LoginActivity login = loginScreen();
        ModifyPwdActivity forgot = forgotPassword(login, phone);
        // Kept so that the valid code can be typed again and a surely wrong one derived from it.
        String sms = backend.lastSmsCode(phone);
        type(forgot, R.id.retry_code, sms);
        type(forgot, R.id.retry_pwd, "xyz789");
        // The confirmation differs only in its last character and is refused on the screen, with
        // no wait.
        type(forgot, R.id.retry_confirm_pwd, "xyz780");
        click(forgot, R.id.sure_btn);
        assertEquals("前后密码不统一!", toast());

        type(forgot, R.id.retry_confirm_pwd, "xyz789");
        // Picks a code guaranteed to differ from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(forgot, R.id.retry_code, sms.equals("000000") ? "111111" : "000000");
        click(forgot, R.id.sure_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(forgot.isFinishing());
        // The backend still holds the original password after both refusals.
        assertEquals("abc123", backend.user(phone).get("password"));
    }

    /** A wrong SMS code does not register; a phone registers once. */
    @Test
    public void registrationNeedsTheRightCodeAndANewPhone() {
        String phone = newPhone();
        RegisterActivity reg = registerScreen();
        waitFor(() -> ((ImageView) reg.findViewById(R.id.iv_register_pic_verify)).getDrawable() != null);
        type(reg, R.id.register_mobile, phone);
        type(reg, R.id.register_pic_verify, backend.lastCaptcha());
        click(reg, R.id.register_send_code);
        waitFor(() -> text(reg, R.id.register_send_code).endsWith("秒后可重发"));
        // Uses the same guaranteed-wrong code as the forgotten-password test.
        type(reg, R.id.register_code, backend.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        type(reg, R.id.register_pwd, "abc123");
        click(reg, R.id.register_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        // The rejected code leaves no backend account and no started activity.
        assertNull(backend.user(phone));
        assertNull(shadowOf(reg).getNextStartedActivity());

        // The same phone then registers properly and logs out, so the second attempt below is
        // refused while it asks for the SMS code.
        account(phone, "abc123");
        unnamed.LoginPresenter.logout2();
        RegisterActivity again = registerScreen();
        waitFor(() -> ((ImageView) again.findViewById(R.id.iv_register_pic_verify)).getDrawable() != null);
        type(again, R.id.register_mobile, phone);
        type(again, R.id.register_pic_verify, backend.lastCaptcha());
        click(again, R.id.register_send_code);
        waitFor(() -> "该手机号已注册".equals(toast()));
        // The send button stays enabled, so no countdown started after the refusal.
        assertTrue(again.findViewById(R.id.register_send_code).isEnabled());
    }
}
