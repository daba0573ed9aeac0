package com.velsanix.fenlavex.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page in one of four states: loading, error, empty or success. triggerLoadData runs initData()
 * on a worker thread and then shows the view of the result; the success view is built once, on the
 * main thread. Tapping the error view loads again.
 */
public abstract class LoadingPager extends FrameLayout {

    public enum LoadedResult {
        SUCCESS, EMPTY, ERROR
    }

    private static final int STATE_LOADING = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_SUCCESS = 3;

    private int mState = -1;
    private final View mLoadingView;
    private final View mErrorView;
    private final View mEmptyView;
    private View mSuccessView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoadingPager(Context context) {
        super(context);
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView = centredText(context, "加载失败，点击重试");
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerLoadData();
            }
        });
        mEmptyView = centredText(context, "暂无数据");
        refreshUI();
    }

    private View centredText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    private void refreshUI() {
        mLoadingView.setVisibility(mState == STATE_LOADING || mState == -1 ? VISIBLE : GONE);
        mErrorView.setVisibility(mState == STATE_ERROR ? VISIBLE : GONE);
        mEmptyView.setVisibility(mState == STATE_EMPTY ? VISIBLE : GONE);
        if (mState == STATE_SUCCESS && mSuccessView == null) {
            mSuccessView = initSuccessView();
            addView(mSuccessView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mSuccessView != null) {
            mSuccessView.setVisibility(mState == STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    /**
     * Starts a load unless one is running or the data is already loaded.
     */
    public void triggerLoadData() {
        if (mState == STATE_LOADING || mState == STATE_SUCCESS) {
            return;
        }
        mState = STATE_LOADING;
        refreshUI();
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoadedResult result = initData();
                mState = result == LoadedResult.SUCCESS ? STATE_SUCCESS
                        : result == LoadedResult.EMPTY ? STATE_EMPTY : STATE_ERROR;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshUI();
                    }
                });
            }
        }).start();
    }

    /**
     * Loads the data; runs on a worker thread.
     */
    public abstract LoadedResult initData();

    /**
     * Builds the content view; runs on the main thread.
     */
    public abstract View initSuccessView();
}
