// Stand-in for com.afun.zxinglib.ScanView.ZXingScannerViewNew (afun zxinglib's camera QR scanner
// view). There is no camera here: once the camera is "started" the view decodes the QR image
// file named by the system property zxing.scan.file with the zxing core and hands the Result to
// the handler. Without the property, or when the file holds no QR code, nothing is scanned.
package com.afun.zxinglib.ScanView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;

public class ZXingScannerViewNew extends FrameLayout {
    public static final String FILE_PROPERTY = "zxing.scan.file";

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public interface QrSize {
        Rect getDetectRect();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private List<BarcodeFormat> formats;
    private boolean cameraOn;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String path = System.getProperty(FILE_PROPERTY);
            if (!cameraOn || resultHandler == null || path == null
                    || (formats != null && !formats.contains(BarcodeFormat.QR_CODE))) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) return;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Result result;
            try {
                result = new QRCodeReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            } catch (Exception e) {
                Log.w("ZXingScannerViewNew", "no QR code in " + path, e);
                return;
            }
            cameraOn = false;
            resultHandler.handleResult(result);
        }
    };

    public ZXingScannerViewNew(Context context) {
        super(context);
    }

    /** The overlay drawn over the camera preview. */
    public void setContentView(int layoutResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
    }

    /** The window the camera frames are cropped to; a whole file is decoded here, so unused. */
    public void setQrSize(QrSize qrSize) {
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void startCamera(int cameraId) {
        cameraOn = true;
        handler.post(scan);
    }

    public void stopCamera() {
        cameraOn = false;
        handler.removeCallbacks(scan);
    }

    public void setFlash(boolean flag) {
    }

    public void setAutoFocus(boolean state) {
    }
}
