/*
 * Uploads a queue of local files to OSS one at a time, each under a fresh random key, while a
 * horizontal progress dialog is shown, and hands the collected keys to the caller's
 * OnResponseHandler. upload fills the shared static state and starts ossUpload. ossUpload takes
 * the head path, uploads it and, from the success callback, recurses on the rest. Upload callbacks
 * only post messages to mHandler, which updates or closes the dialog and calls the listener on the
 * handler's thread. uploadSingleFile uses the same handler, dialog and listener fields, so any new
 * call replaces the dialog and listener of one still running.
 */
package com.velsanix.fenlavex.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.model.ResultModel;
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.network.NetworkManager;
import com.velsanix.fenlavex.network.upload.OSSUtil;
import com.velsanix.fenlavex.network.upload.PutObjectSamples;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFileUtil {

    /**
     * Message codes for mHandler. Progress carries the current and total bytes in arg1 and arg2.
     * Completion reads the static key list, not msg.obj.
     */
    private static final int MESSAGE_PROGRESS = 0;
    private static final int MESSAGE_COMPLETED =1 ;
    private static final int MESSAGE_FAILURE =2 ;
    private static final int MESSAGE_SUCCESS =3 ;

    /**
     * Listener, dialog and target URL of the latest call; each call overwrites them, so only the
     * newest caller is notified.
     */
    private static OnResponseHandler mListener;
    private static ProgressDialog mProgressDialog;
    private static String mUrl;

    static int i = 0;
    /**
     * Object keys of the files that uploaded, in queue order. The completion message hands this
     * same list instance to the listener, so a later batch clearing it also empties the caller's
     * reference.
     */
    static List<String> successKeyList = new ArrayList<>();
    private static List<String> mFileNames = new ArrayList<>();

    public static void upload(Context context, List<String> filePaths, String url,
                              OnResponseHandler listener) {
        UploadFileUtil.mListener = listener;
        for (String path : filePaths) {
            String fileName = FileUtils.getFileName(path);
            mFileNames.add(fileName);
        }
        mUrl = url;
        // The dialog is shown before the empty check. An empty list completes at once with no
        // keys, which dismisses the dialog.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIcon(R.mipmap.logo);
        mProgressDialog.setTitle("正在上传...");
        mProgressDialog.setMessage("请稍后...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();

        if (filePaths == null || filePaths.size() == 0) {
            successKeyList.clear();
            ossUpload(new ArrayList<String>());
            return;
        }
        // Cleared before starting so that keys from an earlier batch do not reach this listener.
        successKeyList.clear();
        ossUpload(filePaths);
    }

    /**
     * Created at class initialization with no looper argument, so it binds to the looper of the
     * thread that first loads this class; every dialog and listener call runs on that thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PROGRESS:
                    int currrentSize = msg.arg1;
                    int totalSize = msg.arg2;
                    // The dialog shows a percentage, current*100/total, computed in long. A
                    // position of 30,000,000 bytes times 100 is 3,000,000,000, which would
                    // overflow int.
                    mProgressDialog.setMax(100);
                    mProgressDialog.setProgress((int) ((long) currrentSize * 100 / totalSize));
                    break;
                // Completion is sent only once the queue is empty, so this runs once per batch
                // after every path was tried; a failed upload never gets here.
                case MESSAGE_COMPLETED:
                    mProgressDialog.dismiss();
                    mListener.onCompleted(successKeyList);
                    break;
                // Sent once per uploaded file, so three files give three onSuccess calls, each
                // before the next file starts and all before onCompleted.
                case MESSAGE_SUCCESS:
                    mListener.onSuccess();
                    mProgressDialog.dismiss();
                    break;
                // On failure only the dialog and a toast react; the listener is not told.
                case MESSAGE_FAILURE:
                    mProgressDialog.dismiss();
                    ToastUtil.show("上传失败");
                    break;
            }
        }
    };

    /**
     * Consumes urls from the head, removing each entry once it is handled; upload passes the
     * caller's own list, so that list is emptied. Blank paths and paths with no file on disk are
     * dropped and skipped at once. An existing file recurses only from its success callback, so
     * files go up strictly one after another. Example: [a, "", b] uploads a, skips the blank,
     * uploads b, then sends completion with two keys.
     */
    private static void ossUpload(final List<String> urls) {
        if (urls.size() <= 0) {
            Message message = Message.obtain();
            message.what = MESSAGE_COMPLETED;
            message.obj = successKeyList;
            mHandler.sendMessage(message);
        } else {
            String url = urls.get(0);
            if (TextUtils.isEmpty(url)) {
                urls.remove(0);
                ossUpload(urls);
            } else {
                File file = new File(url);
                if (file != null && file.exists()) {
                    String suffix = FileUtils.getSuffix(file);
                    // A key is alioss_ plus a fresh UUID plus the file's suffix, so two uploads of
                    // the same file get different keys.
                    final String objectKey = "alioss_" + TextUtil.getUUID() + suffix;//注意后缀

                    OSSUtil.putObjects(objectKey, url, new PutObjectSamples.OnResponseHandler() {
                        @Override
                        public void onProgress(long currentSize, long totalSize) {
                            Message message = Message.obtain();
                            message.what = MESSAGE_PROGRESS;
                            message.arg1 = (int) currentSize;
                            message.arg2 = (int) totalSize;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess(PutObjectResult result) {
                            urls.remove(0);
                            successKeyList.add(objectKey);
                            mHandler.sendEmptyMessage(MESSAGE_SUCCESS);
                            ossUpload(urls);
                        }

                        @Override
                        public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                            // The chain stops here. Remaining paths stay in the list, and the
                            // handler closes the dialog and shows the failure.
                            mHandler.sendEmptyMessage(MESSAGE_FAILURE);
                        }
                    });
                } else {
                    urls.remove(0);
                    ossUpload(urls);
                }
            }
        }
    }

    private static void uploadKeyToServer() {
        NetworkManager<Void> networkManager = new NetworkManager<>();
        List<Map<String,Object>> jsonList = new ArrayList<>();
        UserBean userBean = BaseApplication.getInstance().getUserinfo();
        int userId = userBean.getUserId();
        String userName = userBean.getPhone();
        for (int i = 0; i < successKeyList.size(); i++) {
            Map<String,Object> map = new HashMap<>();
            map.put("key",successKeyList.get(i));
            map.put("picName",mFileNames.get(i));
            map.put("userId",userId);
            map.put("userName",userName);
            jsonList.add(map);
        }
        String json = JsonUtils.toJson(jsonList);
        System.out.println("json key: " + json);
        networkManager.post(json,
                mUrl, ResultModel.class, new ResponseListener<ResultModel>() {
                    @Override
                    public void onSuccessResult(ResultModel resultObject) {
                        ToastUtil.show("上传成功");
                    }

                    @Override
                    public void onFailureResult(int resultCode) {
                        ToastUtil.show("上传失败");
                    }
                });
    }

    /**
     * 单文件上传，需指定key
     * @param key alioss_1234.jpg
     */
    public static void uploadSingleFile(Context context,final String key, String tempPath,OnResponseHandler
            handler) {
        // Uploads one file under the caller's key, with no queue. Success reaches the listener; a
        // failure closes the dialog and shows 上传失败.
        mListener = handler;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIcon(R.mipmap.logo);
        mProgressDialog.setTitle("正在上传...");
        mProgressDialog.setMessage("请稍后...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();

        // The caller's key is used unchanged. Success posts a single success message and no
        // completion, so onCompleted is never called on this path.
        OSSUtil.putObjects(key, tempPath, new PutObjectSamples.OnResponseHandler() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
                Message message = Message.obtain();
                message.what = MESSAGE_PROGRESS;
                message.arg1 = (int) currentSize;
                message.arg2 = (int) totalSize;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(PutObjectResult result) {
                System.out.println("上传成功");
                mHandler.sendEmptyMessage(MESSAGE_SUCCESS);
            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                System.out.println("上传失败");
                mHandler.sendEmptyMessage(MESSAGE_FAILURE);
            }
        });
    }

    /**
     * Callbacks for upload and uploadSingleFile, run on mHandler's thread.
     */
    public interface OnResponseHandler {
        void onCompleted(List<String> keyList);
        void onSuccess();
    }
}
