/*
 * Shows a confirmation screen after a mobile number change. onCreate inflates the layout, binds
 * through ButterKnife and attaches the app bar. onAppBarCreated then styles the bar and gives the
 * back button a listener that opens MainActivity.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class ChangeMobileSuccessActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    private AppBarFragment appBarFragment;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangeMobileSuccessActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_success);

        // The class declares no annotated fields or handlers, so this call assigns nothing here.
        ButterKnife.bind(this);

        initAppBar();

    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable mLeftArrowDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable mBgDrawable = getResources().getDrawable(R.color.app_color);
        ColorStateList mTextColors = getResources().getColorStateList(R.color.white);
        // No setTitle call is made, so the bar keeps whatever title the builder defaults to.
        fragment.getBuilder()
                .setTitleColor(mTextColors)
                .setBackVisible(true)
                .setBackImage(mLeftArrowDrawable)
                .setBackground(mBgDrawable)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back starts MainActivity through its start method, and this activity
                        // itself is not finished here.
                        MainActivity.start(ChangeMobileSuccessActivity.this);
                    }
                })
                .apply();

        fragment.showMessageFragment(true);
    }
}
