/*
 * Settings screen: it inflates activity_express_set_up, binds with ButterKnife and attaches an app
 * bar titled from R.string.set_up with a back control.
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
 * 设置
 */
public class ExpressSetUpActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {
	private AppBarFragment appBarFragment;
	/**
	 * Starts this screen from the given activity with an intent that carries no extras.
	 */
	public static void launch(Activity activity){
		Intent mIntent = new Intent(activity,ExpressSetUpActivity.class);
		activity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_set_up);
		// Must follow setContentView so ButterKnife searches the inflated layout.
		ButterKnife.bind(this);
		initAppBar();
		setUpViews();
		setUpListeners();
	}

	private void setUpViews() {

	}
	private void initAppBar(){
		// attach sets up the app bar for this activity, and setCallback makes this activity
		// receive onAppBarCreated.
		appBarFragment = AppBarFragment.attach(this);
		appBarFragment.setCallback(this);
	}

	@Override
	public void onAppBarCreated(AppBarFragment fragment) {
		// Shows the back control; apply() commits the builder's settings before the message
		// fragment is shown.
		fragment.getBuilder().setTitle(getString(R.string.set_up))
							  .setBackVisible(true)
							  .apply();
		fragment.showMessageFragment(true);
	}

	private void setUpListeners() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			default:
				break;
		}
	}
}
