/*
 * Scans QR codes with the camera and opens any http or https result in a browser. onCreate and a
 * granted request with code 9001 both build a scanner view, set it as the content, attach the app
 * bar, limit decoding to QR codes and start the camera. The scanner view gets this activity for
 * both getDetectRect, which also starts the scan-line animation, and handleResult, which closes
 * the screen after each result. onPause stops the camera and sets cameraStopped so that onResume
 * starts it again.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.afun.zxinglib.ScanView.ZXingScannerViewNew;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

import java.util.ArrayList;

import org.litepal.util.LogUtil;

public class ScanActivity extends BaseActivity implements ZXingScannerViewNew.QrSize, ZXingScannerViewNew
        .ResultHandler, AppBarFragment.AppBarCallback {
    ZXingScannerViewNew scannerView;
    private AppBarFragment appBarFragment;
    /**
     * True between onPause and the next onResume. It keeps the first onResume after onCreate from
     * starting a camera that startScanner already started.
     */
    private boolean cameraStopped;


    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        startScanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 9001 is handled. A grant rebuilds the whole scanner; a denial or
            // an empty result array only shows a toast.
            case 9001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanner();
                } else {
                  showToast("您拒绝相应权限！");
                }
            }
            break;
            default:
                break;
        }
    }

    private void startScanner(){
        // A new scanner view replaces the content each time, so the permission path does not reuse
        // the one built in onCreate.
        scannerView = new ZXingScannerViewNew(this);
        scannerView.setContentView(R.layout.activity_saoyisao);
        scannerView.setQrSize(this);
        setContentView(scannerView);
        setupAppBar();

        // Formats are set before startCamera, so decoding is limited to QR codes from the first
        // frame.
        configureFormats();
        startCamera();
    }

    /** Hands results to this screen and starts the camera, as at the start and again on resume. */
    private void startCamera() {
        scannerView.setResultHandler(this);
        scannerView.startCamera(-1);
        scannerView.setFlash(false);
        scannerView.setAutoFocus(true);
    }
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivity(intent);
    }


    private void setupAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable leftDraw = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable background = getResources().getDrawable(R.color.grey_E0000000);
        Drawable rightDraw = getResources().getDrawable(R.mipmap.icon_more_nor);
        fragment.getBuilder().setTitleVisible(false).setBackVisible(true).setBackImage(leftDraw).setBackground(background)
                .setRightImage(rightDraw).setRightImgVisible(true).apply();
    }


    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreate cameraStopped is still false, so the camera is not
        // started twice.
        if (cameraStopped && scannerView != null) {
            startCamera();
        }
        cameraStopped = false;
    }

    @Override
    public void handleResult(Result rawResult) {
        // Result.toString gives the decoded text, which is logged, shown and then parsed.
        LogUtil.d("ScanActivity", rawResult.toString());
       showToast("扫描结果为："+ rawResult.toString());
        // Any text is parsed, but only an http or https scheme, in any letter case, opens a
        // browser. Plain text with no scheme just ends the screen after the toast.
        Uri uri = Uri.parse(rawResult.toString());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            startActivity(intent);
        }
        // Runs for every result, so each visit handles one scan.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scannerView != null)
            scannerView.stopCamera();
        // Set even if scannerView is null; onResume checks the view again before restarting.
        cameraStopped = true;


    }

    public void configureFormats() {
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (scannerView != null)
            scannerView.setFormats(formats);
    }

    @Override
    public Rect getDetectRect() {
        Rect r = null;

        View decodeView = findViewById(R.id.scan_window);
        // scan_window's top is relative to its parent, so the parent's top is added, while left is
        // used as is. For example, parent top 100, window top 50, left 40 and size 300x300 give
        // Rect(40, 150, 340, 450).
        int offsetY = ((View) decodeView.getParent()).getTop();
        int top = decodeView.getTop() + offsetY;
        int left = decodeView.getLeft();
        int widthR = decodeView.getWidth();
        int heightR = decodeView.getHeight();

        if (widthR == 0 || heightR == 0) {
            return r;
        } else {
            r = new Rect(left, top, left + widthR, top + heightR);
            // Runs on every successful query, but animateScanLine starts the animation only once.
            animateScanLine(r);
        }

        return r;
    }

    private void animateScanLine(Rect r) {
        final ImageView scanLineView = (ImageView) findViewById(R.id.scanner_line);
        scanLineView.setVisibility(View.VISIBLE);


        // An animation already set is left running, so repeated getDetectRect calls do not restart
        // the sweep.
        if (scanLineView.getAnimation() == null) {
            // Moves the line from its own position down by the window height, r.height() pixels,
            // over 2800 ms; a repeat count of -1 repeats it without end.
            TranslateAnimation mAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                    TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f,
                    TranslateAnimation.ABSOLUTE, r.height());
            mAnimation.setDuration(2800);
            mAnimation.setRepeatCount(-1);
            scanLineView.startAnimation(mAnimation);
        }
    }

}
