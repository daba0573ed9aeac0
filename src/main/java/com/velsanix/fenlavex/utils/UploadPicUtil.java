/*
 * Uploads a queue of picture files to OSS one at a time under fresh random keys. It then posts a
 * JSON list to a server URL, with each entry holding a key, its file name, a shared description
 * and the user's id and phone. upload resets the name list, shows the progress dialog and starts
 * ossUpload, which recurses from each success callback until the queue is empty and then posts a
 * completion message. mHandler, on the thread that initialized the class, updates the dialog,
 * sends the keys through uploadKeyToServer and calls the listener. setContent supplies the
 * description that is read when the keys are sent.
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

/**
 * 上传图片封装
 */
public class UploadPicUtil {

    /**
     * Same message codes as UploadFileUtil, but this handler acts only on progress, completion and failure.
     */
    private static final int MESSAGE_PROGRESS = 0;
    private static final int MESSAGE_COMPLETED =1 ;
    private static final int MESSAGE_FAILURE =2 ;
    private static final int MESSAGE_SUCCESS =3 ;

    /**
     * State of the latest upload call, overwritten by each call.
     */
    private static OnResponseHandler mListener;
    private static ProgressDialog mProgressDialog;
    private static String mUrl;

    static int i = 0;
    /**
     * Object keys of the uploaded files, in queue order, cleared at the start of each non-empty
     * batch.
     */
    static List<String> successKeyList = new ArrayList<>();
    /**
     * File names kept index-aligned with successKeyList: whenever a path is skipped its name is
     * dropped, so name i belongs to key i.
     */
    private static List<String> mFileNames = new ArrayList<>();
    /**
     * Sent as picDesc with every key; it stays set across batches until setContent is called
     * again.
     */
    private static String mContent;//内容

    public static void upload(Context context, List<String> filePaths, String url,
                              OnResponseHandler listener) {
        UploadPicUtil.mListener = listener;
        // Cleared first, so names from an earlier batch cannot shift the alignment with the new
        // keys.
        mFileNames.clear();
        for (String path : filePaths) {
            String fileName = FileUtils.getFileName(path);
            mFileNames.add(fileName);
        }
        mUrl = url;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIcon(R.mipmap.logo);
        mProgressDialog.setTitle(UIUtils.getString(R.string.uploading));
        mProgressDialog.setMessage(UIUtils.getString(R.string.please_wait));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();

        // An empty list returns here with no completion message, so neither the server post nor
        // onCompleted runs.
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }
        successKeyList.clear();
        ossUpload(filePaths);
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that first loads
     * this class.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PROGRESS:
                    int currrentSize = msg.arg1;
                    int totalSize = msg.arg2;
                    mProgressDialog.setMax(100);
                    // Example: 1,500 of 6,000 bytes gives 150,000 / 6,000 = 25 percent; the long
                    // multiply keeps large byte counts from overflowing int.
                    mProgressDialog.setProgress((int) ((long) currrentSize * 100 / totalSize));
                    break;
                case MESSAGE_COMPLETED:
                    // The keys are handed to the server post before the dialog closes. onCompleted
                    // takes no argument and gets nothing of the post's result, which only shows as
                    // a toast.
                    uploadKeyToServer();
                    mProgressDialog.dismiss();
                    mListener.onCompleted();
                    break;
                case MESSAGE_FAILURE:
                    mProgressDialog.dismiss();
                    ToastUtil.show("上传失败");
                    break;
            }
        }
    };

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
                // The name removed sits at index successKeyList.size(), which is where the current
                // path's name lies among names not yet matched to a key. Example: names [a, x, c]
                // for paths [a, "", c]. After a succeeds the size is 1, so x is removed, leaving
                // [a, c], and c's key then lands at index 1 beside its name.
                mFileNames.remove(successKeyList.size());
                ossUpload(urls);
            } else {
                File file = new File(url);
                if (file!=null &&file.exists()) {
                    String suffix = FileUtils.getSuffix(file);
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
                            // Only the path is removed on success; its name stays at the index
                            // that its new key takes.
                            urls.remove(0);
                            successKeyList.add(objectKey);
                            mHandler.sendEmptyMessage(MESSAGE_SUCCESS);
                            ossUpload(urls);
                        }

                        @Override
                        public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                            // The chain ends here, so uploadKeyToServer and onCompleted never run
                            // for this batch; the handler closes the dialog and shows the failure.
                            mHandler.sendEmptyMessage(MESSAGE_FAILURE);
                        }
                    });
                } else {
                    urls.remove(0);
                    // The same alignment step, for a path with no file on disk.
                    mFileNames.remove(successKeyList.size());
                    ossUpload(urls);
                }
            }
        }
    }

    /**
     * It is read only when the keys are sent, so it must be set before the batch completes to
     * reach this batch.
     */
    public static void setContent(String content) {
        mContent = content;
    }

    /**
     * Builds one map per uploaded key, pairing key i with file name i, the description and the
     * current user's id and phone, then posts the JSON list to the URL given to upload. User info
     * is read when the keys are sent.
     */
    private static void uploadKeyToServer() {
        NetworkManager<Void> networkManager = new NetworkManager<>();
        List<Map<String,Object>> jsonList = new ArrayList<>();
        UserBean userBean = BaseApplication.getInstance().getUserinfo();
        int userId = userBean.getUserId();
        String userName = userBean.getPhone();
        for (int i = 0; i < successKeyList.size(); i++) {
            Map<String,Object> map = new HashMap<>();
            map.put("picDesc",mContent);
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
     * Called on mHandler's thread after the keys are handed to the server post; it is not called
     * after a failed upload or for an empty list.
     */
    public interface OnResponseHandler {
        void onCompleted();
    }
}
