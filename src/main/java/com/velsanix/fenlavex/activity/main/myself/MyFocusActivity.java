/*
 * Loads the users returned by a concern query for the stored user name and shows them in three
 * collapsible sections (manager, vip, ordinary member), chosen by each entry's roleId. onCreate
 * binds the views and creates a FansPresenter. It then sends the query through that presenter, and
 * the reply comes back through onLoaded, onMessage, onError or onWarning. onLoaded splits the
 * entries and fills each section's count. A non-empty section gets a new adapter and is expanded;
 * an empty one shows its placeholder text and a disabled header. Tapping a row sends an attention
 * request with userConcern "0", and any onMessage reply triggers a full reload. The three state
 * fields record which sections are expanded, and onClick reads and flips them.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.MyFansAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.FullyLinearLayoutManager;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.MyFansModel;
import com.fenlavex.network.entity.request.AddAttentionRequest;
import com.fenlavex.network.entity.request.MyConcernRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.FansPresenter;
import unnamed.MyFansListCallback;
import unnamed.PreferenceStore;

/**
 * The activity acts as the click listener for the section headers, as the app bar callback and as
 * the list callback, so UI events and replies all land on this one instance.
 */
public class MyFocusActivity extends BaseActivity implements View.OnClickListener,AppBarFragment.AppBarCallback,MyFansListCallback {
    /**
     * Injected by ButterKnife.bind in onCreate. Each section has a header row, an arrow image, a
     * count text, a collapsible container, a list and a placeholder text.
     */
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
    /**
     * Set in initAppBar; its title and back button are configured only when onAppBarCreated is
     * called back.
     */
    private AppBarFragment appBarFragment;

    /**
     * 快速启动
     */
    public static void start(Activity activity) {
        // Explicit intent with no extras; the screen reads the user name from preferences instead.
        Intent intent = new Intent(activity, MyFocusActivity.class);
        activity.startActivity(intent);
    }

    /**
     * One adapter per section. Each stays null until its section first has entries, and is
     * replaced by a new instance on every load that finds entries for it, so rows from an earlier
     * load are not kept.
     */
    private MyFansAdapter managerAdapter;
    private MyFansAdapter vipAdapter;
    private MyFansAdapter ordinaryMemberAdapter;
    private FansPresenter presenter;
    private int pageSize = 10;
    private int page = 1;
    /**
     * Section flags read by onClick: 1 means expanded and 2 collapsed. The initial 0 falls into
     * the expand branch, so the first tap on such a header expands it.
     */
    private int managerState;
    private int vipState;
    private int ordinaryMemberState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        // Binding must come first, because every later step, including the click listeners and the
        // reply handlers, touches the injected views.
        ButterKnife.bind(this);
        // Must be created before loadMyConcern, which sends its request through this presenter.
        presenter=new FansPresenter(this,this);
        loadMyConcern();
        initAppBar();
        bindClickListeners();
    }
    /**
     * Runs each time onLoaded finds manager entries. The item decoration is added only while
     * managerAdapter is still null, that is, on the first call, so repeated loads do not stack
     * extra spacing on the same RecyclerView.
     */
    private void setupManagerList(){
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(1);
        manager_recycle_view.setLayoutManager(linearLayoutManager);
        if(managerAdapter==null){
            manager_recycle_view.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        }
        managerAdapter = new MyFansAdapter(this);
        manager_recycle_view.setAdapter(managerAdapter);
        // A row tap sends an attention request for that row's userName and userParentName with
        // userConcern "0". The screen reloads only if the presenter then answers through
        // onMessage.
        managerAdapter.setOnFansItemClickListener(new MyFansAdapter.OnFansItemClickListener() {
            @Override
            public void onFanClick(int position, MyFansModel fansModel) {
                AddAttentionRequest request=new AddAttentionRequest();
                request.userName= fansModel.userName;
                request.userConcern="0";
                request.userParentName= fansModel.userParentName;
                presenter.addAttention(request);
            }
        });
    }
    /**
     * Same steps as setupManagerList for the vip list: the decoration is added once, and the
     * adapter is replaced on every call.
     */
    private void setupVipList(){
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(1);
        vip_recycle_view.setLayoutManager(linearLayoutManager);
        if(vipAdapter==null){
            vip_recycle_view.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        }
        vipAdapter = new MyFansAdapter(this);
        vip_recycle_view.setAdapter(vipAdapter);
        vipAdapter.setOnFansItemClickListener(new MyFansAdapter.OnFansItemClickListener() {
            @Override
            public void onFanClick(int position, MyFansModel fansModel) {
                AddAttentionRequest request=new AddAttentionRequest();
                request.userName= fansModel.userName;
                request.userConcern="0";
                request.userParentName= fansModel.userParentName;
                presenter.addAttention(request);
            }
        });
    }
    /**
     * Same steps as setupManagerList for the ordinary member list.
     */
    private void setupOrdinaryMemberList(){
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(1);
        ordinary_member_recycle_view.setLayoutManager(linearLayoutManager);
        if(ordinaryMemberAdapter==null){
            ordinary_member_recycle_view.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        }
        ordinaryMemberAdapter = new MyFansAdapter(this);
        ordinary_member_recycle_view.setAdapter(ordinaryMemberAdapter);
        ordinaryMemberAdapter.setOnFansItemClickListener(new MyFansAdapter.OnFansItemClickListener() {
            @Override
            public void onFanClick(int position, MyFansModel fansModel) {
                AddAttentionRequest request=new AddAttentionRequest();
                request.userName= fansModel.userName;
                request.userConcern="0";
                request.userParentName= fansModel.userParentName;
                presenter.addAttention(request);
            }
        });
    }
    /**
     * Only the headers get listeners here; row taps go through the adapters' item listeners set in
     * the setup methods.
     */
    private void bindClickListeners() {
        manager_title_ll.setOnClickListener(this);
        vip_title_ll.setOnClickListener(this);
        ordinary_member_title_ll.setOnClickListener(this);
    }

    private void loadMyConcern() {
        MyConcernRequest request=new MyConcernRequest();
        // Uses the saved "userName" preference as userParentName, or null when none is stored.
        // This load sends userConcern "1", whereas row taps send "0".
        request.userParentName= PreferenceStore.getInstance().getPreferences().getString("userName",null);
        request.userConcern="1";
        presenter.queryConcerns(request);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    /**
     * The title, back button and message fragment are set here rather than in initAppBar, so the
     * builder is used only after the fragment reports it is created.
     */
    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        //设置头部内容
        appBarFragment.getBuilder().setTitle(getString(R.string.my_fans)).setBackVisible(true).apply();
        appBarFragment.showMessageFragment(true);
    }

    /**
     * Splits the reply by roleId: "1" goes to ordinary, "9" to vip and "8" to manager. Any other
     * roleId appears in no section and no count. Example: roleIds 1, 1, 8 give manager 1, vip 0
     * and ordinary 2. The vip section then shows vip_tv with a disabled header, and the other two
     * are expanded with new adapters.
     */
    @Override
    public void onLoaded(List<MyFansModel> fans) {
        List<MyFansModel> vipFans=new ArrayList<>();
        List<MyFansModel> ordinaryMemberFans=new ArrayList<>();
        List<MyFansModel> managerFans=new ArrayList<>();
        for(int i=0;i<fans.size();i++){
            switch (fans.get(i).roleId){
                case "1":
                    //普通会员
                    ordinaryMemberFans.add(fans.get(i));
                    break;
                case "9":
                    //VIP会员
                    vipFans.add(fans.get(i));
                    break;
                case "8":
                    //经理人
                    managerFans.add(fans.get(i));
                    break;
            }
        }
        // Counts are concatenated into strings, because setText(int) would treat the number as a
        // string resource id.
        manager_number.setText(""+managerFans.size());
        vip_number.setText(""+vipFans.size());
        ordinary_member_number.setText(""+ordinaryMemberFans.size());
        // setupVipList must run before getFans, so the rows go into the new adapter and not into
        // one left from an earlier load.
        if(vipFans!=null&&vipFans.size()!=0){
            vip_title_ll.setEnabled(true);
            vip_drop_img.setImageResource(R.drawable.shangxia);
            vipState=1;
            vip_ll.setVisibility(View.VISIBLE);
            vip_recycle_view.setVisibility(View.VISIBLE);
            vip_tv.setVisibility(View.GONE);
            setupVipList();
            vipAdapter.getFans().addAll(vipFans);
            vipAdapter.notifyDataSetChanged();
        }else{
            // Empty section: the list is hidden and the placeholder shown. The header is disabled,
            // so taps on it do not reach onClick.
            vip_recycle_view.setVisibility(View.GONE);
            vip_tv.setVisibility(View.VISIBLE);
            vip_title_ll.setEnabled(false);
            vip_drop_img.setImageResource(R.drawable.shangxia2);
        }
        if(ordinaryMemberFans!=null&&ordinaryMemberFans.size()!=0){
            ordinary_member_title_ll.setEnabled(true);
            ordinary_member_drop.setImageResource(R.drawable.shangxia);
            ordinaryMemberState=1;
            ordinary_member_ll.setVisibility(View.VISIBLE);
            ordinary_member_recycle_view.setVisibility(View.VISIBLE);
            ordinary_member_tv.setVisibility(View.GONE);
            setupOrdinaryMemberList();
            ordinaryMemberAdapter.getFans().addAll(ordinaryMemberFans);
            ordinaryMemberAdapter.notifyDataSetChanged();
        }else{
            ordinary_member_title_ll.setEnabled(false);
            ordinary_member_drop.setImageResource(R.drawable.shangxia2);
            ordinary_member_recycle_view.setVisibility(View.GONE);
            ordinary_member_tv.setVisibility(View.VISIBLE);
        }
        // Same pattern as the vip branch, for the manager section.
        if(managerFans!=null&&managerFans.size()!=0){
            manager_title_ll.setEnabled(true);
            manager_img.setImageResource(R.drawable.shangxia);
            managerState=1;
            manager_ll.setVisibility(View.VISIBLE);
            manager_recycle_view.setVisibility(View.VISIBLE);
            manager_tv.setVisibility(View.GONE);
            setupManagerList();
            managerAdapter.getFans().addAll(managerFans);
            managerAdapter.notifyDataSetChanged();
        }else{
            manager_title_ll.setEnabled(false);
            manager_img.setImageResource(R.drawable.shangxia2);
            manager_recycle_view.setVisibility(View.GONE);
            manager_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors and warnings are only shown as toasts; the sections keep whatever the last onLoaded
     * put in them.
     */
    @Override
    public void onError(String error) {
        showToast(error);
    }

    /**
     * Every message reply triggers a fresh query, so lists and counts are rebuilt by the next
     * onLoaded instead of being patched in place.
     */
    @Override
    public void onMessage(String message) {
        //刷新列表
        loadMyConcern();
        showToast(message);
    }

    @Override
    public void onWarning(String warning) {
        showToast(warning);
    }

    /**
     * Toggles only a section's container and arrow image, so the header row and its count stay
     * visible. Example: with managerState 1, a tap hides manager_ll, sets shangxia2 and stores 2.
     * The next tap shows manager_ll, sets shangxia and stores 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manager_title_ll:
                if(managerState==1){
                    manager_ll.setVisibility(View.GONE);
                    manager_img.setImageResource(R.drawable.shangxia2);
                    managerState=2;
                }else{
                    manager_ll.setVisibility(View.VISIBLE);
                    manager_img.setImageResource(R.drawable.shangxia);
                    managerState=1;
                }
                break;
            case R.id.vip_title_ll:
                if(vipState==1){
                    vip_ll.setVisibility(View.GONE);
                    vip_drop_img.setImageResource(R.drawable.shangxia2);
                    vipState=2;
                }else{
                    vip_ll.setVisibility(View.VISIBLE);
                    vip_drop_img.setImageResource(R.drawable.shangxia);
                    vipState=1;
                }
                break;
            case R.id.ordinary_member_title_ll:
                if(ordinaryMemberState==1){
                    ordinary_member_ll.setVisibility(View.GONE);
                    ordinary_member_drop.setImageResource(R.drawable.shangxia2);
                    ordinaryMemberState=2;
                }else{
                    ordinary_member_ll.setVisibility(View.VISIBLE);
                    ordinary_member_drop.setImageResource(R.drawable.shangxia);
                    ordinaryMemberState=1;
                }
                break;
        }
    }
}
