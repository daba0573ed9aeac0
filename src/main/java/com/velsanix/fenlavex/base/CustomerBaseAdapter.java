/*
 * Base list adapter that inflates one row layout for each new row view, asks the subclass for a
 * holder kept as the view's tag, and reuses that tag on recycled rows before passing the row to
 * onRenderItem. Rows are backed by mDataList; the list-changing methods edit it and call
 * notifyDataSetChanged so the attached list view redraws. getFieldValue reads an item property
 * through its public getter by reflection.
 */
package com.velsanix.fenlavex.base;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CustomerBaseAdapter<Item,Holder> extends BaseAdapter {

	private Context mContext;
	private int mItemLayout;
	private LayoutInflater mInflater;
	public List<Item> mDataList = new ArrayList<Item>(0); 
	public CustomerBaseAdapter(Context c,int itemLayout,List<Item> dataList){
		setContext(c);
		setList(dataList);
		mItemLayout = itemLayout;
		mInflater = LayoutInflater.from(c);
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {

		Holder holder = null;
		// A fresh row gets its holder attached as the tag here, so the else branch can recover it
		// without repeated lookups; onInfateView runs only for freshly inflated rows.
		if (convertView == null) {
			convertView = inflate(mItemLayout);
			holder = onPrepareHolder(convertView);
			convertView.setTag(holder);
			
			onInfateView(convertView);
		} else {
			holder = (Holder)convertView.getTag();
		}

		// Runs for new and recycled rows alike, so rendering must reset any state a previous item
		// left on the view.
		onRenderItem(convertView, holder, position);

		return convertView;
	}

	protected abstract void onRenderItem(View convertView, Holder holder, int position);

	protected void onRenderFooterView(View convertView, Holder holder, int position){}
	
	protected abstract Holder onPrepareHolder(View convertView);
	
	protected void onInfateView(View convertView){}

	protected View inflate(int resId) {
		return mInflater.inflate(resId, null);
	}

	protected TextView findTextView(View convertView, int id) {
		return (TextView) convertView.findViewById(id);
	}

	protected ImageView findImageView(View convertView, int id) {
		return (ImageView) convertView.findViewById(id);
	}

	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	public Item getItem(int position) {
		// Null is returned only for an empty list; an out-of-range position on a non-empty list
		// throws from List.get.
		return getCount() == 0 ? null : mDataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	protected Object getFieldValue(String str,int position){
		if(str==null){
			return null;
		}
		Item obj = getItem(position);
		try {
			// The property name's first letter is upper-cased and prefixed, so "userName" becomes
			// getUserName; an empty name, a null item or a missing getter ends in the catch and
			// yields null.
			String first = str.substring(0,1);
			String other = str.substring(1, str.length());
			StringBuilder sb=new StringBuilder("get").append(first.toUpperCase(Locale.getDefault())).append(other);
			Method gotMethod = obj.getClass().getMethod(sb.toString());
			if(gotMethod!=null){
				Object invoked = gotMethod.invoke(obj);
				return invoked;
			}
		} catch (Exception e) {
			Log.e("CustomerBaseAdapter.getFieldValue", e.toString());
		}
		return null;
	}
	
	public final boolean remove(int position) {
		// onDelete is asked before the bounds check, so a subclass can veto removal; out-of-range
		// positions return false without touching the list.
		boolean result=onDelete(position);
		if(result&&position>=0&&position<getCount()){
			getList().remove(position);
			notifyDataSetChanged();
			return true;
		}
		return false;
	}
	public void clear(){
		getList().clear();
		notifyDataSetChanged();
		
	}
	public boolean remove(Item value) {
		if (getList() != null) {
			// getList never returns null, so this reports true even when the item was not in the
			// list.
			getList().remove(value);
			notifyDataSetChanged();
			return true;
		}
		return false;
	}
	protected boolean onDelete(int position){
		return true;
	}
	public void addItems(List<Item> data){
		if(getList()==null){
			setList(new ArrayList<Item>());
		}
		getList().addAll(data);
		notifyDataSetChanged();
	}
	
	public void addItem(Item value){
		if(value!=null){
			if(getList()==null){
				setList(new ArrayList<Item>());
			}
			getList().add(value);
			notifyDataSetChanged();
		}
	}

	protected Context getContext() {
		return mContext;
	}

	protected void setContext(Context context) {
		this.mContext = context;
	}

	public List<Item> getList() {
		if (mDataList == null) {
			setList(new ArrayList<Item>());
		}
		return mDataList;
	}

	protected void setList(List<Item> list) {
		this.mDataList = list;
	}

	public void refresh(final List<Item> list) {
		// A different list has its contents copied into the current one, keeping the existing list
		// object; the same list, or a null current list, is adopted directly.
		if (mDataList != null && mDataList != list) {
			mDataList.clear();
			mDataList.addAll(list);
		} else {
			mDataList = list;
		}
		notifyDataSetChanged();
	}
	public String getString(int resId,Object... formatArgs){
		return this.getContext().getString(resId, formatArgs);
	}
	
	protected final String getString(int resId){
		return this.getContext().getString(resId);
	}

	public void insert(int position, Item item) {
		if(item!=null){
			// position must lie between 0 and the list size, or List.add throws.
			getList().add(position, item);
			notifyDataSetChanged();
		}
		
	}
}
