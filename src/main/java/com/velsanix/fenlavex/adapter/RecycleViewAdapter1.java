/*
 * Shows HomeBean items as rows of a list with header and footer support, filling each row's title,
 * text, name, gender icon, avatar, picture and play badge. onCreateItemViewHolder inflates a row
 * and wraps it in ItemViewHolder. onBindItemViewHolder points the adapter's own @Bind fields at
 * that row and fills them from the item. Tapping the picture opens a photo or video screen
 * depending on whether the item has a video URL. Tapping the row forwards its position to the
 * listener given to setOnItemClickListener.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.PhotoActivity;
import com.velsanix.fenlavex.activity.PlayVideoActivity;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.holder.ViewHolder;
import com.velsanix.fenlavex.inter.OnItemClickListener;
import com.velsanix.fenlavex.model.HomeBean;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.ImageTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * recycleview 适配器
 */
public class RecycleViewAdapter1 extends HeaderAndFooterAdapter<HomeBean> {

    /**
     * Every row click calls this without a null check, so it must be set before the list can be
     * tapped.
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * These fields are shared by all rows: they hold the views of whichever row was bound last and
     * are only meaningful during onBindItemViewHolder.
     */
    @Bind(R.id.item_recycle_pic)
    ImageView mItemRecyclePic;
    @Bind(R.id.item_recycle_title)
    TextView mItemRecycleTitle;
    @Bind(R.id.item_recycle_desc)
    TextView mItemRecycleDesc;
    @Bind(R.id.item_recycle_phone)
    ImageView mItemRecyclePhone;
    @Bind(R.id.item_recycle_location)
    ImageView mItemRecycleLocation;
    @Bind(R.id.item_recycle_certify)
    ImageView mItemRecycleCertify;
    @Bind(R.id.item_recycle_usericon)
    CircleImageView mItemRecycleUsericon;
    @Bind(R.id.item_recycle_name)
    TextView mItemRecycleName;
    @Bind(R.id.item_recycle_gender)
    ImageView mItemRecycleGender;
    @Bind(R.id.item_recycle_text2)
    TextView mItemRecycleText2;
    @Bind(R.id.item_recycle_price)
    TextView mItemRecyclePrice;
    @Bind(R.id.iv_paly)
    ImageView mIvPaly;


    public RecycleViewAdapter1(List<HomeBean> items) {
        super(items);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View rootview = View.inflate(parent.getContext(),R.layout.recycleview_item, null);
        // The @Bind fields belong to the adapter, so every inflated row rebinds them, and
        // onBindItemViewHolder points them back at the row being bound.
        ButterKnife.bind(this,rootview);//绑定
        return new ItemViewHolder(rootview);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, final HomeBean homeBean) {
        final ItemViewHolder vh = (ItemViewHolder) holder;
        // Rebinds the shared fields to this holder's row; without it the setters below would write
        // into the last inflated row instead.
        ButterKnife.bind(this, vh.itemView);

        // For example, a title "abc" shows as "#abc#"; a null title shows as "#null#" through
        // string concatenation.
        mItemRecycleTitle.setText("#"+homeBean.messageTitle+"#");
        mItemRecycleDesc.setText(homeBean.messageContent);
        mItemRecycleName.setText(homeBean.userRealName);
        // Only "1" picks the male icon and any other value, null included, picks the female one.
        if("1".equals(homeBean.userGender))
        {
            mItemRecycleGender.setImageResource(R.mipmap.male);
        }
        else
        {
            mItemRecycleGender.setImageResource(R.mipmap.female);
        }


        // The avatar falls back to the default portrait when loading fails. RGB_565 stores 2 bytes
        // per pixel instead of the 4 of ARGB_8888, halving bitmap memory.
        Picasso.with(UIUtils.getContext()).load(homeBean.userImage).error(
                R.mipmap.ico_default_portairt).config(Bitmap.Config.RGB_565).tag(new Object()).into(mItemRecycleUsericon);

        Picasso.with(UIUtils.getContext()).load(homeBean.messageImages).transform(ImageTransformation.getTransformation(mItemRecyclePic)).config(Bitmap.Config.RGB_565).tag(new Object()).into(
                mItemRecyclePic);

        // The play badge shows only when videoUrl is non-null and non-empty, the same test the
        // picture click uses to choose the video screen.
        if(TextUtils.isEmpty(homeBean.videoUrl))
        {
            mIvPaly.setVisibility(View.GONE);
        }
        else
        {
            mIvPaly.setVisibility(View.VISIBLE);
        }


            // Set again on every bind, replacing the earlier listener, so the closure always
            // captures the item currently shown in this row.
            vh.mPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent=new Intent();

                    if(TextUtils.isEmpty(homeBean.videoUrl))
                    {
                        intent.putExtra("item_pic",homeBean.messageImages);
                        intent.setClass(BaseActivity.mContext,PhotoActivity.class);
                    }

                    else
                    {
                        intent.putExtra("item_video",homeBean.videoUrl);
                        intent.setClass(BaseActivity.mContext,PlayVideoActivity.class);
                    }

                    BaseActivity.mContext.startActivity(intent);
                }
            });

        // Marks the holder as not recyclable, so RecyclerView does not reuse this row for another
        // item.
        holder.setIsRecyclable(false);

    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
            this.mOnItemClickListener = listener;
    }






    public class ItemViewHolder extends ViewHolder {

        private final ImageView mPic;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Looks the picture up directly instead of through the shared @Bind fields, so mPic
            // stays tied to this holder's own row.
            mPic = (ImageView) itemView.findViewById(R.id.item_recycle_pic);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is clicked rather than captured when the
                    // holder is built.
                    mOnItemClickListener.onItemClick(view,getPosition());
                }
            });

        }
    }
}
