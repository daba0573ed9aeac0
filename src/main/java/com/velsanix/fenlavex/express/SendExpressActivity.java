/*
 * Address page for sending a parcel: onCreate inflates the layout, binds submit_btn, attaches the
 * shared app bar, then registers the click listener. The bar is titled in onAppBarCreated, and
 * pressing submit opens CommitOrderActivity.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 我要寄快递的地址页面
 */
public class SendExpressActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    public static void start(Activity c) {
        c.startActivity(new Intent(c, SendExpressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_express);
        ButterKnife.bind(this);
        initAppBar();
        initData();
        initListeners();
    }

    private void initData() {

    }

    /**
     * Keeps the fragment returned by attach and registers this activity as its callback, which is
     * how onAppBarCreated gets to configure it.
     */
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        this.appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // Titles the bar with the send_express string and shows its back control; apply commits
        // the builder's settings.
        fragment.getBuilder()
                .setTitle(getString(R.string.send_express))
                .setBackVisible(true)
                .apply();
        fragment.showMessageFragment(true);

    }

    private void initListeners() {
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only submit_btn is registered in initListeners, so this single case covers every click
        // the listener receives.
        switch (view.getId()){
            case R.id.submit_btn:
                CommitOrderActivity.launch(this);
                break;
        }
    }
}
