package com.velsanix.fenlavex.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the camera or the album. The result is copied into a file in the cache
 * directory and its path is sent to the caller's Handler as Message what == 1, obj = path.
 */
public final class MediaManager {
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_ALBUM = 1002;

    private MediaManager() {
    }

    public static void getPhotoFromCamera(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void getPhotoFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Call from the activity's onActivityResult; results of other requests are ignored.
     */
    public static void onActivityResult(Activity activity, Handler handler, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
            return;
        }
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                if (requestCode == REQUEST_CAMERA) {
                    // Without EXTRA_OUTPUT the camera returns its picture as the "data" bitmap.
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                } else {
                    InputStream in = activity.getContentResolver().openInputStream(data.getData());
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        in.close();
                    }
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Message.obtain(handler, 1, file.getAbsolutePath()).sendToTarget();
    }
}
