package com.velsanix.fenlavex.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Paths under the app's external files directory.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The text after the last '/'.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The extension with its dot (".jpg"), or "" when the name has none.
     */
    public static String getSuffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getFileSuffix(File file) {
        return getSuffix(file);
    }

    /**
     * Absolute path of the named sub-directory, created when missing; no trailing slash.
     */
    public static String getDir(String name) {
        File dir = new File(UIUtils.getContext().getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getAppDir(String name) {
        return getDir(name);
    }

    /**
     * Writes the bitmap as JPEG into getDir("portrait").
     */
    public static void saveFile(Bitmap bitmap, String fileName) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(getDir("portrait"), fileName));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    public static String getCachePath() {
        return UIUtils.getContext().getCacheDir().getAbsolutePath();
    }
}
