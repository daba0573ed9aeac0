/*
 * Shows the payment-order screen: onCreate sets the layout, binds views, attaches the shared app
 * bar, then runs the data and listener setup steps. The bar itself is configured in
 * onAppBarCreated, reached through the callback registered in initAppBar.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 支付订单
 */
public class PaymentOrderActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;

    /**
     * Starts this screen from the caller with a plain Intent, so no order data is passed in.
     */
    public static void start(Activity c) {
        c.startActivity(new Intent(c, PaymentOrderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        ButterKnife.bind(this);
        initAppBar();
        initData();
        initListeners();
    }

    private void initData(){

    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        this.appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // Titles the bar with the payment_order string, shows its back control and applies the
        // builder's settings before showing the message fragment.
        fragment.getBuilder()
                .setTitle(getString(R.string.payment_order))
                .setBackVisible(true)
                .apply();
        fragment.showMessageFragment(true);

    }

    private void initListeners(){

    }

    @Override
    public void onClick(View view) {

    }
}
