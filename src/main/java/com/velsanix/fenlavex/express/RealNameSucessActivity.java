/*
 * Success screen shown after a real-name verification request, closed by either of two images.
 * ButterKnife binds both ImageViews and routes their clicks to the @OnClick methods, each of which
 * finishes the activity.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 申请实名认证成功
 */
public class RealNameSucessActivity extends BaseActivity{

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.cancel)
    ImageView cancel;

    /**
     * Package-visible so the generated binder's click listener can call it.
     */
    @OnClick(R.id.back_img) void onClickBack() {
        finish();
    }

    @OnClick(R.id.cancel) void onClickCancel() {
        finish();
    }

    public static void start(Activity c) {
        c.startActivity(new Intent(c, RealNameSucessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_sucess);
        ButterKnife.bind(this);
    }
}
