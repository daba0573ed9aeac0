/*
 * Base RecyclerView adapter that maps each adapter position straight to the same index in mItems.
 * It forwards view creation and binding to the two abstract methods, passing the item already
 * looked up.
 */
package com.velsanix.fenlavex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velsanix.fenlavex.holder.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list of items; subclasses create and bind the item rows.
 */
public abstract class HeaderAndFooterAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * May be null, in which case the adapter reports no rows. The list is shared with the caller,
     * not copied.
     */
    protected List<T> mItems;

    public HeaderAndFooterAdapter(List<T> items) {
        mItems = items;
    }

    public abstract ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(ViewHolder holder, int position, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is used as the list index directly, with no offset.
        onBindItemViewHolder(holder, position, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for an item.
        return mItems != null ? mItems.size() : 0;
    }
}
