/*
 * Exercises the wallet screens end to end under Robolectric against the `backend` inherited from
 * AppTestCase, checking both what each screen shows and what the backend stores. Private helpers
 * reach each screen the way a user would: home tab tile, wallet, withdrawal, SMS check. They poll
 * with waitFor, because network answers land on the main looper later. Expected texts are computed
 * from backend rows, for instance balances kept in cents turned into two-decimal strings, so a
 * test never hard-codes a balance. Tests share the logged-in account, PreferenceStore and two
 * location system properties, which clearInputs removes after each test.
 */
package com.velsanix.fenlavex;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHomeActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraMeActivity;
import com.velsanix.fenlavex.activity.main.home.MemberUpgradeActivity;
import com.velsanix.fenlavex.activity.main.home.PaymentFailActivity;
import com.velsanix.fenlavex.activity.main.home.PaymentSuccessActivity;
import com.velsanix.fenlavex.activity.main.home.RedPacketOpenActivity;
import com.velsanix.fenlavex.activity.main.home.RedPacketRecordActivity;
import com.velsanix.fenlavex.activity.main.home.SignInRecordActivity;
import com.velsanix.fenlavex.activity.main.home.StartActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.AddBankActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.BalanceWithdrawalActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.BalanceWithdrawalDetailActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.ExplainDetailActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.IncomeDetailActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.MyBankCardActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.MyWalletActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.NewInputCodeActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.RechargeActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.SmsVerifyActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.TransactionDetailsActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WalletHelpActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawScheduleActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawScheduleDetailActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawalsExplainActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.WithdrawalsWithdrawalsActivity2;
import com.velsanix.fenlavex.views.UpgradeDialog;
import com.velsanix.fenlavex.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance, recharge and its payment result, upgrade, income, withdrawals, red packets, sign-ins, points, bank cards. */
public class WalletTest extends AppTestCase {
    /**
     * Phone of the seeded account behind loginSeeded; withdraw reads this number's SMS code, so it
     * only works once that account is logged in.
     */
    private static final String ME = "13800000000";

    /**
     * redPacketOffered sets the two location properties; clearing them after every test keeps a
     * later test from starting with a known position.
     */
    @After
    public void clearInputs() {
        System.clearProperty("baidu.lat");
        System.clearProperty("baidu.lng");
    }

    // ------------------------------------------------------------------ helpers

    /** A plain call through the proxy to the stand-in, for setting up what other screens would have made; its answer. */
    private static JsonObject request(String method, String url, String json, String token) throws Exception {
        // Routing through an HTTP proxy at the backend's local port lets any host in the URL reach
        // the backend, with no name lookup, the same way the app's own calls are routed.
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", backend.port()));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(proxy);
        c.setRequestMethod(method);
        // Output is enabled for every method, so a PUT with an empty body still writes and sends
        // zero bytes.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token header is added only when one is given; a null token sends the request without
        // it.
        if (token != null) c.setRequestProperty("x-motian-token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on an error status, so a refused call fails
        // the test here rather than returning a body.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Registers a fresh account (password 123456) and logs it in. */
    private static String newAccount() {
        // The phone that register returns is the login name; the password is the one the account
        // was registered with.
        String phone = register(null);
        login(phone, "123456");
        return phone;
    }

    /** Today's red packet of this account, as the red packet dialog opens it; its amount. */
    private static String redPacket(String phone) {
        // The amount comes back as the backend's string, so tests can match it exactly against
        // screen text such as a "+" prefix followed by the amount.
        return call("user/usertodayHongBao.do", "userId", userId(phone))
                .getAsJsonObject("data").get("logAmount").getAsString();
    }

    /** Moves the account's ledger entries back a day, as if booked yesterday. */
    private static void yesterday(String phone) {
        // The backend object is used as the lock around the edit of its stored ledger, so the
        // backend does not read the entries while they are being shifted. Subtracting 86400000 ms
        // (24 h) from each of this user's createTime values moves those entries to the day before,
        // where the wallet's yesterday figure counts them.
        synchronized (backend) {
            for (Map<String, Object> e : stored("ledger"))
                if (userId(phone).equals(e.get("userId"))) e.put("createTime", (Long) e.get("createTime") - 86400000L);
        }
    }

    private static String balance(String phone) {
        // The balance is stored in cents. For example, 10600 / 100.0 gives 106.0, which formats as
        // "106.00". Locale.ROOT keeps the decimal point a dot whatever the default locale is.
        return String.format(java.util.Locale.ROOT, "%.2f", ((Number) backend.user(phone).get("balance")).longValue() / 100.0);
    }

    /** The wallet as the home tab's wallet tile opens it, once its balance arrived. */
    private static MyWalletActivity wallet() {
        // Clicking the tile must start the wallet, which next then picks up.
        HomeFraHomeActivity home = tab(HomeFraHomeActivity.class);
        click(home, R.id.my_wallet_ll);
        MyWalletActivity wallet = next(home, MyWalletActivity.class);
        // The recharge row gets its listener only once the wallet's data has loaded, so this wait
        // is what makes later text reads see real values.
        waitFor(() -> wallet.findViewById(R.id.recharge_ll).hasOnClickListeners());
        return wallet;
    }

    /** The upgrade screen as the home tab's "会员升级" tile opens it, once its balance arrived. */
    private static MemberUpgradeActivity upgradeScreen(String balance) {
        HomeFraHomeActivity home = tab(HomeFraHomeActivity.class);
        // The tile's label appears only after the home tab has built its grid, so the search is
        // retried until the label exists.
        waitFor(() -> find(home.getWindow().getDecorView(), "会员升级") != null);
        // The label found is a TextView inside the tile. The loop below climbs its parents to the
        // first view with a click listener, which is the clickable tile itself.
        View tile = find(home.getWindow().getDecorView(), "会员升级");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        MemberUpgradeActivity upgrade = next(home, MemberUpgradeActivity.class);
        // Matching the exact expected balance guarantees that the screen's own balance request has
        // answered before the test acts.
        waitFor(() -> text(upgrade, R.id.balance).equals(balance));
        return upgrade;
    }

    private static Dialog dialog() {
        // Showing a dialog is often posted to the main looper; running pending tasks first makes
        // the latest dialog the one just requested. The result is null when none has been shown.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Walks the view tree depth first. A TextView yields its text, and a group yields its
     * children's non-empty texts joined with "|". For example, children "A", "" and "B" give
     * "A|B".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) b.append(b.length() > 0 ? "|" : "").append(t);
            }
        return b.toString();
    }

    /** The rows a list shows, each as its texts joined with "|". */
    private static List<String> rows(View root, int listId) {
        // Pending adapter updates run first, so the rows counted reflect the last answer.
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // Exact 1080 px wide with an unspecified height lets the list grow to its content, then
        // layout makes the children. Without this, Robolectric leaves the list unmeasured and it
        // has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) l.add(texts(list.getChildAt(i)));
        return l;
    }

    /**
     * Searches the activity's whole decor view, so the list may sit inside any fragment of the
     * window.
     */
    private static List<String> rows(Activity a, int listId) {
        return rows(a.getWindow().getDecorView(), listId);
    }

    /**
     * True when some single row contains every part. An empty row list gives false; with no parts,
     * any row matches.
     */
    private static boolean anyRow(List<String> rows, String... parts) {
        for (String r : rows) {
            boolean all = true;
            for (String p : parts) all &= r.contains(p);
            if (all) return true;
        }
        return false;
    }

    /**
     * Counts direct children of the content frame; a value of 2 means an overlay has been added
     * above the activity's layout.
     */
    private static int contentViews(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount();
    }

    /** The withdrawal screen from the wallet, once the balance and the WeChat binding arrived. */
    private static WithdrawalsWithdrawalsActivity2 withdrawScreen() {
        // Uses wallet(), so the withdrawal screen is opened only after the wallet has loaded.
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.balance_withdrawal_ll);
        WithdrawalsWithdrawalsActivity2 w = next(wallet, WithdrawalsWithdrawalsActivity2.class);
        // The balance label gets its prefix only when the answer arrives, so this is the load
        // signal.
        waitFor(() -> text(w, R.id.balance).startsWith("余额￥"));
        return w;
    }

    /** Asks for a withdrawal and opens the SMS check with the image captcha and the SMS sent. */
    private static SmsVerifyActivity smsCheck(WithdrawalsWithdrawalsActivity2 w, String amount) {
        // The steps must run in this order: amount, commit, captcha image, captcha text, send.
        type(w, R.id.withdrawals_money, amount);
        click(w, R.id.commit_btn);
        SmsVerifyActivity sms = next(w, SmsVerifyActivity.class);
        // Reading lastCaptcha before the image is set could yield an older captcha than the one
        // this screen asked for.
        waitFor(() -> ((ImageView) sms.findViewById(R.id.iv_register_pic_verify)).getDrawable() != null);
        type(sms, R.id.register_pic_verify, backend.lastCaptcha());
        click(sms, R.id.send_code);
        // The resend countdown starts only after the backend accepted the send request, so waiting
        // for it guarantees an SMS code exists for the next step.
        waitFor(() -> text(sms, R.id.send_code).endsWith("秒后可重发"));
        return sms;
    }

    /** A WeChat withdrawal of the seeded account, through the withdrawal and SMS screens; the screen it returns to. */
    private static WithdrawalsWithdrawalsActivity2 withdraw(String amount) {
        WithdrawalsWithdrawalsActivity2 w = withdrawScreen();
        SmsVerifyActivity sms = smsCheck(w, amount);
        // The code is looked up for ME, which ties this helper to the seeded account.
        type(sms, R.id.code_et, backend.lastSmsCode(ME));
        click(sms, R.id.next_step);
        waitFor(sms::isFinishing);
        // Robolectric does not deliver a finished activity's result to the one that started it.
        // The test pops the pending request and hands the SMS screen's result code to the
        // withdrawal screen itself.
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, shadowOf(sms).getResultCode(), null);
        return w;
    }

    private static List<Map<String, Object>> withdrawals(String phone) {
        List<Map<String, Object>> l = new ArrayList<>();
        // userId is compared as a string because a stored row may hold it as a number.
        for (Map<String, Object> w : backend.rows("withdrawals")) if (userId(phone).equals(String.valueOf(w.get("userId")))) l.add(w);
        return l;
    }

    private static <T extends Fragment> View fragmentView(android.support.v4.app.FragmentActivity a, Class<T> cls) {
        // Returns the view of the first attached fragment of that class. When none is attached, it
        // fails with that fragment's name instead of returning null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    // ------------------------------------------------------------------ jobs

    /** Balance and yesterday's income, the first-visit guide, the menu, and the reload on each broadcast. */
    @Test
    public void walletShowsBalanceAndIncomeAndReloadsOnEachBroadcast() throws Exception {
        // A fresh account starts at zero, so its only ledger entry is the red packet taken next.
        String phone = newAccount();
        String packet = redPacket(phone);
        // The packet is taken before its entry is shifted back a day, so the wallet's yesterday
        // figure equals exactly that packet.
        yesterday(phone);
        MyWalletActivity wallet = wallet();
        waitFor(() -> text(wallet, R.id.yestory_money).equals("昨日+" + packet));
        // The total shown equals the backend balance in cents, formatted by balance().
        assertEquals(balance(phone), text(wallet, R.id.total_money));

        // On the first visit a guide overlay sits above the layout, giving two content children;
        // clicking it removes it.
        assertEquals(2, contentViews(wallet));
        ((ViewGroup) wallet.findViewById(android.R.id.content)).getChildAt(1).performClick();
        assertEquals(1, contentViews(wallet));
        // A wallet opened again shows one child, so the guide is not shown twice for this account.
        assertEquals(1, contentViews(wallet()));

        // Both the withdrawal and the upgrade broadcast must make the wallet reload its balance.
        for (String action : new String[]{"com.velsanix.mob.BALANCE_WITHDRAWAL_SUCCESS_NOFITY",
                "com.velsanix.fenlavex.MEMBERUPGRADE_SUCCESS"}) {
            ((TextView) wallet.findViewById(R.id.total_money)).setText("-");
            // The total is blanked first so the wait below can only pass after a reload has
            // rewritten it; otherwise the old text would already match.
            wallet.sendBroadcast(new Intent(action));
            waitFor(() -> text(wallet, R.id.total_money).equals(balance(phone)));
        }

        // The menu button opens a popup, and its help entry starts the help screen.
        click(wallet, R.id.right_img);
        popup().findViewById(R.id.help_ll).performClick();
        next(wallet, WalletHelpActivity.class);
    }

    /** The recharge screen from the wallet, once it shows the new account's empty balance. */
    private static RechargeActivity recharge(MyWalletActivity wallet) {
        click(wallet, R.id.recharge_ll);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // A new account has no balance, so "0.00" is also the sign that the balance answer came
        // in.
        waitFor(() -> text(recharge, R.id.balance).equals("0.00"));
        return recharge;
    }

    /** A tier or a typed amount becomes a WeChat TOP_UP prepay order; WeChat never pays here. */
    @Test
    public void rechargeMakesTheWeChatTopUpOrderOfATierOrAnAmount() throws Exception {
        String phone = newAccount();
        MyWalletActivity wallet = wallet();
        RechargeActivity recharge = recharge(wallet);

        // Without WeChat installed, recharge only shows a toast and makes no order.
        click(recharge, R.id.recharge_btn);
        assertEquals("没有安装微信客户端,请下载", toast());
        assertTrue(backend.orders(phone).isEmpty());

        installWeChat();
        // The chosen tier makes an order of 1200.00, as asserted below; its order comes back first
        // in orders().
        click(recharge, R.id.tv_topup_year_vip);
        click(recharge, R.id.recharge_btn);
        waitFor(() -> backend.orders(phone).size() == 1);
        // A typed 50.5 is sent with two decimals, "50.50", which becomes the second order.
        type(recharge, R.id.money, "50.5");
        click(recharge, R.id.recharge_btn);
        waitFor(() -> backend.orders(phone).size() == 2);
        // each order goes to the served WeChat SDK, which finds no real WeChat here and sends nothing
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq failed")).count() == 2);
        // Both orders keep type TOP_UP and stay NOTPAY, and the balance is untouched because
        // nothing was paid.
        List<Map<String, Object>> orders = backend.orders(phone);
        assertEquals("1200.00", orders.get(0).get("totalFee"));
        assertEquals("50.50", orders.get(1).get("totalFee"));
        for (Map<String, Object> o : orders) {
            assertEquals("TOP_UP", o.get("type"));
            assertEquals("NOTPAY", o.get("tradeState"));
        }
        assertEquals("0.00", balance(phone));
    }

    /** An amount that is no number (a lone decimal point) is refused, and no order is made. */
    @Test
    public void rechargeOfALoneDecimalPointIsRefused() throws Exception {
        String phone = newAccount();
        RechargeActivity recharge = recharge(wallet());
        installWeChat();
        // "." is not a number; the screen refuses it with the same toast as an empty amount, stays
        // open and makes no order.
        type(recharge, R.id.money, ".");
        click(recharge, R.id.recharge_btn);
        assertEquals("请填写或者选择充值金额", toast());
        assertFalse(recharge.isFinishing());
        assertTrue(backend.orders(phone).isEmpty());
    }

    /** A paid recharge (errCode 0) reloads the wallet with it and opens the success screen, whose OK makes the recharge screen reload and offer the upgrade. */
    @Test
    public void paidResultOpensSuccessWhoseOkReloadsRechargeAndOffersTheUpgrade() throws Exception {
        String phone = newAccount();
        MyWalletActivity wallet = wallet();
        RechargeActivity recharge = recharge(wallet);
        installWeChat();
        type(recharge, R.id.money, "50");
        click(recharge, R.id.recharge_btn);
        waitFor(() -> backend.orders(phone).size() == 1);
        // The order is settled through pay before the result screen is delivered, so the wallet
        // reload that follows sees the 50.00.
        pay(backend.orders(phone).get(0));

        // errCode 0 is the paid case. The entry screen finishes at once, and the wallet's total
        // then shows 50.00.
        WXPayEntryActivity entry = payResult(0);
        waitFor(() -> text(wallet, R.id.total_money).equals("50.00"));
        assertTrue(entry.isFinishing());
        PaymentSuccessActivity success = next(entry, PaymentSuccessActivity.class);
        assertEquals("支付成功", text(success, R.id.payment_success));

        // Confirming on the success screen closes it and makes the recharge screen reload, after
        // which the upgrade dialog is offered.
        click(success, R.id.sure_btn);
        assertTrue(success.isFinishing());
        // the order's loading dialog may still be up while its answer is on its way
        waitFor(() -> dialog() instanceof UpgradeDialog && dialog().isShowing());
        // The recharge screen shows the new balance before the dialog is confirmed, which then
        // leads to the upgrade screen.
        assertEquals("50.00", text(recharge, R.id.balance));
        confirm(dialog());
        next(recharge, MemberUpgradeActivity.class);
    }

    /** Failed (-1) opens the failure screen; cancelled (-2) only tells so. */
    @Test
    public void failedAndCancelledResults() {
        // errCode -1 shows a toast, finishes the entry screen and starts the failure screen, which
        // closes on its button.
        WXPayEntryActivity failed = payResult(-1);
        assertTrue(failed.isFinishing());
        assertEquals("支付失败", toast());
        PaymentFailActivity fail = next(failed, PaymentFailActivity.class);
        assertEquals("支付失败", text(fail, R.id.payment_fail));
        click(fail, R.id.sure_btn);
        assertTrue(fail.isFinishing());

        // errCode -2 only shows a toast and finishes; no screen is started after it.
        WXPayEntryActivity cancelled = payResult(-2);
        assertTrue(cancelled.isFinishing());
        assertEquals("取消支付", toast());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    /** The upgrade is paid from the balance and the new role is read back into the preferences. */
    @Test
    public void upgradeIsPaidFromTheBalanceAndStoresTheNewRole() {
        // A second seeded account with its own password; role and balance are read for this phone
        // below.
        String phone = "13800000001";
        login(phone, "abc123");
        // 10000 cents adds 100.00, enough for the 100.00 upgrade asserted at the end.
        credit(phone, 10000);
        // A one-element array lets the anonymous receiver set a flag that the test can read
        // afterwards.
        final boolean[] told = new boolean[1];
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("com.velsanix.fenlavex.MEMBERUPGRADE_SUCCESS"));
        String before = balance(phone);
        MemberUpgradeActivity upgrade = upgradeScreen(before);
        // The VIP tier is preselected, so committing without choosing pays for that tier.
        assertTrue(upgrade.findViewById(R.id.tv_topup_vip).isSelected());
        click(upgrade, R.id.commit_btn);
        // Role "9" reaches the preferences only after the upgrade answer has been read back, so it
        // is the signal to check everything else.
        waitFor(() -> "9".equals(PreferenceStore.getInstance().getPreferences().getString("roleId", null)));
        assertTrue(upgrade.isFinishing());
        assertTrue(told[0]);
        assertEquals("升级成功", toast());
        assertEquals(9L, ((Number) backend.user(phone).get("roleId")).longValue());
        // Exactly 100.00 leaves the balance; for example, "100.00" before gives "0.00" after.
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(before) - 100), balance(phone));
    }

    /** With too little balance the upgrade offers the recharge screen instead. */
    @Test
    public void upgradeWithTooLittleBalanceOffersRecharge() throws Exception {
        // A fresh account has a zero balance, so commit cannot pay and shows a dialog instead.
        String phone = newAccount();
        MemberUpgradeActivity upgrade = upgradeScreen("0.00");
        click(upgrade, R.id.commit_btn);
        // Confirming leads to the recharge screen. The role stays 1 and the upgrade screen stays
        // open.
        confirm(dialog());
        next(upgrade, RechargeActivity.class);
        assertEquals(1L, ((Number) backend.user(phone).get("roleId")).longValue());
        assertFalse(upgrade.isFinishing());
    }

    /** Yesterday's (not today's), this month's and all income, with their records. */
    @Test
    public void incomeDetailShowsEachPeriodWithItsRecords() throws Exception {
        String phone = newAccount();
        String packet = redPacket(phone);
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.income_details_ll);
        IncomeDetailActivity income = next(wallet, IncomeDetailActivity.class);
        // Only the yesterday tab leaves out today's red packet. The month and all-time tabs both
        // include it, so the variable today means "includes today".
        for (int tab : new int[]{R.id.yesterday_profit_total_btn, R.id.month_profit_total_btn, R.id.cumulative_profit_total_btn}) {
            boolean today = tab != R.id.yesterday_profit_total_btn;
            ((TextView) income.findViewById(R.id.total_money)).setText("-");
            click(income, tab);
            // Yesterday must show "+0.00" with no rows; the other two tabs show "+" plus the
            // packet and exactly one row.
            waitFor(() -> text(income, R.id.total_money).equals("+" + (today ? packet : "0.00"))
                    && rows(income, R.id.recycle_view).size() == (today ? 1 : 0));
            assertEquals(today, anyRow(rows(income, R.id.recycle_view), "每日红包", packet));
            assertTrue(income.findViewById(tab).isSelected());
        }
    }

    /** This month's deals with their sums, and another month from the picker. */
    @Test
    public void transactionsShowTheMonthAndItsSumsAndThePickedMonth() throws Exception {
        String phone = newAccount();
        String packet = redPacket(phone);
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.transaction_details_ll);
        TransactionDetailsActivity deals = next(wallet, TransactionDetailsActivity.class);
        // The month's income is the red packet alone and spending is zero, because the account is
        // fresh.
        waitFor(() -> text(deals, R.id.income_tv).equals("收入：+" + packet));
        assertEquals("支出：-0.00", text(deals, R.id.expenditure_tv));
        waitFor(() -> anyRow(rows(deals, R.id.recycle_view), "每日红包"));

        click(deals, R.id.rili);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // Calendar.add rolls a January back to December of the previous year. Day 1 keeps the date
        // valid in every month.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        picker.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), 1);
        confirm(picker);
        waitFor(() -> text(deals, R.id.income_tv).equals("收入：+0.00"));
        // The header shows the picked month in the pattern's year-month form, using the default
        // locale.
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(last.getTime()), text(deals, R.id.data_tv));
        waitFor(() -> rows(deals, R.id.recycle_view).isEmpty()); // the list comes by a request of its own
    }

    /** A balance in the millions keeps its cents on the transaction row. */
    @Test
    public void aBalanceInTheMillionsKeepsItsCentsOnTheTransactionRow() throws Exception {
        String phone = newAccount();
        // 1234567891 cents is 12345678.91. The row must show that value with both cents, which is
        // how balance() formats it.
        credit(phone, 1234567891L);
        redPacket(phone);
        String balance = balance(phone);
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.transaction_details_ll);
        TransactionDetailsActivity deals = next(wallet, TransactionDetailsActivity.class);
        // The packet taken earlier gives the balance a ledger row, and the balance after it is
        // printed there.
        waitFor(() -> anyRow(rows(deals, R.id.recycle_view), "每日红包", "余额： " + balance));
    }

    /** A WeChat withdrawal through the image captcha and the SMS code, then the success overlay and broadcast. */
    @Test
    public void withdrawalToWeChatPassesTheSmsCheckAndIsStored() {
        loginSeeded();
        // 10600 cents is 106.00, exactly a 100.00 withdrawal plus its 6 % fee of 6.00.
        credit(ME, 10600);
        int before = withdrawals(ME).size();
        String balance = balance(ME);
        final boolean[] told = new boolean[1];
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("com.velsanix.mob.BALANCE_WITHDRAWAL_SUCCESS_NOFITY"));

        WithdrawalsWithdrawalsActivity2 w = withdraw("100");
        // Broadcasts are delivered through the main looper, so it must run before the flag is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(told[0]);
        // A second content child is the success overlay laid over the withdrawal screen.
        assertEquals(2, contentViews(w));
        // Advancing the clock two seconds runs the delayed step that closes the screen.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(w.isFinishing());

        List<Map<String, Object>> mine = withdrawals(ME);
        assertEquals(before + 1, mine.size());
        // The stored row holds the amount without the fee, has status 1 and is the first of this
        // user's rows; the balance drops by the full 106.00.
        assertEquals("100.00", mine.get(0).get("withdrawMoney"));
        assertEquals(1, ((Number) mine.get(0).get("status")).intValue());
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(balance) - 106), balance(ME));
    }

    /** The amount must be a multiple of 100 and below the balance (with its 6 % fee). */
    @Test
    public void withdrawalAmountRules() {
        loginSeeded();
        // 20000 cents is 200.00. The screen shows its maximum tip at once, and each wrong amount
        // below ends in a toast.
        credit(ME, 20000);
        WithdrawalsWithdrawalsActivity2 w = withdrawScreen();
        assertTrue(text(w, R.id.tv_withdraw_tips).startsWith("最多可提现金额为"));
        // 150 is not a multiple of 100 and is refused first.
        type(w, R.id.withdrawals_money, "150");
        click(w, R.id.commit_btn);
        assertEquals("提现金额必须为100或者100的倍数", toast());
        // 100000 is a multiple of 100 but exceeds the balance, so the balance rule refuses it and
        // no screen is started.
        type(w, R.id.withdrawals_money, "100000");
        click(w, R.id.commit_btn);
        assertEquals("您的余额不足，请查看提现规则", toast());
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    /** A multiple of 100 written with a decimal part passes on to the SMS check with its whole amount. */
    @Test
    public void withdrawalOfAHundredWrittenWithDecimalsOpensTheSmsCheck() {
        loginSeeded();
        credit(ME, 10600);
        WithdrawalsWithdrawalsActivity2 w = withdrawScreen();
        // "100.00" is accepted as a multiple of 100 and passed on as the int extra 100.
        type(w, R.id.withdrawals_money, "100.00");
        click(w, R.id.commit_btn);
        SmsVerifyActivity sms = next(w, SmsVerifyActivity.class);
        assertEquals(100, sms.getIntent().getIntExtra("withdraw_money", 0));
    }

    /** A wrong SMS code is refused and nothing is withdrawn. */
    @Test
    public void wrongSmsCodeWithdrawsNothing() {
        loginSeeded();
        credit(ME, 10600);
        int before = withdrawals(ME).size();
        WithdrawalsWithdrawalsActivity2 w = withdrawScreen();
        SmsVerifyActivity sms = smsCheck(w, "100");
        String code = backend.lastSmsCode(ME);
        // Typing 000001 when the real code is 000000, and 000000 otherwise, guarantees a wrong
        // code whatever was sent.
        type(sms, R.id.code_et, code.equals("000000") ? "000001" : "000000");
        click(sms, R.id.next_step);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(sms.isFinishing());
        // The SMS screen stays open and the withdrawal count is unchanged.
        assertEquals(before, withdrawals(ME).size());
    }

    /** The withdrawal rules, the wallet help pages and its call to the service line. */
    @Test
    public void rulesAndHelpPagesAndTheServiceCall() {
        // The start screen stores the service phone in the preferences, and the help screen's call
        // later dials that stored number.
        Robolectric.buildActivity(StartActivity.class).setup();
        waitFor(() -> PreferenceStore.getInstance().getPreferences().getString("SERVICE_PHONE", null) != null);
        loginSeeded();
        WithdrawalsWithdrawalsActivity2 w = withdrawScreen();
        click(w, R.id.right_btn);
        WithdrawalsExplainActivity rules = next(w, WithdrawalsExplainActivity.class);
        click(rules, R.id.withdrawals_step_ll);
        ExplainDetailActivity step = next(rules, ExplainDetailActivity.class);
        // Each detail page shows the full text of its string resource.
        assertEquals(step.getString(R.string.withdrawals_step_detail), text(step, R.id.detail));

        WalletHelpActivity help = tab(WalletHelpActivity.class);
        click(help, R.id.find_pwd_ll);
        ExplainDetailActivity pwd = next(help, ExplainDetailActivity.class);
        assertEquals(pwd.getString(R.string.find_pwd_detail), text(pwd, R.id.detail));
        // The permission is granted before the click, so confirming the dialog starts an
        // ACTION_CALL intent for the stored number.
        grant(Manifest.permission.CALL_PHONE);
        click(help, R.id.contact_customer_service_ll);
        confirm(dialog());
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    /** The withdrawal progress lists waiting, granted and revoked withdrawals apart. */
    @Test
    public void scheduleListsEachStateApart() throws Exception {
        loginSeeded();
        credit(ME, 10600);
        // The first withdrawal is revoked straight at the backend with the app's stored token; the
        // second one stays waiting.
        withdraw("100");
        Object revoked = withdrawals(ME).get(0).get("withdrawId");
        request("PUT", "http://api.mob.backend.example/api/v1/pay/wechat/revocation?withdrawId=" + revoked, "",
                PreferenceStore.getInstance().getPreferences().getString("token", null));
        withdraw("100");
        // Counts come from all of this user's rows, including older seeded ones, so status 1
        // (waiting) and status 3 (revoked) may each exceed one.
        long waiting = withdrawals(ME).stream().filter(m -> ((Number) m.get("status")).intValue() == 1).count();
        long gone = withdrawals(ME).stream().filter(m -> ((Number) m.get("status")).intValue() == 3).count();

        MyWalletActivity wallet = wallet();
        click(wallet, R.id.ll_withdraw_sche);
        WithdrawScheduleActivity schedule = next(wallet, WithdrawScheduleActivity.class);
        View check = fragmentView(schedule, com.velsanix.fenlavex.fragment.WithdrawCheckFragment.class);
        View granted = fragmentView(schedule, com.velsanix.fenlavex.fragment.WithdrawGrantFragment.class);
        View revocation = fragmentView(schedule, com.velsanix.fenlavex.fragment.WithdrawRevocationFragment.class);
        // The expected row count is capped at 10, the most the list is expected to show for this
        // check.
        waitFor(() -> rows(check, R.id.recycle_view).size() == Math.min(10, waiting));
        waitFor(() -> rows(revocation, R.id.recycle_view).size() == Math.min(10, gone));
        assertTrue(anyRow(rows(check, R.id.recycle_view), "100.00"));
        assertTrue(anyRow(rows(revocation, R.id.recycle_view), "100.00"));
        // No withdrawal was granted, so that list stays empty while the other two each show a
        // 100.00 row.
        assertTrue(rows(granted, R.id.recycle_view).isEmpty());
    }

    /** Revoking a waiting withdrawal gives the money back. */
    @Test
    public void revokingAWithdrawalGivesTheMoneyBack() {
        loginSeeded();
        credit(ME, 10600);
        withdraw("100");
        // The balance after one withdrawal of 100.00 plus fee is the baseline for the refund.
        String balance = balance(ME);
        Object id = withdrawals(ME).get(0).get("withdrawId");
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.ll_withdraw_sche);
        WithdrawScheduleActivity schedule = next(wallet, WithdrawScheduleActivity.class);
        View check = fragmentView(schedule, com.velsanix.fenlavex.fragment.WithdrawCheckFragment.class);
        waitFor(() -> !rows(check, R.id.recycle_view).isEmpty());
        ((RecyclerView) check.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.ll_look_detail).performClick();
        WithdrawScheduleDetailActivity detail = next(schedule, WithdrawScheduleDetailActivity.class);
        assertEquals("100.00", text(detail, R.id.tv_money));
        click(detail, R.id.tv_revocation);
        confirm(dialog());
        waitFor(detail::isFinishing);
        assertEquals("撤销成功", toast());
        // The row keeps its id, moves to status 3, and the full 106.00 returns to the balance.
        assertEquals(3, ((Number) withdrawals(ME).get(0).get("status")).intValue());
        assertEquals(id, withdrawals(ME).get(0).get("withdrawId"));
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(balance) + 106), balance(ME));
    }

    /** The main screen once the position arrived and the day's red packet is offered. */
    private static MainActivity redPacketOffered() {
        // Location, phone state and storage are granted up front, and the position comes from the
        // two system properties that clearInputs later removes.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("baidu.lat", "39.9");
        System.setProperty("baidu.lng", "116.4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offer dialog appears only once the position has arrived, so its showing marks that
        // point.
        waitFor(() -> dialog() != null && dialog().isShowing());
        return main;
    }

    /** After the position arrives, the day's red packet is offered, opened and credited; the records list it. */
    @Test
    public void dailyRedPacketIsOfferedOpenedAndCredited() throws Exception {
        String phone = newAccount();
        MainActivity main = redPacketOffered();
        // Opening the packet credits it, and the open screen starts once the answer arrives.
        dialog().findViewById(R.id.open).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        RedPacketOpenActivity open = next(main, RedPacketOpenActivity.class);
        // A fresh account's whole balance is the packet, so it must equal the "+" amount shown.
        String amount = balance(phone);
        assertEquals("+" + amount, text(open, R.id.money));
        click(open, R.id.enter_wallet);
        next(open, MyWalletActivity.class);
    }

    /** A second red packet on one day is refused and nothing more is credited. */
    @Test
    public void secondRedPacketOnOneDayIsRefused() throws Exception {
        String phone = newAccount();
        MainActivity first = redPacketOffered();
        Dialog offered = dialog();
        // A second main screen makes its own offer; the wait ensures a distinct, showing dialog is
        // the latest one.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> dialog() != offered && dialog().isShowing());
        // The first offer is opened and credited, and the balance after it is recorded.
        offered.findViewById(R.id.open).performClick();
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        next(first, RedPacketOpenActivity.class);
        String amount = balance(phone);
        // The second offer for the same day closes without starting a screen, and the balance
        // stays the same.
        dialog().findViewById(R.id.open).performClick();
        waitFor(() -> !dialog().isShowing());
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(amount, balance(phone));
    }

    /** The red packet records, from the me tab. */
    @Test
    public void redPacketRecordsListTheDaysPacket() throws Exception {
        String phone = newAccount();
        String packet = redPacket(phone);
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.red_packet_record_ll);
        RedPacketRecordActivity records = next(me, RedPacketRecordActivity.class);
        // A fresh account's only packet gives exactly one record, carrying its "+" amount.
        waitFor(() -> rows(records, R.id.recycle_view).size() == 1);
        assertTrue(anyRow(rows(records, R.id.recycle_view), "每日红包", "+" + packet));
    }

    /** The sign-in records, from the me tab. */
    @Test
    public void signInRecordsListThePastSignIns() {
        loginSeeded();
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        click(me, R.id.signin_record_ll);
        SignInRecordActivity records = next(me, SignInRecordActivity.class);
        // The seeded account has three past sign-ins; one shows a seeded place text.
        waitFor(() -> rows(records, R.id.recycle_view).size() == 3);
        assertTrue(anyRow(rows(records, R.id.recycle_view), "北京市朝阳区建国路88号"));
        assertFalse(anyRow(rows(records, R.id.recycle_view), "金额")); // no word stands where no amount is set
    }

    /** The points on the me tab. */
    @Test
    public void meTabShowsThePoints() {
        loginSeeded();
        HomeFraMeActivity me = tab(HomeFraMeActivity.class);
        // The seeded account has 30 points, shown on the me tab.
        waitFor(() -> text(me, R.id.tv_integral).equals("我的积分：30"));
    }

    /** The bank card is listed masked and deleted. */
    @Test
    public void bankCardIsListedAndDeleted() throws Exception {
        String phone = newAccount();
        // The card is stored straight at the backend, so the list has one card when it opens.
        call("user/updateBankInfo.do", "userName", phone, "userBankFullName", "朝阳支行", "userBankName", "中国银行",
                "userBankCardNo", "6216600000001234", "userBankAccountName", "张三");
        MyBankCardActivity cards = tab(MyBankCardActivity.class);
        waitFor(() -> rows(cards, R.id.recycle_view).size() == 1);
        // Only the last four digits stay readable; the rest show as masked groups.
        assertTrue(anyRow(rows(cards, R.id.recycle_view), "中国银行", "张三", "****  ****  ****  1234"));
        ((RecyclerView) cards.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.btnDelete).performClick();
        waitFor(() -> "删除成功".equals(toast()) && rows(cards, R.id.recycle_view).isEmpty());
        assertEquals("", backend.user(phone).get("userBankCardNo"));
    }

    /** A card added with the SMS check, tried again after a wrong code; the list hears of it. */
    @Test
    public void bankCardIsAddedWithTheSmsCheck() throws Exception {
        String phone = newAccount();
        MyBankCardActivity cards = tab(MyBankCardActivity.class);
        click(cards, R.id.right_img);
        AddBankActivity add = next(cards, AddBankActivity.class);
        // The number is typed with spaces and stored without them, as asserted at the end.
        type(add, R.id.bank_No, "6217 0000 0000 5678");
        type(add, R.id.account_name, "李四");
        click(add, R.id.check_bank);
        android.app.AlertDialog banks = (android.app.AlertDialog) dialog();
        // The third item of the bank list is picked, and its name is shown on the button.
        shadowOf(banks).clickOnItem(2);
        assertEquals("中国建设银行", text(add, R.id.check_bank));
        type(add, R.id.bankFullName, "望京支行");
        click(add, R.id.next_step);
        NewInputCodeActivity code = next(add, NewInputCodeActivity.class);
        waitFor(() -> backend.lastSmsCode(phone) != null && text(code, R.id.send_code).endsWith("秒后可重发"));
        // A five-digit code is refused, and the next button is enabled again so a second try is
        // possible.
        type(code, R.id.code_et, "12345");
        click(code, R.id.next_step);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(code.findViewById(R.id.next_step).isEnabled());
        type(code, R.id.code_et, backend.lastSmsCode(phone));
        click(code, R.id.next_step);
        waitFor(code::isFinishing);
        assertEquals("添加成功", toast());
        // The code screen's result is handed over by hand; the add screen then finishes and the
        // card list shows the new card.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(code).getResultCode(), null);
        assertTrue(add.isFinishing());
        waitFor(() -> anyRow(rows(cards, R.id.recycle_view), "中国建设银行", "李四", "5678"));
        Map<String, Object> user = backend.user(phone);
        assertEquals("6217000000005678", user.get("userBankCardNo"));
        assertEquals("望京支行", user.get("userBankFullName"));
    }

    /** The bank withdrawal screen (nothing starts it) shows the balance and card; the withdrawal confirmed by SMS is stored. */
    @Test
    public void bankWithdrawalShowsBalanceAndCardAndIsStored() throws Exception {
        loginSeeded();
        credit(ME, 10600);
        // A card stored at the backend for the seeded account is what the bank withdrawal screen
        // shows.
        call("user/updateBankInfo.do", "userName", ME, "userBankFullName", "建国路支行", "userBankName", "中国工商银行",
                "userBankCardNo", "6222020000009876", "userBankAccountName", "小邦");
        int before = withdrawals(ME).size();
        BalanceWithdrawalActivity w = tab(BalanceWithdrawalActivity.class);
        // The card number appears unmasked once the screen's data arrived, and the balance line
        // ends in a currency unit.
        waitFor(() -> text(w, R.id.bankNo).equals("6222020000009876"));
        assertTrue(text(w, R.id.money).endsWith("元"));
        type(w, R.id.withdrawals_moneyet, "100");
        click(w, R.id.commit_btn);
        NewInputCodeActivity code = next(w, NewInputCodeActivity.class);
        waitFor(() -> text(code, R.id.send_code).endsWith("秒后可重发"));
        type(code, R.id.code_et, backend.lastSmsCode(ME));
        click(code, R.id.next_step);
        waitFor(code::isFinishing);
        // The result intent is passed along with the code here, unlike the WeChat path, and the
        // screen then finishes.
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, shadowOf(code).getResultCode(),
                shadowOf(code).getResultIntent());
        waitFor(w::isFinishing);
        assertEquals("提现成功", toast());
        assertEquals(before + 1, withdrawals(ME).size());
        // The stored withdrawal carries the card number, and the count grows by one.
        assertEquals("6222020000009876", withdrawals(ME).get(0).get("bankCardNo"));
    }

    /** A card added from the bank withdrawal screen is shown there once the SMS check passes. */
    @Test
    public void bankWithdrawalShowsACardAddedFromIt() throws Exception {
        String phone = newAccount();
        BalanceWithdrawalActivity w = tab(BalanceWithdrawalActivity.class);
        // With no card yet, the card field shows its empty prompt, and clicking it opens the add
        // screen.
        waitFor(() -> text(w, R.id.bankNo).startsWith("暂没添加银行卡"));
        click(w, R.id.bankNo);
        AddBankActivity add = next(w, AddBankActivity.class);
        type(add, R.id.bank_No, "6217 0000 0000 5678");
        type(add, R.id.account_name, "李四");
        click(add, R.id.check_bank);
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(2);
        type(add, R.id.bankFullName, "望京支行");
        click(add, R.id.next_step);
        NewInputCodeActivity code = next(add, NewInputCodeActivity.class);
        waitFor(() -> backend.lastSmsCode(phone) != null && text(code, R.id.send_code).endsWith("秒后可重发"));
        type(code, R.id.code_et, backend.lastSmsCode(phone));
        click(code, R.id.next_step);
        // Passing the SMS check brings the new card onto the withdrawal screen, with the spaces
        // removed.
        waitFor(() -> text(w, R.id.bankNo).equals("6217000000005678"));
    }

    /** The bank withdrawal records. */
    @Test
    public void bankWithdrawalRecordsListTheWithdrawal() throws Exception {
        loginSeeded();
        credit(ME, 10600);
        // The withdrawal is stored straight at the backend, so both screens below must list it.
        call("user/saveWithdrawals.do", "userId", userId(ME), "withdrawAmount", "100", "bankCardNo", "6222020000009876",
                "bankName", "中国工商银行", "bankFullName", "建国路支行", "accountName", "小邦");
        BalanceWithdrawalDetailActivity records = tab(BalanceWithdrawalDetailActivity.class);
        waitFor(() -> anyRow(rows(records, R.id.recycle_view), "银行卡提现"));
        // The bank withdrawal screen also lists records, and the same row must appear there.
        BalanceWithdrawalActivity withdrawal = tab(BalanceWithdrawalActivity.class);
        waitFor(() -> anyRow(rows(withdrawal, R.id.recycle_view), "银行卡提现"));
    }
}
