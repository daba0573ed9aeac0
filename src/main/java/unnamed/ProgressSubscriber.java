package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * An ApiSubscriber that shows a modal "loading" dialog over the screen while the request runs.
 */
public class ProgressSubscriber<T> extends ApiSubscriber<T> {
    private ProgressDialog dialog;

    public ProgressSubscriber(ApiCallback<T> callback, Context context) {
        super(callback, context);
    }

    @Override
    public void onStart() {
        // A dialog needs a window, so only an Activity context gets one.
        if (context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }
}
