/*
 * Base for list-row holders: the constructor builds the row view through initHolderView and tags
 * the view with the holder, so it can be recovered from a recycled view and refreshed with
 * setDataAndRefreshHolderView.
 */
package com.velsanix.fenlavex.base;

import android.view.View;

/**
 * 自定义Holder基类
 *
 * @param <HOLDEBEANTYPE>
 */
public abstract class BaseHolder<HOLDEBEANTYPE> {
    public HOLDEBEANTYPE mData;
    public View mHolderView;

    public BaseHolder(){
        mHolderView = initHolderView();
        mHolderView.setTag(this);
    }

    public void setDataAndRefreshHolderView(HOLDEBEANTYPE data){
        mData = data;
        refreshHolderView(mData);
    }

    public abstract View initHolderView();

    public abstract void refreshHolderView(HOLDEBEANTYPE data);
}
