/*
 * One list of photo paths backs a four-column grid. The adapter draws a cell per path, plus one
 * add cell at the end while canAdd holds. Clicking the cell at position photos.size(), which is
 * that add cell, opens the selector with the current paths preselected. init must run first: it
 * supplies the activity the selector opens from and attaches the adapter. onActivityResult then
 * replaces the list and redraws the grid.
 */
package com.velsanix.fenlavex.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the photos a user picked. In action 1 (add) a last "+" cell opens the image selector for
 * up to MAX photos; the screen passes the selector's result back through onActivityResult, which
 * shows the photos and also puts their paths into the result as "SELECTED_PHOTOS", where the
 * screen reads them.
 */
public class MultiPickResultView1 extends ScrollGridView implements PicChosenListInterface {

    /**
     * Caps both the selector's multi-select count and the list size at which the add cell
     * disappears.
     */
    private static final int MAX = 9;

    private Activity activity;
    private int action;
    private ArrayList<String> photos = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // With action 1 and 3 photos the grid has 4 cells, the last being the add cell. With
            // another action, or 9 photos, there is one cell per photo.
            return photos.size() + (canAdd() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position < photos.size() ? photos.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView != null ? (ImageView) convertView : new SquareImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (position < photos.size()) {
                Picasso.with(getContext()).load(new File(photos.get(position))).fit().centerCrop().into(view);
            } else {
                // Cancelling first stops a photo load started while this recycled view showed a
                // picture from landing on the add cell later.
                Picasso.with(getContext()).cancelRequest(view);
                view.setImageResource(android.R.drawable.ic_input_add);
            }
            return view;
        }
    };

    public MultiPickResultView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == photos.size()) {
                    ImageSelector.open(activity, new ImageConfig.Builder(new GlideLoader())
                            .mutiSelect()
                            .mutiSelectMaxSize(MAX)
                            .pathList(photos)
                            .build());
                }
            }
        });
    }

    /**
     * photos may be null for none.
     */
    public void init(Activity activity, int action, ArrayList<String> photos) {
        this.activity = activity;
        this.action = action;
        if (photos != null) {
            // The caller's list object itself becomes the backing list until onActivityResult
            // replaces it.
            this.photos = photos;
        }
        // Until this runs the grid has no adapter and shows nothing.
        setAdapter(adapter);
    }

    private boolean canAdd() {
        // Only action 1 allows adding, and only below MAX photos.
        return action == 1 && photos.size() < MAX;
    }

    @Override
    public ArrayList<String> getPhotos() {
        return photos;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result with a "select_result" list is taken, whatever its request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> picked = data.getStringArrayListExtra("select_result");
        if (picked != null) {
            // The selector's list replaces the old one whole, so photos deselected there drop out
            // here too.
            photos = picked;
            // Only code holding this same Intent object sees the extra, so the screen reads data
            // after this call returns.
            data.putStringArrayListExtra("SELECTED_PHOTOS", picked);
            adapter.notifyDataSetChanged();
        }
    }
}
