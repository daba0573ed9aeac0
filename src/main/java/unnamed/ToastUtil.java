/*
 * Shows short toasts, either with a given context or, through showToast, with BaseApp's context
 * for callers that have none.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.fenlavex.network.BaseApp;

/**
 * Short toasts; showToast uses the application context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(BaseApp.getContext(), message);
    }
}
