/*
 * Builds each row in code as a FrameLayout that holds a full-size, centre-cropped picture, loaded
 * by Picasso from a local file, and a delete icon pinned to the top end corner. The adapter owns a
 * mutable list of paths that callers edit through getImages. Removing a row is left to the
 * listener, which gets the row's current adapter position and the path it was bound with.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velsanix.fenlavex.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails (100 dp high) of picked local pictures, each with a delete mark in its top right
 * corner; a tap on the mark reports the position and path.
 */
public class ImgListDelAdapter extends RecyclerView.Adapter<ImgListDelAdapter.ViewHolder> {
    private final Context context;
    /**
     * Owned here and handed out by getImages. Callers change it in place, and getItemCount and
     * onBindViewHolder see those changes once the adapter is notified.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * May stay null; taps on the delete mark then do nothing.
     */
    private OnImageDeleteListener listener;

    public interface OnImageDeleteListener {
        void onImageDelete(int position, String path);
    }

    public ImgListDelAdapter(Context context) {
        this.context = context;
    }

    /**
     * The backing list of file paths; call notifyDataSetChanged after changing it.
     */
    public List<String> getImages() {
        return images;
    }

    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout item = new FrameLayout(context);
        // Every row is 100 dp high, converted to pixels, and as wide as the RecyclerView.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(context, 100)));
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(img, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView del = new ImageView(context);
        del.setImageResource(android.R.drawable.ic_delete);
        // The mark is added after the picture, so it is drawn on top of it.
        item.addView(del, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new ViewHolder(item, img, del);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String path = images.get(position);
        Picasso.with(context).load(new File(path)).into(holder.img);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // stays right after earlier rows are removed. It can be
                    // RecyclerView.NO_POSITION (-1) while a row is being removed. The path was
                    // captured when the row was bound.
                    listener.onImageDelete(holder.getAdapterPosition(), path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Keeps direct references to both image views, so binding needs no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView del;

        public ViewHolder(View itemView, ImageView img, ImageView del) {
            super(itemView);
            this.img = img;
            this.del = del;
        }
    }
}
