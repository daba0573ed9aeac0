/*
 * Shows the add-common-line layout under an app bar, and is opened through launch. The app bar has
 * a title from R.string.add_common_line, a back arrow and a right-hand text button. onCreate sets
 * the content and binds views. It then attaches the app bar and registers itself as the callback,
 * so onAppBarCreated can fill in the bar.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class AddCommonLineActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;

    /**
     * Starts this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, AddCommonLineActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up views inside it.
        setContentView(R.layout.activity_add_common_line);
        ButterKnife.bind(this);
        initAppBar();
        initData();
        initListeners();
    }

    private void initData() {
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        // Registering this activity is what lets onAppBarCreated receive the host fragment and
        // configure its builder.
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment host) {
        host.getBuilder()
                .setTitle(getString(R.string.add_common_line))
                .setBackVisible(true)
                .setRightBtnVisible(true)
                .setRightText("添加")
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .apply();
        // Runs after apply(), so the bar settings above are already in place when the message
        // fragment is shown.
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
