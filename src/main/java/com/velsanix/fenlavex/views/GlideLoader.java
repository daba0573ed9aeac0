package com.velsanix.fenlavex.views;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yancy.imageselector.ImageLoader;

import java.io.File;

/**
 * Loads the image selector's thumbnails (local picture files) with Picasso, the app's image
 * library.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Picasso.with(context).load(new File(path)).fit().centerCrop().into(imageView);
    }
}
