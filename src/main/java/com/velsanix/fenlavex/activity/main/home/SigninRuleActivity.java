/*
 * Shows the sign-in rules layout under an app bar with a white title and back arrow on the app
 * colour. onCreate sets the layout and attaches the app bar, which calls onAppBarCreated back once
 * it is ready to be styled. launch starts the screen with no extras.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * <p>签到规则
 */

public class SigninRuleActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_rule);
        initAppBar();


    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // The back icon, background and title colour are loaded from resources each time the app
        // bar is created.
        Drawable dw = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bgColor = getResources().getDrawable(R.color.app_color);
        ColorStateList contentCor = getResources().getColorStateList(R.color.white);
        fragment.getBuilder().setTitle("签到规则").setTitleColor(contentCor).setBackVisible(true).setBackImage(dw).setBackground(bgColor).apply();
        fragment.showMessageFragment(true);
    }


    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SigninRuleActivity.class);
        activity.startActivity(intent);
    }

}
