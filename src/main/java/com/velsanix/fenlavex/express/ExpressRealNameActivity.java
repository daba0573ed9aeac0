/*
 * Real-name verification screen under an app bar titled from R.string.real_name; tapping
 * submit_btn opens RealNameSucessActivity. The submit tap arrives through
 * ExpressRealNameActivity_ViewBinding calling the no-argument onClick, not through the
 * View.OnClickListener method.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 实名认证
 */
public class ExpressRealNameActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

	private AppBarFragment appBarFragment;
	public static void launch(Activity activity){
		Intent mIntent = new Intent(activity,ExpressRealNameActivity.class);
		activity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_real_name);
		// bind also installs the submit_btn click handler, so it must follow setContentView or the
		// button is not found.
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
		// Sets the title from R.string.real_name and shows the back control; apply() commits the
		// builder's settings.
		fragment.getBuilder().setTitle(getString(R.string.real_name))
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

	/**
	 * This no-argument overload is called directly by the binding class, so it must stay
	 * non-private. It is separate from onClick(View).
	 */
	@OnClick(R.id.submit_btn)
	void onClick() {
		RealNameSucessActivity.start(this);
	}
}
