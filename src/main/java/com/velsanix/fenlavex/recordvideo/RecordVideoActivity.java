package com.velsanix.fenlavex.recordvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

import java.io.IOException;

/**
 * Records a short video while the shoot button is held. Releasing hands the file path back;
 * releasing after sliding up off the button drops it, and so does a recording too short to keep.
 */
public class RecordVideoActivity extends BaseActivity implements MovieRecorderView.OnRecordFinishListener {

    MovieRecorderView movieRecorderView;
    TextView textViewReleaseToCancel;
    RelativeLayout rlBottomRoot;
    TextView textViewUpToCancel;
    TextView textViewCountDown;
    ProgressBar progressVideo;
    Button buttonShoot;

    private boolean recording;

    /**
     * The result is RESULT_OK with "BACK_PATH_DATA". Started by a plain Intent (the legacy
     * ReqirementsDetailsActivity) it is 111, and "path" carries the path too.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RecordVideoActivity.class)
                .putExtra("RESULT_CODE", RESULT_OK), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        progressVideo.setMax(MovieRecorderView.MAX_TIME);
        buttonShoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Above the button's top edge means the finger slid up: release then cancels.
                boolean up = event.getY() < 0;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (recording && event.getAction() == MotionEvent.ACTION_MOVE) {
                    textViewReleaseToCancel.setVisibility(up ? View.VISIBLE : View.GONE);
                    textViewUpToCancel.setVisibility(up ? View.GONE : View.VISIBLE);
                } else if (recording && event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecord(up);
                }
                return true;
            }
        });
    }

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            textViewCountDown.setText((MovieRecorderView.MAX_TIME - movieRecorderView.getTimeCount()) + "s");
            progressVideo.setProgress(movieRecorderView.getTimeCount());
            textViewCountDown.postDelayed(this, 1000);
        }
    };

    private void startRecord() {
        try {
            movieRecorderView.record(this);
        } catch (IOException | RuntimeException e) { // the camera or microphone is busy or missing
            showToast("录制失败");
            return;
        }
        recording = true;
        textViewUpToCancel.setVisibility(View.VISIBLE);
        countDown.run();
    }

    private void stopRecord(boolean cancel) {
        recording = false;
        textViewCountDown.removeCallbacks(countDown);
        boolean saved = movieRecorderView.stop();
        textViewUpToCancel.setVisibility(View.GONE);
        textViewReleaseToCancel.setVisibility(View.GONE);
        if (cancel || !saved) {
            if (!cancel) showToast("录制失败");
            movieRecorderView.getRecordFile().delete();
            textViewCountDown.setText("");
            progressVideo.setProgress(0);
        } else {
            String path = movieRecorderView.getRecordFile().getAbsolutePath();
            setResult(getIntent().getIntExtra("RESULT_CODE", 111),
                    new Intent().putExtra("BACK_PATH_DATA", path).putExtra("path", path));
            finish();
        }
    }

    /**
     * The longest recording was reached with the button still held: the video is kept.
     */
    @Override
    public void onRecordFinish() {
        stopRecord(false);
    }
}
