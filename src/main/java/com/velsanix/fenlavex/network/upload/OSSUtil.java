package com.velsanix.fenlavex.network.upload;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.velsanix.fenlavex.utils.UIUtils;

/**
 * Holds the OSS client of the bucket whose files the app shows as http://oss-bucket.example/KEY.
 */
public final class OSSUtil {
    private static final String ENDPOINT = "http://oss-bucket.example";
    private static final String BUCKET = "oss-bucket";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static OSS oss;

    private OSSUtil() {
    }

    private static synchronized OSS client() {
        if (oss == null) {
            oss = new OSSClient(UIUtils.getContext(), ENDPOINT,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        }
        return oss;
    }

    /**
     * Uploads the file at localFilePath under objectKey in the background; handler hears on a
     * worker thread.
     */
    public static void putObjects(String objectKey, String localFilePath, PutObjectSamples.OnResponseHandler handler) {
        new PutObjectSamples(client(), BUCKET, objectKey, localFilePath).asyncPutObject(handler);
    }
}
