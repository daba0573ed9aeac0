/*
 * Shows the user's bank card and keeps it current as cards are added or deleted. onCreate sets up
 * the app bar and builds a BankCardPresenter and the adapter. It then queries the card by the user
 * name stored in preferences and registers a receiver for the add-bank broadcast. Results return
 * through BankInfoCallback: onLoaded replaces the list contents, and onWarning shows a toast and
 * queries again. The app bar's add button opens AddBankActivity. The add-bank success broadcast
 * that NewInputCodeActivity sends triggers another query.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.MyBankCardAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.BankInfoModel;
import com.fenlavex.network.entity.request.DeleteBankCardInfoRequest;
import com.fenlavex.network.entity.request.FindBankInfoRequest;

import unnamed.BankCardPresenter;
import unnamed.BankInfoCallback;
import unnamed.PreferenceStore;

public class MyBankCardActivity extends BaseActivity implements AppBarFragment.AppBarCallback, BankInfoCallback {
    private AppBarFragment appBarFragment;
    private BankCardPresenter presenter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    private MyBankCardAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ButterKnife.bind(this);
        initAppBar();
        initData();
        // The same receiver is unregistered in onDestroy, so these two calls must stay in that
        // pair of lifecycle methods. While the activity lives, each add-bank broadcast reloads the
        // list.
        registerReceiver(bankAddReceiver, new IntentFilter("com.velsanix.mob.ADD_BANK_SUCCESS_NOFITY"));
    }
    private void initData() {
        // The presenter must exist before initRecyclerView, whose delete listener uses it, and
        // before loadBankCards, which calls it straight away.
        presenter = new BankCardPresenter(this, this);
        initRecyclerView();
        loadBankCards();
    }
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Items are spaced apart by a decoration whose pixel gap comes from a dimension resource.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new MyBankCardAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBankCardAdapter.OnItemClickListener<BankInfoModel>() {
            @Override
            public void onItemClick(int position, BankInfoModel item) {}

            @Override
            public void onDeleteClick(int position, BankInfoModel item) {
                DeleteBankCardInfoRequest request = new DeleteBankCardInfoRequest();
                request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
                request.userName = PreferenceStore.getInstance().getPreferences().getString("userName",null);
                presenter.deleteBankCard(request);
            }
        });
    }
    private void loadBankCards() {
        FindBankInfoRequest request = new FindBankInfoRequest();
        // Cards are looked up by user name alone. Every reload, whether from onCreate, the
        // broadcast or onWarning, goes through here.
        request.userName =  PreferenceStore.getInstance().getPreferences().getString("userName", null);
        presenter.queryBankInfo(request);
    }
    /**
     * The field is initialised when the activity object is built, so it already exists when
     * onCreate registers it.
     */
    private BroadcastReceiver bankAddReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.velsanix.mob.ADD_BANK_SUCCESS_NOFITY")) {
                loadBankCards();
            }
        }
    };
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }
    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // Configures the title bar: a title, a back button, and a right-hand add icon that opens
        // the add-bank screen.
        Drawable add_bank = getResources().getDrawable(R.mipmap.icon_add_nor);
        fragment.getBuilder().setTitle(getString(R.string.my_bank_card)).setBackVisible(true).setRightImgVisible(true)
                .setRightImage(add_bank)
                .setRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddBankActivity.start(MyBankCardActivity.this);
                    }
                })
                .apply();
        fragment.showMessageFragment(true);
    }
    @Override
    public void onLoaded(BankInfoModel model) {
        // The list holds at most one card. It is cleared first, then the model is added only when
        // its card number is non-empty; a null or empty number therefore leaves an empty list. The
        // full notifyDataSetChanged redraws every row, because the whole contents may have
        // changed.
        adapter.getItems().clear();
        if (!TextUtils.isEmpty(model.userBankCardNo)) {
            adapter.getItems().add(model);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onError(String message) {
        showToast(message);
    }
    @Override
    public void onMessage(String message) {
        showToast(message);
    }
    @Override
    public void onWarning(String message) {
        // Besides the toast, this outcome triggers a fresh query, so the list reflects the server
        // state afterwards.
        showToast(message);
        loadBankCards();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(bankAddReceiver);
    }
}
