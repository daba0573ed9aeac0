/*
 * Loads a partner app's download entry through ApiManager and hands it to QrDownloadCallback, and
 * builds the dialog that offers the download. The dialog shows dictName in its question and, when
 * the download button is pressed, opens dictValue with an ACTION_VIEW intent. Cancel has no
 * listener, so it only closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.QrdownloadModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.QrdownloadRequest;

/**
 * The download entry of a partner app (name, package, start activity, download address), and
 * the offer to download it when it is not installed.
 */
public class UpdateDialogPresenter {

    private QrDownloadCallback view;

    private Context context;

    public UpdateDialogPresenter(QrDownloadCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadQrDownload(QrdownloadRequest request) {
        ApiManager.getInstance().fetchQrDownload(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<QrdownloadModel>>() {
                    @Override
                    public void onResult(HttpResult<QrdownloadModel> result) {
                        // A true status hands the model to onLoaded; otherwise onError gets the
                        // server's message.
                        if (result.getStatus()) {
                            view.onLoaded(result.getData());
                        } else {
                            view.onError(result.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * Asks whether to download the app; yes opens its download address (dictValue).
     */
    public void showUpdateDialog(final QrdownloadModel model, final Activity activity) {
        // The dialog is built on the activity passed in rather than on the stored context, because
        // a dialog needs an activity window to attach to.
        new AlertDialog.Builder(activity)
                .setMessage("尚未安装" + CommonUtils.emptyToDash(model.dictName) + "，是否下载？")
                .setNegativeButton("取消", null)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The address is parsed as given. If no installed app handles the
                        // resulting URI, startActivity throws ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.dictValue)));
                    }
                }).show();
    }
}
