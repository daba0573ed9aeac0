// Stand-in for com.yancy.imageselector.ImageLoader (yancy ImageSelector): the loader the app
// hands to ImageConfig.Builder to show a picture file in an ImageView.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
