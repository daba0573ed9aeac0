/*
 * Payment method screen with three payment rows under an app bar titled from
 * R.string.commit_order. onCreate inflates the layout and binds the rows with ButterKnife. It then
 * attaches the app bar and registers this activity as the click listener of each row, so onClick
 * can tell the rows apart by view id.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 支付方式
 *
 */
public class PaymentMethodActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {
	private AppBarFragment appBarFragment;
	/**
	 * The three rows are filled by ButterKnife.bind and must stay non-private so the binding can
	 * assign them; each is null until bind runs.
	 */
	@BindView(R.id.payment_weixin_ll) LinearLayout payment_weixin_ll;
	@BindView(R.id.payment_zhifubao_ll) LinearLayout payment_zhifubao_ll;
	@BindView(R.id.payment_card_ll) LinearLayout payment_card_ll;
	/**
	 * Starts this screen from the given activity with an intent that carries no extras.
	 */
	public static void launch(Activity activity){
		Intent mIntent = new Intent(activity,PaymentMethodActivity.class);
		activity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_method);
		ButterKnife.bind(this);
		initAppBar();
		setUpViews();
		// setUpListeners must follow bind, because it dereferences the three bound rows.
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
		fragment.getBuilder().setTitle(getString(R.string.commit_order))
							  .setBackVisible(true)
							  .apply();
		fragment.showMessageFragment(true);
	}

	private void setUpListeners() {
		// All three rows share this activity as their listener, and onClick separates them by view
		// id.
		payment_weixin_ll.setOnClickListener(this);
		payment_zhifubao_ll.setOnClickListener(this);
		payment_card_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.payment_weixin_ll:// 微信支付
				break;
			case R.id.payment_zhifubao_ll:// 支付宝支付
				break;
			case R.id.payment_card_ll:// 银联支付
				break;
			default:
				break;
		}
	}
}
