/*
 * Shows an about screen with the app version and two tappable rows. onCreate inflates the layout,
 * binds the views and attaches the app bar. It then fills the version label and registers the
 * activity itself as click listener for both rows, and onClick routes by view id to the agreement
 * screen or the contact screen. The app bar is styled later, when AppBarFragment calls back into
 * onAppBarCreated.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.RegisterAgreementActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

import unnamed.AppUtils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {
    private AppBarFragment appBarFragment;
    @BindView(R.id.verson)
    TextView versonTv;
    @BindView(R.id.use_agreement_ll)
    LinearLayout use_agreement_ll;
    @BindView(R.id.contact_us_ll)
    LinearLayout contact_us_ll;

    /**
     * Accepts any Context, and the Intent carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout and the helper methods below all read those fields.
        ButterKnife.bind(this);

        initAppBar();
        showVersion();
        bindClickListeners();
    }

    private void showVersion() {
        // The label is the fixed prefix 版本 followed directly by the version name, with no
        // separator.
        versonTv.setText("版本" + AppUtils.getVersionName(this));
    }

    private void bindClickListeners() {
        use_agreement_ll.setOnClickListener(this);
        contact_us_ll.setOnClickListener(this);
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
        // build app bar
        fragment.getBuilder()
                .setTitle(getString(R.string.about_us))
                .setTitleColor(mTextColors)
                .setBackVisible(true)
                .setBackImage(mLeftArrowDrawable)
                .setBackground(mBgDrawable)
                .apply();
        fragment.showMessageFragment(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_agreement_ll:
                RegisterAgreementActivity.start(this, "用户协议");
                break;
            case R.id.contact_us_ll:
                ContactUsActivity.start(this);
                break;
        }
    }
}
