package com.velsanix.fenlavex.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.velsanix.fenlavex.factory.ThreadPoolProxyFactory;

import java.util.List;

/**
 * List adapter whose rows come from getSpecialViewHolder. It registers itself as the list's item
 * click listener, and when the last row is shown it calls onLoadMore() on a worker thread and
 * appends what that returns (null or an empty list means there is nothing more).
 */
public abstract class SuperBaseAdapter<T> extends MyBaseAdapter<T> implements AdapterView.OnItemClickListener {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoading;

    public SuperBaseAdapter(AbsListView absListView, List<T> dataSource) {
        super(dataSource);
        absListView.setOnItemClickListener(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder = convertView == null ? getSpecialViewHolder(position) : (BaseHolder) convertView.getTag();
        holder.setDataAndRefreshHolderView(getItem(position));
        if (position == getCount() - 1) {
            triggerLoadMore();
        }
        return holder.mHolderView;
    }

    private void triggerLoadMore() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        ThreadPoolProxyFactory.getDownloadThreadPoolProxy().submit(new Runnable() {
            @Override
            public void run() {
                List<T> more = null;
                boolean failed = false;
                try {
                    more = onLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
                final List<T> result = more;
                final boolean loadFailed = failed;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && !result.isEmpty()) {
                            addItems(result);
                            notifyDataSetChanged();
                            mLoading = false;
                        } else if (loadFailed) {
                            mLoading = false;
                        }
                    }
                });
            }
        });
    }

    public void addItems(List<T> items) {
        mDataSets.addAll(items);
    }

    public abstract BaseHolder getSpecialViewHolder(int position);

    /**
     * Loads the next page on a worker thread; null when there is no more data.
     */
    public List<T> onLoadMore() throws Exception {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onNormalItemClick(parent, view, position, id);
    }

    public void onNormalItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
