/*
 * Cuts the centred square out of a picture and paints it into a new ARGB bitmap through a circle.
 * Picasso then gets a round image the size of the shorter side.
 */
package com.velsanix.fenlavex.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the middle square of a picture to a circle.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // A 300x200 source gives size 200, with the crop starting at x = 50, y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // createBitmap may return the source itself when the crop covers it whole. The square is
        // recycled only when it is a separate bitmap, and the source exactly once, as Picasso
        // expects when a new bitmap is returned.
        if (squared != source) {
            squared.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this fixed key in its cache key for the transformed picture.
        return "circle";
    }
}
