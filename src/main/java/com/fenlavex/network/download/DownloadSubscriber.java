/*
 * Passes RxJava download events and interceptor progress to a DownloadCallback, keeping the
 * DownloadInfo's state and byte counts current. The callback is held weakly and checked when an
 * event arrives. onCompleted and onError call DownloadManager.stop first, then the callback, then
 * set the final state. Progress counts are stored at once; the callback call is posted to
 * MainSchedulers.main() and skipped if the task is paused or stopped by then.
 */
package com.fenlavex.network.download;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;

import unnamed.MainSchedulers;
import unnamed.ProgressListener;
import unnamed.ResultAction;

public class DownloadSubscriber<T> extends Subscriber<T>  implements ProgressListener {

    //弱引用，防止内存泄漏
    private WeakReference<DownloadCallback> callbackRef;
    private DownloadInfo info;

    public DownloadSubscriber(DownloadInfo info) {
        // Taken once here, so a callback set on the DownloadInfo later is not seen.
        callbackRef = new WeakReference<DownloadCallback>(info.getCallback());
        this.info = info;
    }

    @Override
    public void onStart() {
        if (callbackRef.get() != null) {
            callbackRef.get().onStart();
        }
        info.setState(DownState.START);
    }

    @Override
    public void onCompleted() {
        // As in onError, stop drops this URL's entry, so a later download of it starts again.
        DownloadManager.getInstance().stop(info);
        if (callbackRef.get() != null) {
            callbackRef.get().onCompleted();
        }
        // Set after stop has marked STOP, so a completed task ends as FINISH.
        info.setState(DownState.FINISH);
    }

    @Override
    public void onError(Throwable e) {
        DownloadManager.getInstance().stop(info);
        if (callbackRef.get() != null) {
            callbackRef.get().onError(e);
        }
        info.setState(DownState.ERROR);
    }

    @Override
    public void onNext(T t) {
        if (callbackRef.get() != null) {
            callbackRef.get().onNext(t);
        }
    }

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // A resumed response reports only the remainder, so the stored total is kept and the
        // offset added. For example, total 10000 resumed at 4000 gives contentLength 6000, and
        // bytesRead 1500 becomes 5500. On a first download the total is 0 and takes contentLength.
        if (info.getTotalBytes() > contentLength) {
            bytesRead += info.getTotalBytes() - contentLength;
        } else {
            info.setTotalBytes(contentLength);
        }
        info.setDownloadedBytes(bytesRead);
        if (callbackRef.get()!=null) {
            Observable
                    .just(bytesRead)
                    .observeOn(MainSchedulers.main())
                    .subscribe(new ResultAction<Long>() {
                        @Override
                        public void call(Long bytesRead) {
                            notifyProgress(bytesRead);
                        }

                        public void notifyProgress(Long bytesRead) {
                            if (info.getState() != DownState.PAUSE && info.getState() != DownState.STOP) {
                                info.setState(DownState.DOWN);
                                callbackRef.get().onProgress(bytesRead, info.getTotalBytes());
                            }
                        }
                    });
        }
    }
}
