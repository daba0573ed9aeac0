package com.velsanix.fenlavex.views;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales a picture to the width of the view it goes into, keeping its
 * aspect ratio.
 */
public final class ImageTransformation {

    private ImageTransformation() {
    }

    /**
     * A view not yet laid out (width 0) gets the picture unscaled.
     */
    public static Transformation getTransformation(final ImageView target) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int width = target.getWidth();
                if (width == 0 || width == source.getWidth()) {
                    return source;
                }
                int height = (int) ((long) source.getHeight() * width / source.getWidth());
                Bitmap result = Bitmap.createScaledBitmap(source, width, Math.max(height, 1), false);
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                return "width-" + target.getWidth();
            }
        };
    }
}
