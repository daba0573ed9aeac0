/*
 * Screen for adding a card: it shows the add-card layout under an app bar with a title from
 * R.string.add_card and a back arrow. Unlike the other screens here, it has no static launch
 * helper. onCreate sets the layout before ButterKnife.bind, then attaches the app bar and
 * registers itself as the callback that fills in the bar.
 */
package com.velsanix.fenlavex.express;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class ExpressAddCardActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_add_card);
        ButterKnife.bind(this);

        initAppBar();
        initData();
        initListeners();
    }

    private void initData() {

    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        // Without this registration, onAppBarCreated would not be handed the host fragment to
        // configure.
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment host) {
        host.getBuilder()
                .setTitle(getString(R.string.add_card))
                .setBackVisible(true)
                .apply();
        host.showMessageFragment(true);
    }

    private void initListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
