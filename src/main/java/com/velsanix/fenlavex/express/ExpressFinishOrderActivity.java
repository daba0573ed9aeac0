/*
 * Shows completed express orders in a vertical RecyclerView under an app bar titled from
 * R.string.finish_order. onCreate inflates the layout and binds mRecyclerView through ButterKnife.
 * It then attaches the app bar and builds the list: the adapter is created first, and two
 * ExpressOrderModel records with fixed values are then put into it. Taps reported by the adapter's
 * OrderActionListener open the order detail screen or the evaluation screen.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ExpressFinishOrderAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.network.ExpressOrderModel;

/**
 * 完成的订单
 */
public class ExpressFinishOrderActivity extends BaseActivity implements AppBarFragment.AppBarCallback{
	/**
	 * Holds the fragment returned by AppBarFragment.attach, with this activity registered as its
	 * callback.
	 */
	private AppBarFragment appBarFragment;
	/**
	 * Filled by ButterKnife.bind in onCreate. It must stay non-private because
	 * ExpressFinishOrderActivity_ViewBinding assigns it directly, and it is null until bind runs.
	 */
	@BindView(R.id.recycle_view) RecyclerView mRecyclerView;
	private ExpressFinishOrderAdapter adapter;

	/**
	 * Starts this screen from the given activity with an intent that carries no extras.
	 */
	public static void launch(Activity activity){
		Intent mIntent = new Intent(activity,ExpressFinishOrderActivity.class);
		activity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_finish_order);
		// Must follow setContentView so the recycle_view lookup searches the inflated layout. It
		// must also precede initContent, which dereferences mRecyclerView.
		ButterKnife.bind(this);
		initAppBar();
		initContent();
	}

	private void initContent() {
		// initRecyclerView creates the adapter, so it has to run before loadOrders, which writes
		// into that adapter.
		initRecyclerView();
		loadOrders();
	}

	private void loadOrders() {
		// Builds two orders from fixed values; order_type is "0" for the first and "1" for the
		// second.
		ExpressOrderModel express1 = new ExpressOrderModel();
		express1.id = "1";
		express1.order_type = "0";
		express1.end_time = "2017年3月16日";
		express1.start_time = "2017年3月15日";
		express1.from_adress = "深圳市南山区";
		express1.from_adress_detail = "科兴科技园3楼301";
		express1.to_adress = "广州白云区";
		express1.to_adress_detail = "中冶大厦18楼";
		express1.shareUrl = "http://fanyi.baidu.com/?aldtype=85#zh/en/%E8%AF%84%E8%AE%BA";
		express1.send_express_name = "艾多多";

		ExpressOrderModel express2 = new ExpressOrderModel();
		express2.id = "2";
		express2.order_type = "1";
		express2.end_time = "2017年5月21日";
		express2.start_time = "2017年5月18日";
		express2.from_adress = "深圳市宝安区";
		express2.from_adress_detail = "海雅百货";
		express2.to_adress = "深圳市罗湖区";
		express2.to_adress_detail = "中建大厦16楼1608";
		express2.shareUrl = "http://blog.csdn.net/centralperk/article/details/8674599";
		express2.send_express_name = "兔斯基";

		// Clearing first keeps a repeated call from stacking duplicate rows. The list returned by
		// getItems is edited directly, so notifyDataSetChanged is needed afterwards for the
		// RecyclerView to redraw.
		adapter.getItems().clear();
		adapter.getItems().add(express1);
		adapter.getItems().add(express2);
		adapter.notifyDataSetChanged();
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		// Adds spacing between rows, using the dimension resource converted to whole pixels by
		// getDimensionPixelSize.
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));

		adapter = new ExpressFinishOrderAdapter(this);
		mRecyclerView.setAdapter(adapter);
		// Routes adapter taps: a detail tap opens ExpressOrderDetailActivity and a comment tap
		// opens EvaluateActivity.
		adapter.setListener(new ExpressFinishOrderAdapter.OrderActionListener() {
			@Override
			public void onDetailClick(ExpressOrderModel model) {
				ExpressOrderDetailActivity.launch(ExpressFinishOrderActivity.this);
			}

			@Override
			public void onCommentClick(ExpressOrderModel model) {
				EvaluateActivity.launch(ExpressFinishOrderActivity.this);
			}

			@Override
			public void onShareClick(int position, String url) {

			}
		});

	}

	private void initAppBar(){
		appBarFragment = AppBarFragment.attach(this);
		appBarFragment.setCallback(this);
	}

	@Override
	public void onAppBarCreated(AppBarFragment fragment) {
		// Sets the title from R.string.finish_order and shows the back control; apply() commits
		// the builder's settings before the message fragment is shown.
		fragment.getBuilder().setTitle(getString(R.string.finish_order))
							  .setBackVisible(true)
							  .apply();
		fragment.showMessageFragment(true);
	}
}
