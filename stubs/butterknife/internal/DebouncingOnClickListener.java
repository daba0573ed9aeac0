// Stand-in for butterknife.internal.DebouncingOnClickListener (runtime of com.jakewharton:butterknife):
// passes a click on to doClick, and ignores further clicks on the same view until the main thread
// has handled its pending messages.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private boolean enabled = true;
    private final Runnable enable = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(enable);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
