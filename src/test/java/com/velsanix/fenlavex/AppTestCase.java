package com.velsanix.fenlavex;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velsanix.fenlavex.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.WeChatSns;
import unnamed.LoginPresenter;
import unnamed.PaymentStatusCallback;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which the JVM proxy settings point
 * every plain http request at, and WeChat's sign-in stand-in, which the https proxy and trust store
 * settings reach.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer backend;
    /** seed.json's publishFee, in cents. */
    protected static final long PUBLISH_FEE = 500;
    private static final AtomicInteger PHONES = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(WeChatSns.start(0).port()));
            System.setProperty("javax.net.ssl.trustStore", WeChatSns.KEYSTORE);
            System.setProperty("javax.net.ssl.trustStorePassword", WeChatSns.PASSWORD);
        }
    }

    @Before
    public void loggedOut() {
        LoginPresenter.logout2();
    }

    /** A drag from high on the list to low, as a finger pulls it down. */
    protected static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, from = 10, to = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Drops ApiManager's cached clients, whose pooled connections go to the proxy they first used. */
    protected static void dropClients() {
        for (String name : new String[]{"appService", "legacyAppService", "mobService"}) {
            ReflectionHelpers.setStaticField(com.fenlavex.network.ApiManager.class, name, null);
        }
    }

    /** Lets answers still on their way land in this test rather than in the next one. */
    @After
    public void settle() {
        final int[] turns = new int[1];
        waitFor(() -> ++turns[0] == 10);
    }

    /** Lets the main looper run, with the network answering, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Logs in through the app's own presenter, as LoginActivity does. */
    protected static void login(String phone, String password) {
        final boolean[] done = new boolean[1];
        new LoginPresenter(new PaymentStatusCallback() {
            @Override
            public void onDone() {
                done[0] = true;
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        }, org.robolectric.RuntimeEnvironment.getApplication()).login2(phone, password);
        waitFor(() -> done[0]);
    }

    protected static void loginSeeded() {
        login("13800000000", "abc123");
    }

    /** Starts the activity the given one asked for, with the same intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A phone number no test has used yet in this JVM (the backend stand-in keeps its users for the whole JVM). */
    protected static String newPhone() {
        return String.format("1371%07d", PHONES.incrementAndGet());
    }

    /** One call to the stand-in, past the proxy, as a fixture (another user's doing, or what the server already holds). */
    protected static JsonObject call(String path, Object... keysAndValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/ssb-app/" + path)
                    .openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            JsonObject answer = new Gson().fromJson(buf.toString("UTF-8"), JsonObject.class);
            assertTrue(path + ": " + answer, answer.get("Success").getAsBoolean());
            return answer;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a fresh account (password 123456) with the stand-in, invited by parent when given; its phone. */
    protected static String register(String parent) {
        String phone = newPhone();
        call("user/sendSmsCode1.do", "mobile", phone, "mobileAvailable", "false");
        call("user/recommendToRegister1.do", "mobile", phone, "password", "123456",
                "content", backend.lastSmsCode(phone), "userParentId", parent == null ? "" : parent);
        return phone;
    }

    /** Credits the account in the stand-in: only test code makes money, since nothing is paid here. */
    protected static void credit(String phone, long cents) {
        synchronized (backend) {
            Map<String, Object> account = storedUser(phone);
            account.put("balance", (Long) account.get("balance") + cents);
        }
    }

    /** The stand-in's own account of that phone, for what only test code may do to it (its accessors give copies). */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> storedUser(String phone) {
        return ((Map<String, Map<String, Object>>) ReflectionHelpers.getField(backend, "byPhone")).get(phone);
    }

    /** The stand-in's own rows of a table, for what only test code may do to them (its accessors give copies). */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> stored(String table) {
        return ((Map<String, List<Map<String, Object>>>) ReflectionHelpers.getField(backend, "tables")).get(table);
    }

    /** Marks the stand-in's stored WeChat order paid, as only the payment service could. */
    protected static void pay(Map<String, Object> order) {
        synchronized (backend) {
            for (Map<String, Object> o : stored("orders")) if (o.get("outTradeNo").equals(order.get("outTradeNo"))) o.put("tradeState", "SUCCESS");
        }
    }

    /** The payment result as WeChat hands it to the app's WXPayEntryActivity, through the served SDK's channel. */
    protected static WXPayEntryActivity payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = b;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /** The WeChat app, as a package in the package manager, where the app looks before it pays. */
    protected static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    protected static String userId(String phone) {
        return String.valueOf(backend.user(phone).get("userId"));
    }

    /** The tab screen as MainActivity's tab spec starts it. */
    protected static <T extends Activity> T tab(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** A screen the host starts, with what it posted at its start run. */
    protected static <T extends Activity> T host(Class<T> type) {
        T activity = tab(type);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Presses the positive button of the dialog (a support or a platform AlertDialog). */
    protected static void confirm(Dialog dialog) {
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The TextView under v showing exactly this text, or null. */
    protected static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The rows a shown list holds once its first row is laid out; 0 before. */
    protected static int rows(RecyclerView list) {
        return list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0 && row(list, 0) != null
                ? list.getAdapter().getItemCount() : 0;
    }

    /** The row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
