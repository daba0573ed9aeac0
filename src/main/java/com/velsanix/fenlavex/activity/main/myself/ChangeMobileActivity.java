/*
 * Lets the user enter a new mobile number and go on to the code step. start passes the current
 * number as the CURRENT_MOBILE extra, which onCreate reads into currentMobile after binding views
 * and attaching the app bar. The app bar's right button, set up in onAppBarCreated, reads the
 * entered text and either shows a toast or opens GetCodeActivity with it.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class ChangeMobileActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    /**
     * Holds the CURRENT_MOBILE extra, and is null when the starting Intent lacks that extra.
     */
    private String currentMobile;
    private AppBarFragment appBarFragment;
    @BindView(R.id.mobile_et)
    EditText mobile_et;

    public static void start(Activity activity, String currentMobile) {
        Intent intent = new Intent(activity, ChangeMobileActivity.class);
        intent.putExtra("CURRENT_MOBILE", currentMobile);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);

        // Binding before initAppBar ensures mobile_et is set by the time the right-button listener
        // can read it.
        ButterKnife.bind(this);

        initAppBar();
        initViews();
        loadCurrentMobile();
    }

    private void loadCurrentMobile() {
        currentMobile = getIntent().getStringExtra("CURRENT_MOBILE");
    }

    private void initViews() {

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
        fragment.getBuilder()
                .setTitle(getString(R.string.set_up))
                .setTitleColor(mTextColors)
                .setBackVisible(true)
                .setBackImage(mLeftArrowDrawable)
                .setBackground(mBgDrawable)
                .setRightBtnVisible(true)
                .setRightBtnTextColor(mTextColors)
                .setRightText(getString(R.string.next_step))
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mobile = mobile_et.getText().toString();
                        if (TextUtils.isEmpty(mobile)) {
                            showToast("手机号不能为空");
                        } else {
                            GetCodeActivity.start(ChangeMobileActivity.this, mobile);
                        }
                    }
                })
                .apply();

        fragment.showMessageFragment(true);
    }
}
