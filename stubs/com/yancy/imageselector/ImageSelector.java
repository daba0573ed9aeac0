// Stand-in for com.yancy.imageselector.ImageSelector (yancy ImageSelector): opens the picker for
// a result with request code 1002.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_SIZE, config.maxSize);
        ImageSelectorActivity.pathList = config.pathList;
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }
}
