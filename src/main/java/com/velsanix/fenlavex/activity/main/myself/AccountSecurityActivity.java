/*
 * Shows the account security screen, with a binding status label, a binding row and a mobile
 * entry. onCreate inflates and binds the views, attaches the app bar and registers the activity as
 * click listener for the row and the mobile label. onClick dispatches on the view id. Bar styling
 * happens in onAppBarCreated, which AppBarFragment calls back.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {
    private AppBarFragment appBarFragment;
    @BindView(R.id.binding_state)
    TextView binding_state;
    @BindView(R.id.binding_weixin_ll)
    LinearLayout binding_weixin_ll;
    @BindView(R.id.mobile_refresh)
    TextView mobile_refreshTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);

        // Must follow setContentView so that the annotated fields resolve before
        // bindClickListeners uses them.
        ButterKnife.bind(this);

        initAppBar();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding_weixin_ll.setOnClickListener(this);
        mobile_refreshTv.setOnClickListener(this);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable mLeftArrowDrawable = getResources().getDrawable(R.mipmap.icon_green_back_nor);
        Drawable mBgDrawable = getResources().getDrawable(R.color.app_color);
        ColorStateList mTextColors = getResources().getColorStateList(R.color.white);
        // build app bar
        fragment.getBuilder()
                .setTitle(getString(R.string.account_security))
                .setTitleColor(mTextColors)
                .setBackVisible(true)
                .setBackImage(mLeftArrowDrawable)
                .setBackground(mBgDrawable)
                .apply();
        fragment.showMessageFragment(true);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case falls through and does nothing.
        switch (v.getId()) {
            case R.id.mobile_refresh:
                // The current number is a fixed literal, which ChangeMobileActivity stores as its
                // CURRENT_MOBILE extra.
                ChangeMobileActivity.start(this, "13000000000");
                break;
        }
    }
}
