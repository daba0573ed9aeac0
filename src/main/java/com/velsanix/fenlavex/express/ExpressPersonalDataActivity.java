/*
 * Personal data screen: it inflates activity_express_personal_data, binds with ButterKnife and
 * attaches an app bar that calls back into this activity to set its title and back control.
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
 * 个人资料
 */
public class ExpressPersonalDataActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

	private AppBarFragment appBarFragment;
	/**
	 * Starts this screen from the given activity with an intent that carries no extras.
	 */
	public static void launch(Activity activity){
		Intent mIntent = new Intent(activity,ExpressPersonalDataActivity.class);
		activity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_personal_data);
		// Binding must come after setContentView so view lookups search the inflated layout.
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
		// Sets the title from R.string.personal_data and shows the back control; apply() commits
		// the builder's settings.
		fragment.getBuilder().setTitle(getString(R.string.personal_data))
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
