package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads local files to the OSS bucket whose files the app shows as http://oss-bucket.example/KEY.
 * Uploads run one after another; the callbacks come on the main thread. A failed upload is told
 * to the user and ends the run.
 */
public final class UploadManager {
    private static final String ENDPOINT = "http://oss-bucket.example";
    private static final String BUCKET = "oss-bucket";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static OSS oss;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface UploadCallback {
        /** uploadFiles: the keys of every file uploaded. */
        void onAllUploaded(List<String> keys);

        /** uploadFile: the file is uploaded. */
        void onComplete();
    }

    private UploadManager() {
    }

    private static OSS client(Context context) {
        if (oss == null) {
            oss = new OSSClient(context.getApplicationContext(), ENDPOINT,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        }
        return oss;
    }

    private static void put(final Context context, String key, String path, final Runnable done) {
        client(context).asyncPutObject(new PutObjectRequest(BUCKET, key, path),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        MAIN.post(done);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException e, ServiceException se) {
                        Logger.logError("upload failed: " + (e != null ? e : se));
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /** Uploads one file under the caller's key, then calls onComplete. */
    public static void uploadFile(Context context, String objectKey, String localPath, final UploadCallback callback) {
        put(context, objectKey, localPath, new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }

    /**
     * Uploads each existing file under the key "alioss_" + a UUID + its suffix, then calls
     * onAllUploaded with the keys. url is not used.
     */
    public static void uploadFiles(Context context, List<String> localPaths, String url, UploadCallback callback) {
        uploadNext(context, new ArrayList<>(localPaths), new ArrayList<String>(), callback);
    }

    private static void uploadNext(final Context context, final List<String> paths, final List<String> keys,
                                   final UploadCallback callback) {
        if (paths.isEmpty()) {
            callback.onAllUploaded(keys);
            return;
        }
        String path = paths.remove(0);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            uploadNext(context, paths, keys, callback);
            return;
        }
        final String key = "alioss_" + CommonUtils.randomUuid() + FileUtil.getFileSuffix(new File(path));
        put(context, key, path, new Runnable() {
            @Override
            public void run() {
                keys.add(key);
                uploadNext(context, paths, keys, callback);
            }
        });
    }
}
