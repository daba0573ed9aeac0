/*
 * Drives the main screen's red-packet flow, device push registration, storage-position reporting
 * and in-app update. The red-packet flow needs a set order: showRedPacketDialog builds the dialog
 * and stores it in the dialog field, the open button calls listener.onOpenRedPacket, and
 * openRedPacket's result dismisses that same dialog. checkVersion compares the server's version
 * code with the installed one and, when the server's is higher, shows a dialog whose confirm
 * button starts downloadApk. downloadApk shows a progress dialog fed by DownloadManager callbacks
 * and opens the package installer once a save path is reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velsanix.fenlavex.MyApplication;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.RedPacketDialogBuilder;
import com.fenlavex.network.ApiManager;
import com.fenlavex.network.download.DownState;
import com.fenlavex.network.download.DownloadCallback;
import com.fenlavex.network.download.DownloadInfo;
import com.fenlavex.network.download.DownloadManager;
import com.fenlavex.network.entity.model.RedPacketModel;
import com.fenlavex.network.entity.model.RegisterIdModel;
import com.fenlavex.network.entity.model.VersionModel;
import com.fenlavex.network.entity.network.BaseResult;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.JudgetodayHongBaoRequest;
import com.fenlavex.network.entity.request.StoragePositionRequest;
import com.fenlavex.network.entity.request.UsertodayHongBaoRequest;
import com.fenlavex.network.entity.request.VersionRequest;

import java.io.File;

public class MainPresenter {

    private RedPacketCallback listener;
    private Context context;
    /**
     * Holds the update dialog's layout so that onProgress can look up the percent and size labels
     * on each call.
     */
    View dialogView;
    /**
     * The red-packet dialog, set by showRedPacketDialog and dismissed by openRedPacket's result
     * and by a click on the dialog_red_packet view.
     */
    private AlertDialog dialog;
    int counter = 0;

    public MainPresenter(RedPacketCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void reportStoragePosition(final StoragePositionRequest request) {
        ApiManager.getInstance().reportStoragePosition(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult httpResult) {
                        if (!httpResult.getStatus()) {
                            listener.onMessage(httpResult.getMessage());
                        } else {
                            listener.onError(httpResult.getMessage());
                        }
                    }
                }, context));
    }

    /**
     * 查询是否有可领取的红包
     */
    public void checkTodayRedPacket(JudgetodayHongBaoRequest request) {
        // The request goes to checkTodayRedPacket unchanged; the answer comes back as
        // HttpResult<Integer>.
        ApiManager.getInstance().checkTodayRedPacket(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<Integer>>() {
                    @Override
                    public void onResult(HttpResult<Integer> httpResult) {
                        if (!httpResult.getStatus()) {
                            listener.onWarning(httpResult.getMessage());
                        } else {
                            // On success the Integer from getData goes to onCount; a failure goes
                            // to onWarning.
                            listener.onCount(httpResult.getData());
                        }
                    }
                }, context));
    }

    /**
     * 打开红包
     */
    public void openRedPacket(UsertodayHongBaoRequest request) {
        ApiManager.getInstance().fetchTodayRedPacket(request, new ApiSubscriber<>(
                new ApiCallback<HttpResult<RedPacketModel>>() {
                    @Override
                    public void onResult(HttpResult<RedPacketModel> httpResult) {
                        if (!httpResult.getStatus()) {
                            listener.onInfo(httpResult.getMessage());
                        } else {
                            listener.onLoaded(httpResult.getData());
                        }
                        // Runs after either outcome, so the packet dialog closes whether opening
                        // succeeded or not. The dialog must already have been set by
                        // showRedPacketDialog.
                        dialog.dismiss();
                    }
                }, context));
    }

    /**
     * 展示红包
     */
    public void showRedPacketDialog(Activity activity) {
        View view = createRedPacketView(activity);
        // The builder receives the inflated view, and its dialog is kept in the field that
        // openRedPacket and the click handler dismiss.
        dialog = new RedPacketDialogBuilder(activity, view).dialog;
    }

    /**
     * 生成红包视图
     */
    private View createRedPacketView(Activity activity) {
        // Inflated with a null parent, so the root view's layout attributes are not resolved
        // against any container.
        View rview = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.dialog_red_packet, null);
        // The open button's id is taken from the com.hyphenate.easeui R class, while the other id
        // comes from the app's own R.
        ImageView open = (ImageView) rview.findViewById(com.hyphenate.easeui.R.id.open);
        rview.findViewById(R.id.dialog_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is read when the click happens, so it refers to the dialog that
                // showRedPacketDialog stored after this view was built.
                dialog.dismiss();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; the open request itself is sent through
                // openRedPacket.
                listener.onOpenRedPacket();
            }
        });
        return rview;
    }

    /**
     * 版本更新
     */
    public void checkVersion(Activity activity) {
        VersionRequest versionRequest=new VersionRequest();
        // The group id is sent as the literal "andriod_version", with the same spelling as
        // VersionModel's andriod_ fields.
        versionRequest.dictGroupId="andriod_version";
        ApiManager.getInstance().checkVersion(versionRequest,new ApiSubscriber<>(new
                ApiCallback<HttpResult<VersionModel>>() {
                    @Override
                    public void onResult(HttpResult<VersionModel> result) {
                        // Logs the raw data before the status is checked, so failed responses are
                        // logged too.
                        Logger.logError(String.valueOf(result.getData()));
                        if (!result.getStatus()) {
                            listener.onInfo(result.getMessage());
                        } else {
                            VersionModel versionModel=result.getData();
                            // If the download URL or the version code is missing, the check ends
                            // silently.
                            if(TextUtils.isEmpty(versionModel.andriod_download_url)||TextUtils.isEmpty(versionModel.andriod_version_code)){
                                return;
                            }
                            // Example: a server code "12" against an installed version code of 11
                            // shows the update dialog, while 11 or lower does nothing.
                            int versionCode=Integer.parseInt(versionModel.andriod_version_code);
                            int currentVersionCode= AppUtils.getVersionCode(MyApplication.getInstance());
                            Logger.logError(versionCode+"");
                            Logger.logError(currentVersionCode+"");
                            if(versionCode>currentVersionCode){
                                showUpdateDialog(versionModel, activity);
                            }
                        }
                    }
                },context));
    }

    private void showUpdateDialog(final VersionModel versionModel, final Activity mActivity) {
        AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        // The dialog cannot be cancelled and has only a positive button, so confirming, which
        // starts the download, is the only way to close it.
        dialog.setCancelable(false);
        dialog.setTitle(R.string.app_update_title);
        // The message is set only when a description exists; otherwise the dialog shows just the
        // title.
        if (!TextUtils.isEmpty(versionModel.andriod_desc))
            dialog.setMessage(versionModel.andriod_desc);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.confirm), new DialogInterface.OnClickListener()  {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadApk(mActivity,versionModel,"ssb.apk");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    private void downloadApk(Activity activity, final VersionModel versionModel, String name_apk) {
        try {
            // The file name is fixed here, and the same File supplies both the download save path
            // and the FileProvider uri, so the two point to one location.
            final File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ssb.apk");
            android.support.v7.app.AppCompatDialog hdialog=new android.support.v7.app.AppCompatDialog(activity);
            // The progress dialog cannot be cancelled by the user; only the download callbacks or
            // the cancel label close it.
            hdialog.setCancelable(false);
            dialogView=hdialog.getLayoutInflater().inflate(R.layout.dialog_update,null);
            int width=AppUtils.getScreenWidth(activity);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, with a weight of 17. The width is then
            // replaced by the screen width, and the height is kept as wrap content.
            LinearLayout.LayoutParams parames=new LinearLayout.LayoutParams(-1,-2,17.0F);
            parames.width=width;
            parames.height= LinearLayout.LayoutParams.WRAP_CONTENT;
            hdialog.setContentView(dialogView,parames);
            final ContentLoadingProgressBar progressBar=(ContentLoadingProgressBar) dialogView.findViewById(R.id.dialog_update_progressbar);
            final TextView cancel=(TextView) dialogView.findViewById(R.id.dialog_update_cancel);
            cancel.setVisibility(View.GONE);
            final DownloadCallback<DownloadInfo> downloadCallback = new DownloadCallback<DownloadInfo>() {
                @Override
                public void onNext(DownloadInfo downloadInfo) {
                    // The installer starts only when the reported info has a save path; an onNext
                    // without one changes nothing.
                    if(!TextUtils.isEmpty(downloadInfo.getSavePath())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK lets the installer activity start in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                            Uri apkUri =
                                    FileProvider.getUriForFile(activity, "com.velsanix.fenlavex.fileprovider", apkFile);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.parse("file://" + downloadInfo.getSavePath()), "application/vnd.android.package-archive");
                        }
                        activity.startActivity(intent);
                        hdialog.dismiss();
                    }
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onCompleted() {
                    // The dialog also closes on completion, so it disappears whether or not onNext
                    // already launched the installer.
                    hdialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    hdialog.dismiss();
                    // On error the progress dialog closes and the exception message appears in a
                    // short toast.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onProgress(long progress, long total) {
                    // Progress and total are cast to int to fit the progress bar API.
                    progressBar.setMax((int) total);
                    progressBar.setProgress((int) progress);
                    // Example: 512 of 2048 bytes gives 25.0, shown as "25%"; the int cast
                    // truncates, so 99.9 shows "99%".
                    double percent=(double)progress/total*100;
                    ((TextView)dialogView.findViewById(R.id.dialog_update_percent))
                            .setText((int)percent+"%");
                    ((TextView)dialogView.findViewById(R.id.dialog_update_size))
                            .setText(CacheManager.formatSize(progress)+"/"+CacheManager.formatSize(total));
                }
            };
            // The download info carries the server URL, the fixed save path and the callback
            // above, which DownloadManager calls as the download proceeds.
            DownloadInfo info = new DownloadInfo(versionModel.andriod_download_url);
            info.setSavePath(apkFile.getAbsolutePath());
            info.setCallback(downloadCallback);
            // The download starts before the dialog is shown, so early progress updates write into
            // dialogView's labels while they are still off screen.
            DownloadManager.getInstance().download(info);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While the download is in the START or DOWN state, a click cancels it through
                    // DownloadManager; in any other state it only closes the dialog.
                    if(info.getState() == DownState.START || info.getState() == DownState.DOWN){
                        DownloadManager.getInstance().cancel(info);
                    }else{
                        hdialog.dismiss();
                    }
                }
            });
            hdialog.show();
        }catch (Exception e){
            // Any exception while building the dialog or starting the download is recorded as an
            // event and not rethrown, so no update dialog appears.
            EventTracker.recordStart("VersionUpdate", "\u66f4\u65b0\u95ee\u9898");
        }
    }

    /**
     * 向服务器推送设备id,用于消息推送
     * @param registrationId 设备注册id
     **/
    public void registerPushId(String registrationId) {
        ApiManager.getInstance().registerDevice(registrationId,new ApiSubscriber<>(
                new ApiCallback<BaseResult<RegisterIdModel>>() {
                    @Override
                    public void onResult(BaseResult<RegisterIdModel> baseResult) {
                        // The outcome is only logged; the listener is not told.
                        if(baseResult.isSucc()){
                            Logger.logError("pushsucc");
                        }else{
                            Logger.logError("pusherr:"+baseResult.message);
                        }
                    }
                },context));
    }
}
