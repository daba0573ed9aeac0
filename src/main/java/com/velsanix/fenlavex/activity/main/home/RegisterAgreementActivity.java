/*
 * Shows a screen whose only varying part is the app bar title, taken from the intent. start stores
 * the title under AGREEMENT_TITLE_DATA. onCreate inflates the layout and attaches the app bar, and
 * onAppBarCreated reads the title back and applies it with a back button.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class RegisterAgreementActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    private String           agreementTitle;
    private AppBarFragment    appBarFragment;

    /**
     * The title travels as an intent extra whose key must match the one read in onAppBarCreated.
     */
    public static void start(Activity activity,String agreementTitle) {
        Intent intent = new Intent(activity, RegisterAgreementActivity.class);
        intent.putExtra("AGREEMENT_TITLE_DATA",agreementTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agreement);
        ButterKnife.bind(this);
        setupAppBar();

    }

    private void setupAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // Read only once the bar exists; a missing extra gives a null title.
        agreementTitle = getIntent().getStringExtra("AGREEMENT_TITLE_DATA");
        fragment.getBuilder().setTitle(agreementTitle).setBackVisible(true).apply();
    }
}
