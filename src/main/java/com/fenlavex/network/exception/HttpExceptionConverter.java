package com.fenlavex.network.exception;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a failed download request into an HttpTimeException with a message the user can read.
 */
public class HttpExceptionConverter implements Func1<Throwable, Observable<ResponseBody>> {
    @Override
    public Observable<ResponseBody> call(Throwable e) {
        String message = e instanceof IOException ? "网络连接异常，请检查网络" : "下载失败：" + e.getMessage();
        return Observable.error(new HttpTimeException(message));
    }
}
