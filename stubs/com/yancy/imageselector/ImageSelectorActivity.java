// Stand-in for com.yancy.imageselector.ImageSelectorActivity (yancy ImageSelector's gallery
// screen). There is no gallery or camera here: the pictures "picked" are the image files of the
// folder named by the system property imageselector.dir, in name order, up to the allowed
// number. They come back as RESULT_OK with their paths in the extra "select_result", and they
// replace the contents of the config's pathList; with no folder or no images the result is
// RESULT_CANCELED.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectorActivity extends Activity {
    public static final String DIR_PROPERTY = "imageselector.dir";
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_MAX_SIZE = "max_size";
    static ArrayList<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
        ArrayList<String> paths = new ArrayList<>();
        String dir = System.getProperty(DIR_PROPERTY);
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (paths.size() < max && f.isFile()
                        && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                    paths.add(f.getAbsolutePath());
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            if (pathList != null) {
                pathList.clear();
                pathList.addAll(paths);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }
}
