package com.velsanix.fenlavex.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 视频播放: plays the video at the URL of the "item_video" extra (PhotoActivity's sibling for
 * pictures), with play/pause controls.
 */
public class PlayVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("item_video"));
        videoView.start();
    }
}
