/*
 * Order detail screen: it inflates its layout, binds with ButterKnife and attaches an app bar that
 * calls back into this activity.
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
 * 订单详情
 */
public class ExpressOrderDetailActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {
	private AppBarFragment appBarFragment;

	/**
	 * Starts the screen with an intent that carries no extras.
	 */
	public static void launch(Activity activity){
		Intent mIntent = new Intent(activity,ExpressOrderDetailActivity.class);
		activity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_order_detail);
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
		fragment.getBuilder().setTitle("")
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
