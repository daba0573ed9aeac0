/*
 * Drives the voice-input screen: two hint panels trade places every three seconds and the close
 * button finishes the activity. onResume posts the hintSwitcher runnable on the handler. Each run
 * flips currentHint, swaps the panels' visibility, slides in the panel it just showed and reposts
 * itself. onStop removes it to end the cycle.
 */
package com.velsanix.fenlavex.activity.main.seekhelp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 语音录入界面
 */
public class VoiceInputActivity extends BaseActivity  implements View.OnClickListener{


    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.help_hint1)
    LinearLayout help_hint1;
    @BindView(R.id.help_hint2)
    LinearLayout help_hint2;

    Handler handler = new Handler();
    TranslateAnimation slideAnimation;

    /**
     * Starts at 1, so the first switch after a resume shows help_hint2.
     */
    private int currentHint = 1;

    // Alternates the two hint panels every 3 seconds
    Runnable hintSwitcher = new Runnable() {
        @Override
        public void run() {
            if(currentHint == 1){
                currentHint = 2;
                help_hint1.setVisibility(View.GONE);
                help_hint2.setVisibility(View.VISIBLE);
                help_hint2.startAnimation(slideAnimation);
            }else{
                currentHint = 1;
                help_hint2.setVisibility(View.GONE);
                help_hint1.setVisibility(View.VISIBLE);
                help_hint1.startAnimation(slideAnimation);
            }
            handler.postDelayed(this,3000);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_entering);
        ButterKnife.bind(this);
        initAnimation();
        initListeners();
    }


    private void initAnimation() {

        // Slides the view down from one of its own heights above (-1.0 of self on Y) to its
        // laid-out position, with no X movement.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // 500 ms, well inside the 3000 ms switch period.
        slideAnimation.setDuration(500);
    }

    private void initListeners() {
        close.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps only one switcher pending if onResume runs again without an onStop
        // in between, for example after a pause alone; two pending copies would swap the panels
        // twice per period.
        handler.removeCallbacks(hintSwitcher);
        handler.postDelayed(hintSwitcher, 3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(hintSwitcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                finish();
                break;
        }
    }
}
