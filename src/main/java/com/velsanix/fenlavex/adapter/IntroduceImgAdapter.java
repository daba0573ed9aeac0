/*
 * Shows a scrolling sequence of images from drawable resource ids, held in a list that callers
 * fill through getItems. Each row is inflated from one layout, has its image field filled by
 * ButterKnife, and shows the image for its position.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

import java.util.ArrayList;
import java.util.List;

public class IntroduceImgAdapter extends RecyclerView.Adapter<IntroduceImgAdapter.ViewHolder> {

    Activity activity;

    private LayoutInflater inflater;
    /**
     * Holds Android resource ids, which onBindViewHolder passes to setImageResource.
     */
    private List<Integer> items;

    public IntroduceImgAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Returns the live list; after changing it, the caller must notify the adapter for rows to
     * update.
     */
    public List<Integer> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.introduce_img_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        // A null element throws NullPointerException when it is unboxed to the int that
        // setImageResource takes.
        Integer imgResId = items.get(position);
        holder.img.setImageResource(imgResId);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;


        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
