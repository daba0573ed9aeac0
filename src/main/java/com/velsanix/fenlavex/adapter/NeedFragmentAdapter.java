/*
 * Shows NeedBean items through SuperBaseAdapter, giving each row a NeedHolder, and opens a detail
 * screen when a row is tapped. Loading more is left to the base class. A tap shows a toast and
 * writes a log entry before starting NeedDetailActivity with the item's message id.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.velsanix.fenlavex.activity.NeedDetailActivity;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.base.BaseHolder;
import com.velsanix.fenlavex.base.SuperBaseAdapter;
import com.velsanix.fenlavex.holder.NeedHolder;
import com.velsanix.fenlavex.model.NeedBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;

import java.util.List;

public class NeedFragmentAdapter extends SuperBaseAdapter<NeedBean> {
    public NeedFragmentAdapter(AbsListView absListView, List dataSource) {
        super(absListView, dataSource);
    }

    @Override
    public BaseHolder getSpecialViewHolder( int position) {
        return new NeedHolder();
    }

    @Override
    public List<NeedBean> onLoadMore() throws Exception {

        return super.onLoadMore();
    }

    @Override
    public void onNormalItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.show("dianji" + position);
        LogUtils.s("点击了item: " + position);
        // The tapped item is read back through the parent AdapterView and cast to NeedBean.
        NeedBean bean = (NeedBean) parent.getItemAtPosition(position);
        // The intent is built and started from BaseActivity's static context rather than the
        // clicked view's. The detail screen receives the id under the key msg_id.
        Intent intent = new Intent(BaseActivity.mContext, NeedDetailActivity.class);
        intent.putExtra("msg_id",bean.receiveMessageId);
        BaseActivity.mContext.startActivity(intent);
    }

}
