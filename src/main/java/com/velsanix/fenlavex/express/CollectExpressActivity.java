/*
 * Shows the collect-express layout under an app bar with a title and a back arrow; its submit
 * button opens CommitOrderActivity. onCreate sets the layout, binds submit_btn through ButterKnife
 * and attaches the app bar. Only then does it register the click listener. The binding has to come
 * before initListeners, or submit_btn would still be null.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class CollectExpressActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {
    /**
     * Filled in by ButterKnife.bind from the layout view with id submit_btn.
     */
    @BindView(R.id.submit_btn)
    Button submit_btn;

    private AppBarFragment appBarFragment;

    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, CollectExpressActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_express);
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
                .setTitle(getString(R.string.collect_express))
                .setBackVisible(true)
                .apply();
        host.showMessageFragment(true);
    }

    private void initListeners() {
        // The activity handles the click itself and dispatches on the view id in onClick.
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Pressing submit leaves this screen on the back stack and starts CommitOrderActivity
            // on top of it.
            case R.id.submit_btn:
                CommitOrderActivity.launch(this);
                break;
        }
    }
}
