/*
 * Lists saved common routes in a RecyclerView, with a button that opens AddCommonLineActivity to
 * add a route. onCreate binds views and attaches the app bar, then setupContent builds the list.
 * initRecyclerView creates the adapter and its delete callback. loadData replaces the adapter's
 * lines with three entries built in code and refreshes the whole list. Deleting removes one entry
 * from the adapter's list and animates only that row.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ExpressCommonLineAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.FullyLinearLayoutManager;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.ExpressCommonLineModel;

public class ExpressCommonLineActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_common_line_btn)
    Button add_common_line_btn;

    /**
     * Created in initRecyclerView; loadData and the delete callback both change its getLines()
     * list in place.
     */
    private ExpressCommonLineAdapter adapter;

    private AppBarFragment appBarFragment;

    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, ExpressCommonLineActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_common_line);
        ButterKnife.bind(this);

        initAppBar();
        setupContent();
    }

    private void setupContent() {
        // Must run before loadData, which dereferences adapter and would throw a
        // NullPointerException if it were still null.
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        // Each entry holds an id, a common_line_state string ("0" or "1" here), start and end
        // places, and an order time as display text.
        ExpressCommonLineModel model1 = new ExpressCommonLineModel();
        model1.id = "1";
        model1.common_line_state = "0";
        model1.from = "深圳市南山科兴科技园";
        model1.to = "东莞南城汽车站";
        model1.order_time = "5月25日";

        ExpressCommonLineModel model2 = new ExpressCommonLineModel();
        model2.id = "2";
        model2.common_line_state = "1";
        model2.from = "深圳宝安西乡";
        model2.to = "广东广州花城";
        model2.order_time = "6月25日";

        ExpressCommonLineModel model3 = new ExpressCommonLineModel();
        model3.id = "3";
        model3.common_line_state = "0";
        model3.from = "深圳罗湖中建大厦";
        model3.to = "深圳南山科技园";
        model3.order_time = "5月18日";

        // Clearing first makes repeated calls replace the entries rather than append to them, so
        // the list ends with exactly these three.
        adapter.getLines().clear();
        adapter.getLines().add(model1);
        adapter.getLines().add(model2);
        adapter.getLines().add(model3);
        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The gap between rows is the recyclerView_item_decoration dimension, converted to pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.recyclerView_item_decoration)));

        adapter = new ExpressCommonLineAdapter(this);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnLineActionListener(new ExpressCommonLineAdapter.OnLineActionListener<ExpressCommonLineModel>() {
            @Override
            public void onLineClick(int position, ExpressCommonLineModel model) {

            }

            @Override
            public void onDelete(int position) {
                // Positions outside 0 to size minus 1 are ignored; with three lines, a position of
                // 3 or -1 changes nothing.
                if (position >= 0 && position < adapter.getLines().size()) {
                    // The entry is removed from the list before adapter.notifyItemRemoved(position) is called, so
                    // the adapter already sees the shorter list.
                    adapter.getLines().remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        });
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment host) {
        host.getBuilder()
                .setTitle(getString(R.string.common_line))
                .setBackVisible(true)
                .apply();
        host.showMessageFragment(true);
    }

    @OnClick(R.id.add_common_line_btn)
    void onClick() {
        // Each tap, already debounced by the binding, starts AddCommonLineActivity on top of this
        // list.
        AddCommonLineActivity.launch(this);
    }

}
