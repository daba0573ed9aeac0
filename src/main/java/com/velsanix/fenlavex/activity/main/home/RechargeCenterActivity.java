/*
 * Shows a recharge centre screen with eight amount tiles bound from its layout and an app bar with
 * a back arrow and a help image on the right. onCreate binds the views, sets up the app bar
 * through AppBarFragment, and then registers this activity as the click listener for tiles in
 * bindClickListeners.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class RechargeCenterActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    /**
     * Each of these eight ids must exist in activity_recharge_centre, or binding fails in
     * onCreate.
     */
    @BindView(R.id.chongzhi_10) LinearLayout chongzhi_10;
    @BindView(R.id.chongzhi_20) LinearLayout chongzhi_20;
    @BindView(R.id.chongzhi_30) LinearLayout chongzhi_30;
    @BindView(R.id.chongzhi_100) LinearLayout chongzhi_100;
    @BindView(R.id.chongzhi_150) LinearLayout chongzhi_150;
    @BindView(R.id.chongzhi_200) LinearLayout chongzhi_200;
    @BindView(R.id.chongzhi_300) LinearLayout chongzhi_300;
    @BindView(R.id.chongzhi_500) LinearLayout chongzhi_500;

    private AppBarFragment appBarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_centre);
        ButterKnife.bind(this);

        initAppBar();
        bindClickListeners();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {

        // Image for the app bar's right-hand button.
        Drawable rb = getResources().getDrawable(R.mipmap.icon_help_nor);

        // The title is a literal string here, not a string resource, and the right image's
        // listener finishes the activity.
        fragment.getBuilder()
                .setTitle("充值中心")
                .setBackVisible(true)
                .setRightImgVisible(true)
                .setRightImage(rb)
                .setRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .apply();

        fragment.showMessageFragment(true);
    }

    private void bindClickListeners() {
        // This activity is registered as listener on the 10, 20 and 30 tiles only.
        chongzhi_10.setOnClickListener(this);
        chongzhi_20.setOnClickListener(this);
        chongzhi_30.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {    }
}
