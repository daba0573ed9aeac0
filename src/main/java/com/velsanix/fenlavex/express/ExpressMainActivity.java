/*
 * Main express screen: a vertical list of three ExpressModel entries with fixed values, plus
 * controls that open the send, collect, find and personal-center screens. onCreate inflates the
 * layout and lets ButterKnife fill the annotated view fields. It then sets up the views and the
 * list, and registers this activity as the click listener for six views. onClick dispatches on the
 * view id.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ExpressMainListAdapter;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.ExpressModel;

/**
 * 快递模块主页面
 *
 */
public class ExpressMainActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.back_ll) LinearLayout back_ll;
	@BindView(R.id.express_personal_center) TextView express_personal_center;
	@BindView(R.id.express_message) TextView express_message;
	@BindView(R.id.name) TextView nameTv;
	@BindView(R.id.send_express) Button send_express;
	@BindView(R.id.collect_express) Button collect_express;
	@BindView(R.id.find_ll) LinearLayout find_ll;
	@BindView(R.id.my_express_ll) LinearLayout my_express_ll;
	@BindView(R.id.recycle_view) RecyclerView mRecyclerView;
	private ExpressMainListAdapter adapter;

	public static void launch(Activity activity){
		Intent mIntent = new Intent(activity,ExpressMainActivity.class);
		activity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_main);
		// Must run before initViews and bindClickListeners, because both dereference the bound
		// fields.
		ButterKnife.bind(this);
		initViews();
		bindClickListeners();
	}

	private void initViews() {
		// The send button starts in the selected state.
		send_express.setSelected(true);
		initRecyclerView();
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));

		adapter = new ExpressMainListAdapter(this);
		mRecyclerView.setAdapter(adapter);
		// Called last, after the adapter exists and is attached, because loadExpresses writes into
		// adapter.getItems().
		loadExpresses();
	}

	/** 加载快递数据
	 */
	private void loadExpresses() {

		// Three entries with fixed values: express_state is "1", "2", "1" and release_time is
		// "15", "9", "45", all stored as strings.
		ExpressModel express1 = new ExpressModel();
		express1.id = "1";
		express1.express_state = "1";
		express1.from_adress = "上海浦东机场";
		express1.to_adress = "深圳罗湖中建大厦";
		express1.name = "艾多多";
		express1.headImgUrl = "http://img2.imgtn.bdimg.com/it/u=2273614655,1915422129&fm=11&gp=0.jpg";
		express1.release_time = "15";
		express1.send_time = "2017年3月20日 09:00";

		ExpressModel express2 = new ExpressModel();
		express2.id = "2";
		express2.express_state = "2";
		express2.from_adress = "广东珠海";
		express2.to_adress = "深圳宝安";
		express2.name = "兔斯基";
		express2.headImgUrl = "http://img2.imgtn.bdimg.com/it/u=2720114711,1254763347&fm=26&gp=0.jpg";
		express2.release_time = "9";
		express2.send_time = "2017年5月18日 13:10";

		ExpressModel express3 = new ExpressModel();
		express3.id = "3";
		express3.express_state = "1";
		express3.from_adress = "福建厦门";
		express3.to_adress = "广东广州";
		express3.name = "玛丽莲梦露";
		express3.headImgUrl = "http://img2.imgtn.bdimg.com/it/u=4278902815,3392343005&fm=26&gp=0.jpg";
		express3.release_time = "45";
		express3.send_time = "2017年7月23日 19:00";

		// Clears, adds all three entries, then calls notifyDataSetChanged once, so the list shows
		// exactly three rows even if this runs again.
		adapter.getItems().clear();
		adapter.getItems().add(express1);
		adapter.getItems().add(express2);
		adapter.getItems().add(express3);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 绑定点击监听事件
	 */
	private void bindClickListeners() {
		// Every view shares this activity as its listener, so onClick tells them apart only by id.
		back_ll.setOnClickListener(this);
		express_personal_center.setOnClickListener(this);
		express_message.setOnClickListener(this);
		send_express.setOnClickListener(this);
		collect_express.setOnClickListener(this);
		find_ll.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Each matched id opens one screen through that screen's static starter. The back row
		// instead finishes this activity, returning to whatever started it.
		switch (v.getId()){
			case R.id.back_ll:
				finish();
				break;
			case R.id.express_personal_center:// 个人中心
				PersonalCenterActivity.start(this);
				break;
			case R.id.send_express:// 寄快递
				SendExpressActivity.start(this);
				break;
			case R.id.collect_express:// 揽快递
				CollectExpressActivity.launch(this);
				break;
			case R.id.find_ll:// 查快递
				ExpressFindDetailActivity.launch(this);
				break;
		}
	}
}
