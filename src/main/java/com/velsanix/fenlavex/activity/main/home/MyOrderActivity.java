/*
 * Shows the "my orders" layout under a styled app bar. onCreate inflates the layout, binds views,
 * attaches AppBarFragment and calls initContent. The bar is styled only when the fragment calls
 * onAppBarCreated back. It then gets a title, a back icon that closes the activity, a message icon
 * on the right and the message fragment.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener,AppBarFragment.AppBarCallback {
    private AppBarFragment appBarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_indent);
        ButterKnife.bind(this);
        initAppBar();
        initContent();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    /**
     * Unlike the sibling screens, it sets no title color and installs its own back listener, which
     * finishes the activity.
     */
    @Override
    public void onAppBarCreated(AppBarFragment appBar) {
        Drawable back_drawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bottom_drawable = getResources().getDrawable(R.color.app_color);
        Drawable message_drawable = getResources().getDrawable(R.mipmap.icon_xiaoxi_nor);
        appBar.getBuilder()
                .setTitle("我的订单")
                .setBackVisible(true)
                .setBackImage(back_drawable)
                .setBackground(bottom_drawable)
                .setRightImgVisible(true)
                .setRightImage(message_drawable)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .apply();
        appBar.showMessageFragment(true);
    }

    private void initContent() {
    }

    @Override
    public void onClick(View view) {

    }


}
