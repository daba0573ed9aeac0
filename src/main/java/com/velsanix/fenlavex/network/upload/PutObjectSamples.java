/*
 * Uploads one local file to an object storage bucket and forwards its progress and outcome to a
 * caller's handler. An instance holds the client, bucket, key and file path. asyncPutObject builds
 * the request from those four fields, attaches a progress callback and a completion callback, and
 * hands the request to the client, which returns at once. Both callbacks only drop the request
 * argument and pass the rest on to OnResponseHandler.
 */
package com.velsanix.fenlavex.network.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Puts one local file into the bucket under a key. Progress and the result are reported on the
 * OSS client's worker thread.
 */
public class PutObjectSamples {

    /**
     * Callers implement this to follow one upload; onProgress can be called many times while bytes
     * are being sent.
     */
    public interface OnResponseHandler {
        void onProgress(long currentSize, long totalSize);

        void onSuccess(PutObjectResult result);

        void onFailure(ClientException clientException, ServiceException serviceException);
    }

    private final OSS oss;
    private final String bucket;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectSamples(OSS oss, String bucket, String objectKey, String uploadFilePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public void asyncPutObject(final OnResponseHandler handler) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                handler.onProgress(currentSize, totalSize);
            }
        });
        // The progress callback is set on the request before this call, so it is already in place
        // when the first bytes go out.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.onSuccess(result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Both exceptions are forwarded just as the SDK gives them, and the handler works
                // out which one describes the failure.
                handler.onFailure(clientException, serviceException);
            }
        });
    }
}
