/*
 * Plays one video whose path or URL arrives in the VIDEO_URL extra. onCreate wires every listener
 * first and only then sets the path, so all callbacks are in place when loading starts. Once the
 * video is prepared, the progress bar is hidden and playback starts. When playback completes, the
 * play button appears; pressing it hides the button and plays the video again. The done button
 * closes the screen.
 */
package com.velsanix.fenlavex.recordvideo;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * Plays a video from its URL or file path: it starts once loaded, and the play button plays it
 * again after it ends.
 */
public class VideoPreviewActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these views, and each one is null until that call.
     */
    VideoView videoViewShow;
    ImageView imageViewShow;
    Button buttonDone;
    RelativeLayout rlBottomRoot;
    Button buttonPlay;
    TextView textViewCountDown;
    ProgressBar progressVideo;

    /**
     * The caller's string goes in unchanged under VIDEO_URL, and onCreate reads it back under the
     * same key.
     */
    public static void start(Activity activity, String videoUrl) {
        activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("VIDEO_URL", videoUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ButterKnife.bind(this);
        videoViewShow.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressVideo.setVisibility(View.GONE);
                videoViewShow.start();
            }
        });
        videoViewShow.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                buttonPlay.setVisibility(View.VISIBLE);
            }
        });
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPlay.setVisibility(View.GONE);
                videoViewShow.start();
            }
        });
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Setting the path starts loading. It comes last so that the prepared listener above
        // already exists when loading ends.
        videoViewShow.setVideoPath(getIntent().getStringExtra("VIDEO_URL"));
    }
}
