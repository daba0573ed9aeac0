/*
 * Shows chosen images as square thumbnails in a grid, each sized to one fifth of the screen width,
 * with an optional add cell after them. The constructor copies the given paths and measures the
 * display once. setData replaces the list and setShowAdd toggles the extra cell, and each
 * refreshes the grid. getView treats the position equal to the image count as the add cell and
 * loads every other position through Picasso.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velsanix.fenlavex.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择adapter
 */
public class AttachmentAdapter extends BaseAdapter {
	/**
	 * Grid of selected image paths, followed by one trailing "add" cell when showAdd is set.
	 */
	private LayoutInflater mInflater;
	private Context mContext;
	private int mGridWidth;
	/**
	 * Owned copy: the caller's list is copied in, so later changes to that list are not seen until
	 * setData is called.
	 */
	private List<String> mSelectedImages = new ArrayList<String>();
	private boolean showAdd = true;

	public AttachmentAdapter(Context mContext, List<String> selectedImages,
			boolean showAdd) {
		this.mInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.showAdd = showAdd;
		if (selectedImages != null) {
			mSelectedImages.addAll(selectedImages);
		}
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		int width;
		// getSize(Point) exists only from API 13, so older devices fall back to getWidth().
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			wm.getDefaultDisplay().getSize(size);
			width = size.x;
		} else {
			width = wm.getDefaultDisplay().getWidth();
		}
		// Cell side in pixels. For example, a 1080 px wide screen gives 216, which is passed to
		// Picasso's resize so each thumbnail is decoded at cell size.
		mGridWidth = width / 5;
	}

	public void setShowAdd(boolean showAdd) {
		// Refreshes only when the flag actually changes, avoiding a redraw when it does not.
		if (this.showAdd != showAdd) {
			this.showAdd = showAdd;
			notifyDataSetChanged();
		}
	}
	

	public boolean isShowAdd() {
		return showAdd;
	}

	@Override
	public int getCount() {
		// One extra slot for the add cell when showAdd is set, so 3 images give a count of 4 and
		// an empty list still shows the add cell.
		return mSelectedImages.size() + (showAdd ? 1 : 0);
	}

	@Override
	public String getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(final int i, final View view, ViewGroup viewGroup) {
		// A fresh layout is inflated for every position, so the view argument is not reused.
		ViewHolder holder = new ViewHolder();
		View child = mInflater.inflate(R.layout.attachment_item, viewGroup,
				false);
		holder.image = (ImageView) child.findViewById(R.id.image);
		child.setTag(holder);
		// This position is only reached when showAdd adds the extra slot, since getCount otherwise
		// stops below the image count.
		if (i == mSelectedImages.size()) {
			holder.image.setImageResource(R.drawable.add_attachment);
			// With five images already chosen, the add cell still counts as an item but is hidden.
			if (i == 5) {
				holder.image.setVisibility(View.GONE);
			}
		} else {
			File mFile = new File(mSelectedImages.get(i));
			// Local files are loaded as a File. Anything else goes to Picasso as a string, which
			// it parses as a URI.
			if (mFile.exists()) {
				Picasso.with(mContext).load(mFile).resize(mGridWidth, mGridWidth).centerCrop().into(holder.image);
			} else {
				Picasso.with(mContext).load(mSelectedImages.get(i)).resize(mGridWidth, mGridWidth).centerCrop().into(holder.image);
			}
		}
		return child;
	}

	class ViewHolder {
		ImageView image;
	}


	/**
	 * 设置数据更新显示，数据可以为null,为null则表示清空
	 */
	public void setData(List<String> imgUris) {
		if (imgUris == null) {
			imgUris = new ArrayList<String>();
			mSelectedImages.clear();
			notifyDataSetChanged();
		} else {
			// Clearing before addAll replaces the contents rather than appending, so the grid
			// shows exactly the given list.
			mSelectedImages.clear();
		
			mSelectedImages.addAll(imgUris);
			notifyDataSetChanged();
		}
	}
}
