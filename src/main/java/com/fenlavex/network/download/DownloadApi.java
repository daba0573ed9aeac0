/*
 * Declares a streaming Retrofit GET for resumable downloads: the full URL replaces the base URL,
 * and the range header sets the first byte.
 */
package com.fenlavex.network.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadApi {

    /**
     * 断点下载
     * @param range Range请求头
     * @param url 文件地址
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);
}
