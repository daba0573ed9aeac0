/*
 * Lists picture posts, each with a date block, a caption, a total count and a grid of up to four
 * thumbnails. addItems appends posts and sets each post's isShowData so only the first post of a
 * calendar day shows its date. It compares against the adapter's last item, so days stay grouped
 * across pages. getView reads that flag to show or hide the date block, then gives the row's grid
 * its own small adapter. getList creates the backing list on demand, and the add, remove and clear
 * methods all go through it and refresh the view.
 */
package com.velsanix.fenlavex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.model.PicBean;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.ImageTransformation;
import com.velsanix.fenlavex.views.SquareImageView;
import com.velsanix.fenlavex.views.WrapperGridView;
import com.velsanix.fenlavex.views.date.DateUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyPicAdapter extends BaseAdapter {
    private List<PicBean> mDatas = new ArrayList<>();

    /**
     * Stores the caller's list itself, so addItems and remove change that list too. Null is
     * allowed; getList replaces it later.
     */
    public MyPicAdapter(List<PicBean> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 :mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // With no parent given, the root layout attributes of item_my_pic are not turned into
            // layout params here.
            convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_my_pic,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        PicBean picBean = mDatas.get(position);
        if (picBean.isShowData) {
            holder.mDate.setVisibility(View.VISIBLE);
            // DateUtil splits createDate into day and month strings. The month becomes a
            // zero-based index before sunlar2Lunar formats it; for example, month "05" gives 4.
            String day = DateUtil.getDayOfMonth(picBean.createDate);
            String month = DateUtil.getMonth(picBean.createDate);
            holder.mItemPicMonth.setText(DateUtil.sunlar2Lunar(Integer.valueOf(month) - 1));
            holder.mItemPicDay.setText("" + day);
        } else {
            // INVISIBLE rather than GONE keeps the date column's space, so rows line up whether or
            // not they show a date.
            holder.mDate.setVisibility(View.INVISIBLE);
        }
        holder.mItemPicDesc.setText(picBean.picDesc);
        // The count is the full image total, even though the grid below shows at most four.
        holder.mItemPicCount.setText("共" + picBean.images.size()+"张");

        List<PicBean.Images>  images = new ArrayList<>();
        // Copies at most the first four images. A post with 9 images shows 4 thumbnails and "共9张".
        for (int i = 0; i < picBean.images.size() && i < 4; i++) {
            images.add(picBean.images.get(i));
        }
        // A new grid adapter is built on every bind, since a recycled row still holds another
        // post's images.
        holder.mItemPicGv.setAdapter(new PicGridViewAdapter(images,holder.mItemPicGv));
        holder.mItemPicGv.updateColumns(2);

        return convertView;
    }

    public void addItems(List<PicBean> list) {
        PicBean t;
        int start;
        // When data already exists, the new items are compared with the last shown item, starting
        // from index 0.
        if (getList() != null && getList().size() > 0) {
            start = 0;
            t = getList().get(getList().size()-1);

        }else{
            // When the adapter is empty, the first new item always opens a day. It is flagged and
            // added before the loop, which then starts at 1; list must be non-empty here because
            // list.get(0) is read.
            setList(new ArrayList<PicBean>());
            t = list.get(0);
            t.isShowData = true;
            getList().add(t);
            start = 1;
        }
        // t is the item that last opened a day. For example, posts dated 3 May, 3 May and 4 May
        // added to an empty adapter get flags true, false, true, and a later page starting with 4
        // May gets false.
        for (int i = start; i < list.size(); i++) {
            String  year = DateUtil.getYear(t.createDate);
            String  day = DateUtil.getDayOfMonth(t.createDate);
            String  month = DateUtil.getMonth(t.createDate);

            String  year2 = DateUtil.getYear(list.get(i).createDate);
            String  day2 = DateUtil.getDayOfMonth(list.get(i).createDate);
            String  month2 = DateUtil.getMonth(list.get(i).createDate);

            // Year, month and day must all match, so the same day number in another month or year
            // opens a new date block.
            if(year.equals(year2) && month.equals(month2) && day.equals(day2)){
                // 同一天
                list.get(i).isShowData = false;
                getList().add(list.get(i));
            }else{
                t = list.get(i);
                t.isShowData = true;
                getList().add(list.get(i));
            }
        }

        notifyDataSetChanged();
    }
    public void addItem(PicBean t) {
        // Null items are ignored and cause no refresh.
        if (t != null){
            if (getList() == null) {
                setList(new ArrayList<PicBean>());
            }
            getList().add(t);
            notifyDataSetChanged();
        }
    }
    /**
     * Never returns null: a missing list is replaced by a new empty one first.
     */
    public List<PicBean> getList() {
        if (mDatas == null) {
            setList(new ArrayList<PicBean>());
        }
        return mDatas;
    }

    protected void setList(List<PicBean> items) {
        mDatas = items;
    }

    /**
     * onDelete runs first as a veto. Removal happens only when it returns true and the position is
     * in range, yet true is still returned for an out-of-range position that removed nothing.
     */
    public final boolean remove(int position) {
        boolean result = onDelete(position);
        if (result) {
            if (position >= 0 && position < getCount()) {
                getList().remove(position);
                notifyDataSetChanged();
            }
        }
        return result;
    }
    public void clear() {
        getList().clear();
        notifyDataSetChanged();
    }
    /**
     * Always returns true, since getList never yields null, whether or not t was in the list.
     */
    public boolean remove(PicBean t) {
        boolean result = false;
        if (getList() != null) {
            result = true;
            getList().remove(t);
            notifyDataSetChanged();
        }
        return result;
    }

    /**
     * Hook for subclasses; here every deletion is allowed.
     */
    protected boolean onDelete(int position) {
        return true;
    }


    static class ViewHolder {
        @Bind(R.id.item_pic_day)
        TextView mItemPicDay;
        @Bind(R.id.item_pic_month)
        TextView mItemPicMonth;
        @Bind(R.id.date)
        LinearLayout mDate;
        @Bind(R.id.item_pic_gv)
        WrapperGridView mItemPicGv;
        @Bind(R.id.item_pic_desc)
        TextView mItemPicDesc;
        @Bind(R.id.item_pic_count)
        TextView mItemPicCount;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapter for one row's thumbnail grid, holding the at most four images passed in from
     * getView.
     */
    private class PicGridViewAdapter extends BaseAdapter {

        private final GridView mGridView;
        private List<PicBean.Images> mList;
        private int mContentWidth;

        public PicGridViewAdapter(List<PicBean.Images>images, GridView itemPicGv) {
            mList = images;
            mGridView = itemPicGv;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // New cells are square image views that fill their grid slot and are cropped to the
            // center. Recycled cells are reused as they are and only get a new image.
            if(convertView == null){
                AbsListView.LayoutParams mImageViewLayoutParams =  new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                imageView = new SquareImageView(UIUtils.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(mImageViewLayoutParams);
            }else {
               imageView = (ImageView)convertView;
            }
            PicBean.Images images = mList.get(position);
            // Picasso loads picUrl into the view, applying a transformation built for that
            // particular view.
            Picasso.with(parent.getContext())
                    .load(images.picUrl)
                    .transform(ImageTransformation.getTransformation(imageView))
                    .into(imageView);
            return imageView;
        }
    }
}
