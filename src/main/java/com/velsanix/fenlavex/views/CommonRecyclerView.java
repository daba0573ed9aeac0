package com.velsanix.fenlavex.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView whose screens take item clicks and load-more calls through the two interfaces
 * below.
 */
public class CommonRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
