// Stand-in for butterknife.internal.DebouncingOnClickListener (runtime of com.jakewharton:butterknife):
// passes a click on to doClick, and ignores further clicks until the main thread has handled
// its pending messages.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(ENABLE);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
