package com.velsanix.fenlavex.recordvideo;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

/**
 * Camera preview that records a short MP4 video (at most MAX_TIME seconds) into the cache
 * directory. The back camera opens when the preview surface appears (or on record()) and is
 * released when it goes away.
 */
public class MovieRecorderView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * The longest recording, in seconds; record() stops by itself then.
     */
    public static final int MAX_TIME = 10;

    public interface OnRecordFinishListener {
        /**
         * Recording reached MAX_TIME and has stopped; the video is getRecordFile().
         */
        void onRecordFinish();
    }

    private final SurfaceHolder mSurfaceHolder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private File mRecordFile;
    private int mTimeCount;
    private OnRecordFinishListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTimeCount++;
            if (mTimeCount >= MAX_TIME) {
                stop();
                if (mListener != null) {
                    mListener.onRecordFinish();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
        releaseCamera();
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Starts recording a new file; listener hears when MAX_TIME is reached.
     */
    public void record(OnRecordFinishListener listener) throws IOException {
        openCamera();
        mListener = listener;
        mRecordFile = new File(getContext().getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        mCamera.unlock();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setCamera(mCamera);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setVideoSize(640, 480);
        mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
        mMediaRecorder.setOrientationHint(90);
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        mMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mMediaRecorder.release();
            mMediaRecorder = null;
            mCamera.lock();
            throw e;
        }
        mTimeCount = 0;
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Stops recording (if it runs) and keeps the file; false when the recording left no valid
     * video.
     */
    public boolean stop() {
        boolean saved = true;
        mHandler.removeCallbacks(mTick);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() right after start() leaves no valid video
                e.printStackTrace();
                saved = false;
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
            mCamera.lock();
        }
        return saved;
    }

    /**
     * The file of the last recording, null before the first one.
     */
    public File getRecordFile() {
        return mRecordFile;
    }

    /**
     * Whole seconds recorded so far.
     */
    public int getTimeCount() {
        return mTimeCount;
    }
}
