/*
 * Shows a four-column grid of fixed app entries and handles the header's back, search and edit
 * taps. onCreate binds the views, builds the grid and fills it once from a hard-coded list, then
 * attaches the click listeners. Nothing is fetched, so the grid always holds the same eight
 * entries in the same order.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.AllAppAdapter;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.AllAppModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyToAllActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.all_application_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.back_ll)
    LinearLayout back_ll;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.edit_ll)
    TextView edit_ll;
    AllAppAdapter adapter;

    /**
     * Starts this screen from the given activity with a plain intent; no extras are put or read.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, ApplyToAllActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_app);
        // Must follow setContentView, because binding looks each annotated view up in the inflated
        // layout; the fields stay null until this runs.
        ButterKnife.bind(this);
        initViews();
        bindClickListeners();
    }

    private void initViews(){
        initRecyclerView();
    }

    /**
     * The adapter is set before loadAppList runs because loadAppList passes its items straight to
     * that adapter.
     */
    private void initRecyclerView(){
        // With four columns, the eight entries fill exactly two rows.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new AllAppAdapter(this);
        mRecyclerView.setAdapter(adapter);
        loadAppList();
    }

    /**
     * Each entry pairs a mipmap icon with a display label. List order is grid order, read left to
     * right, so the first four added make up the top row.
     */
    private void loadAppList(){
        AllAppModel mall = new AllAppModel();
        mall.imgId = R.mipmap.shangcheng;
        mall.name = "商城";
        AllAppModel czzx = new AllAppModel();
        czzx.imgId = R.mipmap.chongzhi;
        czzx.name = "充值中心";
        AllAppModel sjzx = new AllAppModel();
        sjzx.imgId = R.mipmap.shuju;
        sjzx.name = "数据中心";
        AllAppModel yueche = new AllAppModel();
        yueche.imgId = R.mipmap.yueche;
        yueche.name = "网约车";
        AllAppModel kd = new AllAppModel();
        kd.imgId = R.mipmap.kuaidi;
        kd.name = "快递";
        AllAppModel aea = new AllAppModel();
        aea.imgId = R.mipmap.aea;
        aea.name = "AEA";
        AllAppModel vip = new AllAppModel();
        vip.imgId = R.mipmap.member;
        vip.name = "会员升级";
        AllAppModel wdd = new AllAppModel();
        wdd.imgId = R.mipmap.myindent;
        wdd.name = "我的订单";
        List<AllAppModel> mDatas = new ArrayList<>();
        mDatas.add(mall);
        mDatas.add(czzx);
        mDatas.add(sjzx);
        mDatas.add(yueche);
        mDatas.add(kd);
        mDatas.add(aea);
        mDatas.add(vip);
        mDatas.add(wdd);
        adapter.addItems(mDatas);
    }

    private void bindClickListeners(){
        back_ll.setOnClickListener(this);
        search_ll.setOnClickListener(this);
        edit_ll.setOnClickListener(this);
    }

    /**
     * Taps are routed by view ID. Only back_ll has an action: finish() closes this screen and
     * returns to the one below it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.search_ll:
                break;
            case R.id.edit_ll:
                break;
        }
    }
}
