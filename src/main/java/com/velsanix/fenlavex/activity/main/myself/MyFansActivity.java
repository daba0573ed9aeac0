/*
 * Shows the current user's fans in three collapsible groups (manager, VIP and ordinary member),
 * each with a header row, a total count and a list. onCreate binds the views, creates the
 * presenter and sends one paged query built from the stored user name. onLoaded sorts the returned
 * entries into the three groups by roleId, fills the counts, and for each group either shows a new
 * adapter with its rows or shows the empty text and disables the header. Tapping a row sends an
 * add-attention request through the same presenter. onMessage then runs the query again, so the
 * lists are rebuilt from new data. Header taps expand and collapse each group using the three
 * state ints.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.MyFansAdapter2;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.FullyLinearLayoutManager;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.MyFansModel;
import com.fenlavex.network.entity.request.AddAttentionRequest;
import com.fenlavex.network.entity.request.QueryMyParentRequest;
import com.fenlavex.network.entity.response.QueryMyParentResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttentionPresenter;
import unnamed.CommonUtils;
import unnamed.ParentQueryCallback;
import unnamed.PreferenceStore;

//我的粉丝
public class MyFansActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, ParentQueryCallback {
    @BindView(R.id.manager_img)
    ImageView manager_img;
    @BindView(R.id.manager_title_ll)
    LinearLayout manager_title_ll;
    @BindView(R.id.manager_number)
    TextView manager_number;
    @BindView(R.id.manager_ll)
    LinearLayout manager_ll;
    @BindView(R.id.manager_recycle_view)
    RecyclerView manager_recycle_view;
    @BindView(R.id.manager_tv)
    TextView manager_tv;

    @BindView(R.id.vip_drop_img)
    ImageView vip_drop_img;
    @BindView(R.id.vip_title_ll)
    LinearLayout vip_title_ll;
    @BindView(R.id.vip_number)
    TextView vip_number;
    @BindView(R.id.vip_ll)
    LinearLayout vip_ll;
    @BindView(R.id.vip_recycle_view)
    RecyclerView vip_recycle_view;
    @BindView(R.id.vip_tv)
    TextView vip_tv;

    @BindView(R.id.ordinary_member_drop)
    ImageView ordinary_member_drop;
    @BindView(R.id.ordinary_member_title_ll)
    LinearLayout ordinary_member_title_ll;
    @BindView(R.id.ordinary_member_number)
    TextView ordinary_member_number;
    @BindView(R.id.ordinary_member_ll)
    LinearLayout ordinary_member_ll;
    @BindView(R.id.ordinary_member_recycle_view)
    RecyclerView ordinary_member_recycle_view;
    @BindView(R.id.ordinary_member_tv)
    TextView ordinary_member_tv;


    private AttentionPresenter presenter;
    private AppBarFragment appBarFragment;

    /**
     * Each group's state is 1 when expanded and 2 when collapsed. It starts at 0, which onClick
     * treats like collapsed, so the first tap expands the group.
     */
    private int managerState;
    private int vipState;
    private int ordinaryMemberState;

    /**
     * These adapters are replaced each time the group is filled, so they always point at the
     * adapter currently attached to the view.
     */
    private MyFansAdapter2 managerAdapter;
    private MyFansAdapter2 vipAdapter;
    private MyFansAdapter2 ordinaryMemberAdapter;

    /**
     * Every query sends these values: page 1 with 10 entries.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        // The presenter must exist before loadMyParents, which sends the query through it.
        presenter = new AttentionPresenter(this, this);
        //获取我的粉丝
        loadMyParents();

        initAppBar();

        setupTitleClicks();

    }

    /**
     * 管理员
     */
    private void setupManagerRecycler() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // A RecyclerView has no layout manager only on its first setup. Adding the spacing
        // decoration just then keeps reloads from stacking extra spacing onto every row.
        boolean firstSetup = manager_recycle_view.getLayoutManager() == null;
        manager_recycle_view.setLayoutManager(layoutManager);
        if (firstSetup) {
            manager_recycle_view.addItemDecoration(new SpaceItemDecoration(getResources()
                    .getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        }
        // A fresh adapter replaces the old one, so reloaded data is not appended to the rows from
        // the earlier load.
        managerAdapter = new MyFansAdapter2(this);
        manager_recycle_view.setAdapter(managerAdapter);

        managerAdapter.setOnFansItemClickListener(new MyFansAdapter2.OnFansItemClickListener2() {
            @Override
            public void onFanClick(int i, MyFansModel item) {
                AddAttentionRequest request = new AddAttentionRequest();
                request.userName = item.userName;
                // All three groups build the same request: the fan's userName and userParentName,
                // with userConcern set to "1".
                request.userConcern = "1";
                request.userParentName = item.userParentName;
                presenter.addAttention(request);
            }
        });

    }

    /**
     * VIP会员
     */
    private void setupVipRecycler() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Same first-setup check as for the manager list, so the VIP list also gets its spacing
        // only once.
        boolean firstSetup = vip_recycle_view.getLayoutManager() == null;
        vip_recycle_view.setLayoutManager(layoutManager);
        if (firstSetup) {
            vip_recycle_view.addItemDecoration(new SpaceItemDecoration(getResources()
                    .getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        }
        vipAdapter = new MyFansAdapter2(this);
        vip_recycle_view.setAdapter(vipAdapter);

        vipAdapter.setOnFansItemClickListener(new MyFansAdapter2.OnFansItemClickListener2() {
            @Override
            public void onFanClick(int i, MyFansModel item) {
                AddAttentionRequest request = new AddAttentionRequest();
                request.userName = item.userName;
                request.userConcern = "1";
                request.userParentName = item.userParentName;
                presenter.addAttention(request);
            }
        });
    }

    /**
     * 普通会员
     */
    private void setupOrdinaryMemberRecycler() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Same first-setup check, applied to the ordinary member list.
        boolean firstSetup = ordinary_member_recycle_view.getLayoutManager() == null;
        ordinary_member_recycle_view.setLayoutManager(layoutManager);
        if (firstSetup) {
            ordinary_member_recycle_view.addItemDecoration(new SpaceItemDecoration(getResources()
                    .getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        }
        ordinaryMemberAdapter = new MyFansAdapter2(this);
        ordinary_member_recycle_view.setAdapter(ordinaryMemberAdapter);

        ordinaryMemberAdapter.setOnFansItemClickListener(new MyFansAdapter2.OnFansItemClickListener2() {
            @Override
            public void onFanClick(int i, MyFansModel item) {
                AddAttentionRequest request = new AddAttentionRequest();
                request.userName = item.userName;
                request.userConcern = "1";
                request.userParentName = item.userParentName;
                presenter.addAttention(request);
            }
        });

    }

    private void setupTitleClicks() {
        manager_title_ll.setOnClickListener(this);
        vip_title_ll.setOnClickListener(this);
        ordinary_member_title_ll.setOnClickListener(this);
    }

    private void loadMyParents() {
        QueryMyParentRequest request = new QueryMyParentRequest();
        // If no user name is stored, the request goes out with a null userName.
        request.userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        request.pageNo = pageNo;
        request.pageSize = pageSize;
        request.roleId = "8"; // 1 普通用户  8 管理员  9 VIP
        presenter.queryParent(request);
    }

    /**
     * 顶部bar
     */
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.my_fans))
                .setBackVisible(true)
                .apply();

        appBarFragment.showMessageFragment(true);
    }

    public static void start(Activity activity) {
        Intent i = new Intent(activity, MyFansActivity.class);
        activity.startActivity(i);
    }

    /**
     * 成功回调
     *
     */
    @Override
    public void onLoaded(QueryMyParentResponse response) {

            // The response is sorted into one list per group. An entry whose roleId is not "1",
            // "8" or "9" goes into no list and is not shown.
            List<MyFansModel> vipList = new ArrayList<>();
            List<MyFansModel> ordinaryList = new ArrayList<>();
            List<MyFansModel> managerList = new ArrayList<>();

            for (int i = 0; i< response.data.size();i++){
                switch (response.data.get(i).roleId){
                    case "1":
                        //普通会员
                        ordinaryList.add(response.data.get(i));
                        break;
                    case "8":
                        //管理员
                        managerList.add(response.data.get(i));
                        break;
                    case "9":
                        //vip会员
                        vipList.add(response.data.get(i));
                        break;
                }
            }

            // The header numbers come from response.count, not from the list sizes. With a page
            // size of 10, a header can show a larger total than the number of rows listed.
            manager_number.setText(CommonUtils.formatTwoDecimals(response.count.managerUserCount));
            vip_number.setText(CommonUtils.formatTwoDecimals( response.count.vipUserCount ));
            ordinary_member_number.setText(CommonUtils.formatTwoDecimals( response.count.normalUserCount ));

            // For an empty group the header is disabled, so taps on it do nothing. The collapsed
            // icon and the empty text are shown instead of the list.
            if (vipList == null || vipList.size() == 0) {
                vip_recycle_view.setVisibility(View.GONE);
                vip_tv.setVisibility(View.VISIBLE);
                vip_title_ll.setEnabled(false);
                vip_drop_img.setImageResource(R.drawable.shangxia2);
            }else{
                vip_title_ll.setEnabled(true);
                vip_drop_img.setImageResource(R.drawable.shangxia);
                // The group is marked expanded to match the visible list, so the first header tap
                // collapses it.
                vipState = 1;
                vip_ll.setVisibility(View.VISIBLE);
                vip_recycle_view.setVisibility(View.VISIBLE);
                vip_tv.setVisibility(View.GONE);
                setupVipRecycler();
                // The rows are added to the adapter's own list, and notifyDataSetChanged then
                // redraws the view.
                vipAdapter.getFans().addAll(vipList);
                vipAdapter.notifyDataSetChanged();
            }

            if (ordinaryList == null || ordinaryList.size() == 0) {
                ordinary_member_title_ll.setEnabled(false);
                ordinary_member_drop.setImageResource(R.drawable.shangxia2);
                ordinary_member_recycle_view.setVisibility(View.GONE);
                ordinary_member_tv.setVisibility(View.VISIBLE);
            }else{
                ordinary_member_title_ll.setEnabled(true);
                ordinary_member_drop.setImageResource(R.drawable.shangxia);
                ordinaryMemberState = 1;
                ordinary_member_ll.setVisibility(View.VISIBLE);
                ordinary_member_recycle_view.setVisibility(View.VISIBLE);
                ordinary_member_tv.setVisibility(View.GONE);
                setupOrdinaryMemberRecycler();
                ordinaryMemberAdapter.getFans().addAll(ordinaryList);
                ordinaryMemberAdapter.notifyDataSetChanged();
            }

            if (managerList == null || managerList.size() == 0) {
                manager_title_ll.setEnabled(false);
                manager_img.setImageResource(R.drawable.shangxia2);
                manager_recycle_view.setVisibility(View.GONE);
                manager_tv.setVisibility(View.VISIBLE);
            }else{
                manager_title_ll.setEnabled(true);
                manager_img.setImageResource(R.drawable.shangxia);
                managerState = 1;
                manager_ll.setVisibility(View.VISIBLE);
                manager_recycle_view.setVisibility(View.VISIBLE);
                manager_tv.setVisibility(View.GONE);
                setupManagerRecycler();
                managerAdapter.getFans().addAll(managerList);
                managerAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public void onError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onMessage(String msg) {
        //重新获取粉丝
        loadMyParents();
        showMessage(msg);
    }

    @Override
    public void onWarning(String msg) {
        showMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // Each branch flips one group between states 1 and 2. It hides or shows that group's
        // container and swaps the arrow image. For example, state 1 becomes 2 with the container
        // hidden, and a second tap brings it back to 1 with the container visible.
        switch (v.getId()) {
            //管理员
            case R.id.manager_title_ll:
                if (managerState == 1) {
                    manager_ll.setVisibility(View.GONE);
                    manager_img.setImageResource(R.drawable.shangxia2);
                    managerState = 2;
                } else {
                    manager_ll.setVisibility(View.VISIBLE);
                    manager_img.setImageResource(R.drawable.shangxia);
                    managerState = 1;
                }
                break;

            //vip会员
            case R.id.vip_title_ll:
                if (vipState == 1) {
                    vip_ll.setVisibility(View.GONE);
                    vip_drop_img.setImageResource(R.drawable.shangxia2);
                    vipState = 2;
                } else {
                    vip_ll.setVisibility(View.VISIBLE);
                    vip_drop_img.setImageResource(R.drawable.shangxia);
                    vipState = 1;
                }
                break;
            //普通会员
            case R.id.ordinary_member_title_ll:
                if (ordinaryMemberState == 1) {
                    ordinary_member_ll.setVisibility(View.GONE);
                    ordinary_member_drop.setImageResource(R.drawable.shangxia2);
                    ordinaryMemberState = 2;
                } else {
                    ordinary_member_ll.setVisibility(View.VISIBLE);
                    ordinary_member_drop.setImageResource(R.drawable.shangxia);
                    ordinaryMemberState = 1;
                }
                break;
        }
    }
}
