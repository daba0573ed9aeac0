/*
 * Order-confirmation screen opened from CollectExpressActivity; tapping the payment text view
 * hands over to PaymentOrderActivity. onCreate sets the layout, binds payment, attaches the app
 * bar and then wires the click listener. That order matters, because payment is null until
 * ButterKnife.bind has run.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class CommitOrderActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {
    @BindView(R.id.payment)
    TextView payment;

    private AppBarFragment appBarFragment;

    /**
     * Opens the screen with a plain explicit intent, so no order data is passed along.
     */
    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, CommitOrderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order);
        ButterKnife.bind(this);

        initAppBar();
        initData();
        initListeners();
    }

    private void initData() {

    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment host) {
        host.getBuilder()
                .setTitle(getString(R.string.commit_order))
                .setBackVisible(true)
                .apply();
        host.showMessageFragment(true);
    }

    private void initListeners() {
        // Only the payment view gets a listener, so onClick only ever sees that id.
        payment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment:
                // Uses PaymentOrderActivity's own start method, and this screen stays beneath it
                // on the back stack.
                PaymentOrderActivity.start(this);
                break;
        }
    }
}
