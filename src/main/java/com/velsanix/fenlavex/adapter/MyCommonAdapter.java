/*
 * Thin CommonAdapter subclass whose getCount reports zero for a null list and whose convert binds
 * nothing, so rows show the layout as inflated.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;

import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class MyCommonAdapter<T> extends CommonAdapter {
    public MyCommonAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 :mDatas.size();
    }

    @Override
    public void convert(ViewHolder viewHolder, Object o) {

    }
}
