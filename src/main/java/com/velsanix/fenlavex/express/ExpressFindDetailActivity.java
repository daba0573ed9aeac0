/*
 * Detail list of found express items: a RecyclerView whose ExpressMainListAdapter is filled with
 * three ExpressModel entries built in code. onCreate binds the RecyclerView and attaches the app
 * bar. initViews then sets up the layout manager, row spacing and adapter, and only after that
 * loads the data into the adapter's item list. Unlike the common-line screen, it uses the stock
 * LinearLayoutManager and the recyclerView_item_decoration2 spacing.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ExpressMainListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.ExpressModel;

public class ExpressFindDetailActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private AppBarFragment appBarFragment;

    /**
     * Set in initRecyclerView before loadData runs; loadData writes straight into its getItems()
     * list.
     */
    private ExpressMainListAdapter adapter;

    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, ExpressFindDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_find_detail);
        ButterKnife.bind(this);

        initAppBar();
        initViews();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment host) {
        host.getBuilder()
                .setTitle(getString(R.string.find_detail))
                .setBackVisible(true)
                .apply();
        host.showMessageFragment(true);
    }

    private void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Row spacing comes from the recyclerView_item_decoration2 dimension, in pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new ExpressMainListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Called here, after setAdapter, because loadData needs adapter to exist.
        loadData();
    }

    private void loadData() {
        // Each model holds an id, an express_state string ("1" or "2" here), start and end places,
        // and a sender name. It also holds a head image URL, release_time as a number written as
        // text, and a send-time string. Every field is a String.
        ExpressModel model1 = new ExpressModel();
        model1.id = "1";
        model1.express_state = "1";
        model1.from_adress = "上海浦东机场";
        model1.to_adress = "深圳罗湖中建大厦";
        model1.name = "艾多多";
        model1.headImgUrl = "http://img2.imgtn.bdimg.com/it/u=2273614655,1915422129&fm=11&gp=0.jpg";
        model1.release_time = "15";
        model1.send_time = "2017年3月20日 09:00";

        ExpressModel model2 = new ExpressModel();
        model2.id = "2";
        model2.express_state = "2";
        model2.from_adress = "广东珠海";
        model2.to_adress = "深圳宝安";
        model2.name = "兔斯基";
        model2.headImgUrl = "http://img2.imgtn.bdimg.com/it/u=2720114711,1254763347&fm=26&gp=0.jpg";
        model2.release_time = "9";
        model2.send_time = "2017年5月18日 13:10";

        ExpressModel model3 = new ExpressModel();
        model3.id = "3";
        model3.express_state = "1";
        model3.from_adress = "福建厦门";
        model3.to_adress = "广东广州";
        model3.name = "玛丽莲梦露";
        model3.headImgUrl = "http://img2.imgtn.bdimg.com/it/u=4278902815,3392343005&fm=26&gp=0.jpg";
        model3.release_time = "45";
        model3.send_time = "2017年7月23日 19:00";

        // Clearing before adding keeps the list at exactly three entries however often loadData
        // runs, and notifyDataSetChanged then redraws every row.
        adapter.getItems().clear();
        adapter.getItems().add(model1);
        adapter.getItems().add(model2);
        adapter.getItems().add(model3);
        adapter.notifyDataSetChanged();
    }
}
