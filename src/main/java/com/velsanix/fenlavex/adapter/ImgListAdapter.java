/*
 * Adapts a list of image URLs into fixed-height, centre-cropped ImageViews created in code, with
 * no layout file. Picasso loads each picture into its row. A tap hands the row's URL to the
 * listener, if one is set.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velsanix.fenlavex.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails (100 dp high, centre-cropped) of picture URLs; a tap reports the URL.
 */
public class ImgListAdapter extends RecyclerView.Adapter<ImgListAdapter.ViewHolder> {
    private final Context context;
    private final List<String> images = new ArrayList<>();
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(String url);
    }

    public ImgListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The backing list; call notifyDataSetChanged after changing it.
     */
    public List<String> getImages() {
        return images;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 100 dp height is turned into pixels for this device; the width fills the
        // RecyclerView.
        img.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(context, 100)));
        return new ViewHolder(img);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL is captured at bind time, so a tap reports the picture the row was bound to.
        final String url = images.get(position);
        // Picasso loads asynchronously and, when a recycled ImageView gets a new request, drops
        // its earlier one.
        Picasso.with(context).load(url).into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives taps.
                if (listener != null) {
                    listener.onImageClick(url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(ImageView itemView) {
            super(itemView);
            img = itemView;
        }
    }
}
