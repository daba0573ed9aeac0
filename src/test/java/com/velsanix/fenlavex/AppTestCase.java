package com.velsanix.fenlavex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlavex.network.ApiManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.LoginPresenter;
import unnamed.PaymentStatusCallback;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which the JVM proxy settings point
 * every plain http request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws java.io.IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
    }

    @Before
    public void loggedOut() {
        LoginPresenter.logout2();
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
}
