/*
 * Runs resumable file downloads from one process-wide instance, with one running entry per URL.
 * download registers a DownloadSubscriber under the URL and builds or reuses a Retrofit
 * DownloadApi whose OkHttp client carries a ProgressInterceptor fed to that subscriber. It then
 * requests bytes from downloadedBytes onward, writes the body into the save file on the io
 * scheduler and hands the DownloadInfo to the subscriber. stop marks the task STOP, tells its
 * callback, unsubscribes and frees the URL; the subscriber calls stop itself on completion or
 * error.
 */
package com.fenlavex.network.download;

import com.fenlavex.network.exception.HttpExceptionConverter;
import com.fenlavex.network.exception.HttpTimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.IoSchedulers;
import unnamed.MainSchedulers;
import unnamed.ProgressInterceptor;
import unnamed.ResultMapper;

public class DownloadManager {
    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile DownloadManager instance = null;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * A DownloadInfo found here reuses its stored DownloadApi; HashSet matches by identity, since
     * DownloadInfo doesn't override equals.
     */
    private Set<DownloadInfo> tasks;
    /**
     * Keyed by URL; an entry means a download for that URL is under way, and it blocks another
     * start.
     */
    private HashMap<String, DownloadSubscriber> subscribers;

    private DownloadManager() {
        tasks = new HashSet<>();
        subscribers = new HashMap<>();
    }

    /**
     * 开始下载
     */
    public void download(DownloadInfo downloadInfo) {
        if (downloadInfo == null || subscribers.get(downloadInfo.getUrl()) != null)
            return;

        DownloadSubscriber subscriber = new DownloadSubscriber(downloadInfo);
        // Registered before the request starts, so a second call for the same URL returns early at
        // the check above.
        subscribers.put(downloadInfo.getUrl(), subscriber);

        final DownloadApi api;
        if (tasks.contains(downloadInfo)) {
            api = downloadInfo.getApi();
        } else {
            // The subscriber implements ProgressListener, so the interceptor can report read
            // progress to it.
            ProgressInterceptor interceptor = new ProgressInterceptor(subscriber);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(downloadInfo.getTimeout(), TimeUnit.SECONDS);
            builder.addInterceptor(interceptor);
            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(downloadInfo.getBaseUrl())
                    .build();
            api = retrofit.create(DownloadApi.class);
            downloadInfo.setApi(api);
        }

        // Range asks for the rest of the file: with 4000 bytes done it is bytes=4000-, and with 0
        // done it covers the whole file.
        api.download("bytes=" + downloadInfo.getDownloadedBytes() + "-", downloadInfo.getUrl())
                .subscribeOn(IoSchedulers.io())
                .unsubscribeOn(IoSchedulers.io())
                .onErrorResumeNext(new HttpExceptionConverter())
                .map(new ResultMapper<ResponseBody, DownloadInfo>() {
                    @Override
                    public DownloadInfo call(ResponseBody responseBody) {
                        return saveResponse(responseBody);
                    }

                    public DownloadInfo saveResponse(ResponseBody responseBody) {
                        try {
                            writeResponseToFile(responseBody, new File(downloadInfo.getSavePath()), downloadInfo);
                        } catch (IOException e) {
                            // RxJava delivers this runtime exception to the subscriber's onError.
                            throw new HttpTimeException(e.getMessage());
                        }
                        return downloadInfo;
                    }
                })
                .observeOn(MainSchedulers.main())
                .subscribe(subscriber);
    }

    /**
     * 停止下载
     */
    public void stop(DownloadInfo downloadInfo) {
        if (downloadInfo == null)
            return;
        downloadInfo.setState(DownState.STOP);
        downloadInfo.getCallback().onStop();
        // Removing the URL lets download start it again, resuming from the stored downloadedBytes.
        if (subscribers.containsKey(downloadInfo.getUrl())) {
            subscribers.get(downloadInfo.getUrl()).unsubscribe();
            subscribers.remove(downloadInfo.getUrl());
        }
    }

    /**
     * 取消下载
     */
    public void cancel(DownloadInfo downloadInfo) {
        // Same as stop: the partial file and the byte counts are kept.
        stop(downloadInfo);
    }

    /**
     * 把Response里面的数据写入到file中
     */
    public void writeResponseToFile(ResponseBody body, File file, DownloadInfo downloadInfo) throws IOException {
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        // A resumed response holds only the remainder, so a stored total wins: with a total of
        // 10000 and 4000 done, 10000 is used, not the body's 6000. body.contentLength() gives -1
        // when the length is unknown.
        long allLength = downloadInfo.getTotalBytes() == 0 ?
                body.contentLength() : downloadInfo.getTotalBytes();

        try (InputStream in = body.byteStream();
             RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
             FileChannel channelOut = randomAccessFile.getChannel()) {
            // A first download replaces an older file whole.
            if (downloadInfo.getDownloadedBytes() == 0) randomAccessFile.setLength(0);
            // Maps only the part still missing, e.g. total 10000 with 4000 done maps 6000 bytes at
            // offset 4000. A body of unknown length (-1) can't be mapped: it is written at that
            // offset as it comes.
            randomAccessFile.seek(downloadInfo.getDownloadedBytes());
            MappedByteBuffer mappedBuffer = allLength < 0 ? null : channelOut.map(FileChannel.MapMode.READ_WRITE,
                    downloadInfo.getDownloadedBytes(),
                    allLength - downloadInfo.getDownloadedBytes());

            byte[] buffer = new byte[1024 * 8];
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (mappedBuffer == null) randomAccessFile.write(buffer, 0, len);
                else mappedBuffer.put(buffer, 0, len);
            }
        }
    }
}
