/*
 * Turns text into a QR code bitmap off the main thread and reports the outcome on the main thread
 * through the two-method Delegate, success with the bitmap or failure with nothing.
 */
package com.velsanix.fenlavex.views.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Draws QR codes with the zxing core.
 */
public final class QRCodeEncoder {

    public interface Delegate {
        void onEncodeQRCodeSuccess(Bitmap bitmap);

        void onEncodeQRCodeFailure();
    }

    private QRCodeEncoder() {
    }

    /**
     * Encodes content into a black-on-white square of size pixels on a worker thread, then tells
     * delegate on the main thread.
     */
    public static void encodeQRCode(final String content, final int size, final Delegate delegate) {
        // Created on the calling thread but bound to the main looper, so whatever thread calls
        // encodeQRCode, the delegate runs on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
                            Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
                    // Row-major pixels: index y * size + x, so with size 200 the module at x 5, y
                    // 2 lands at 405.
                    int[] pixels = new int[size * size];
                    for (int y = 0; y < size; y++) {
                        for (int x = 0; x < size; x++) {
                            pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                    }
                    // RGB_565 keeps no alpha, which is enough for pure black and white.
                    bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565);
                } catch (WriterException e) {
                    bitmap = null;
                } catch (IllegalArgumentException e) {
                    bitmap = null;
                }
                // The anonymous Runnable can capture only an effectively final local, and bitmap
                // is assigned more than once above.
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            delegate.onEncodeQRCodeSuccess(result);
                        } else {
                            delegate.onEncodeQRCodeFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
