/*
 * Minimal adapter over a list held by reference: count is zero when the list is null, and item ids
 * equal positions; subclasses still supply getView.
 */
package com.velsanix.fenlavex.base;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapter<ITEMBEANTYPE> extends BaseAdapter {
	public List<ITEMBEANTYPE> mDataSets;

	public MyBaseAdapter(List<ITEMBEANTYPE> dataSets) {
		super();
		this.mDataSets = dataSets;
	}

	@Override
	public int getCount() {
		return mDataSets != null ? mDataSets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mDataSets!=null ? mDataSets.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
