/*
 * Receives download events; start, progress, next and completion must be implemented, while error
 * and stop default to doing nothing.
 */
package com.fenlavex.network.download;

public abstract class DownloadCallback<T> {

    public abstract void onStart();

    public abstract void onProgress(long current, long total);

    public abstract void onNext(T t);

    public abstract void onCompleted();

    public void onError(Throwable e) {
    }

    public void onStop() {
    }
}
