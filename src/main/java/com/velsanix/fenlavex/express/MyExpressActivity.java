/*
 * Lists the user's express items in a vertical RecyclerView under an app bar titled from
 * R.string.my_express. onCreate binds mRecyclerView and attaches the app bar. initRecyclerView
 * then creates the adapter and at once fills it, through loadExpresses, with three MyExpressModel
 * records built from fixed values.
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
import com.velsanix.fenlavex.adapter.MyExpressListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.MyExpressModel;

/**
 * 我的快递
 */
public class MyExpressActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;
	private MyExpressListAdapter adapter;
    /**
     * Assigned by MyExpressActivity_ViewBinding during ButterKnife.bind, so it must stay
     * non-private, and it is null before bind.
     */
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;

    public static void launch(Activity activity){
        Intent mIntent = new Intent(activity, MyExpressActivity.class);
        activity.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_express);
        ButterKnife.bind(this);
        initAppBar();
		// Depends on mRecyclerView having been set by the bind call above.
		initRecyclerView();
    }

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));

		adapter = new MyExpressListAdapter(this);
		mRecyclerView.setAdapter(adapter);
		// Runs only after setAdapter, because loadExpresses edits adapter.getItems().
		loadExpresses();
	}

	/**
	 * 加载我的快递数据
	 */
	private void loadExpresses() {
		// express_state is "1", "2" and "3" across the three records. Only this first record sets
		// headimg; the other two do not assign it.
		MyExpressModel model = new MyExpressModel();
		model.id = "1";
		model.express_state = "1";
		model.from = "深圳市南山区科兴科技园";
		model.to = "上海自贸区";
		model.start_time = "2017年5月18日";
		model.end_time = "2017年5月21日";
		model.headimg = "http://img4.imgtn.bdimg.com/it/u=3280227152,275063774&fm=11&gp=0.jpg";

		MyExpressModel model2 = new MyExpressModel();
		model2.id = "2";
		model2.express_state = "2";
		model2.from = "深圳市南山区科兴科技园";
		model2.to = "上海自贸区";
		model2.start_time = "2017年6月18日";
		model2.end_time = "2017年6月21日";

		MyExpressModel model3 = new MyExpressModel();
		model3.id = "3";
		model3.express_state = "3";
		model3.from = "深圳市南山区科兴科技园";
		model3.to = "上海自贸区";
		model3.start_time = "2017年8月18日";
		model3.end_time = "2017年8月21日";

		// Clearing first keeps the count at exactly three on a repeat call. notifyDataSetChanged
		// then redraws all rows, because the list was changed directly.
		adapter.getItems().clear();
		adapter.getItems().add(model);
		adapter.getItems().add(model2);
		adapter.getItems().add(model3);
		adapter.notifyDataSetChanged();



	}



	private void initAppBar(){
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // Sets the title from R.string.my_express and shows the back control; apply() commits the
        // builder's settings.
        fragment.getBuilder().setTitle(getString(R.string.my_express))
                              .setBackVisible(true)
                              .apply();
        fragment.showMessageFragment(true);
    }

}
