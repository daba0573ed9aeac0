/*
 * Screen that shows the user's balance, avatar, badge and paged withdrawal records, and starts a
 * withdrawal to a bank card. onCreate binds views, attaches the app bar, registers a receiver for
 * newly added cards, builds the presenter and list, then queries the first record page and the
 * balance; results come back through the BalanceWithdrawalView callbacks. The four bank fields are
 * filled by onBalanceLoaded or by the add-bank broadcast, and submitWithdrawal stores the typed
 * amount before opening the confirmation screen. The save request is only built in
 * onActivityResult, so those fields must still hold the values captured before that screen opened.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.BalanceWithdrawalAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.FullyLinearLayoutManager;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.BalanceEntity;
import com.fenlavex.network.entity.model.BankModel;
import com.fenlavex.network.entity.model.WithdrawalsRecordModel;
import com.fenlavex.network.entity.request.QueryBalanceRequest;
import com.fenlavex.network.entity.request.QueryDealLogMessageRequest;
import com.fenlavex.network.entity.request.SaveWithdrawalsRequest;
import com.fenlavex.network.entity.request.UpdateBankInfoRequest;

import java.util.List;

import unnamed.BalanceWithdrawalView;
import unnamed.CommonUtils;
import unnamed.BalanceWithdrawalPresenter;
import unnamed.ImageLoader;
import unnamed.PreferenceManager;
import unnamed.StringUtils;

/**
 * 余额提现
 */
public class BalanceWithdrawalActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback,BalanceWithdrawalView {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_more_ll)
    LinearLayout add_more_ll;
    private AppBarFragment appBarFragment;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.skill_name)
    TextView skill_name;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.bankNo)
    TextView bankNoTv;
    @BindView(R.id.withdrawals_moneyet)
    EditText withdrawals_moneyEt;

    /**
     * Page of records last requested, starting at 1; the load-more row increments it before each
     * query, so its first tap asks for page 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private BalanceWithdrawalAdapter adapter;

    /**
     * Bank details that submitWithdrawal requires to be non-empty; onBalanceLoaded and the
     * add-bank receiver both overwrite them, so whichever runs last decides the card used.
     */
    private String accountName;
    private String bankName;
    private String bankFullName;
    private String bankCardNo;
    /**
     * Amount text read when submit is pressed and reused later by onActivityResult, so the save
     * request carries the value typed at that moment.
     */
    private String withdrawAmount;
    private BalanceWithdrawalPresenter withdrawalPresenter;
    /**
     * Card delivered by the last add-bank broadcast; null until one arrives.
     */
    private BankModel bankModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_withdrawal);
        ButterKnife.bind(this);
        initAppBar();
        // The sender must hold the NOTIFY permission for a broadcast to be delivered here;
        // onDestroy unregisters this receiver.
        registerReceiver(bankAddReceiver, new IntentFilter("com.velsanix.mob.ADD_BANK_SUCCESS_NOFITY"),
                "com.velsanix.fenlavex.permission.NOTIFY", null);
        // initPresenter also creates the adapter, so it must run before requestData, whose record
        // results are appended to that adapter.
        initPresenter();
        bindClickListeners();
        requestData();
    }


    private void bindClickListeners() {
        add_more_ll.setOnClickListener(this);
        commit_btn.setOnClickListener(this);

    }


    private void initPresenter() {
        withdrawalPresenter = new BalanceWithdrawalPresenter(this, this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Vertical list with uniform spacing between items taken from a dimension resource.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelSize
                (R.dimen.recyclerView_item_decoration));
        mRecyclerView.addItemDecoration(spaceItemDecoration);

        adapter = new BalanceWithdrawalAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void addListHeader(RecyclerView mRecyclerView) {
        // The recycler is passed only so layout params resolve; attachToRoot is false, so the view
        // is not attached here.
        View header = LayoutInflater.from(this).inflate(R.layout.activity_balance_withdrawal_list_head, mRecyclerView,
                false);
    }


    /**
     * Sends two independent queries using the stored userId, which is null if none is saved.
     * Paging values go as strings, so pageNo 1 and pageSize 10 become "1" and "10".
     */
    private void requestData() {
        QueryDealLogMessageRequest queryDealLogMessageRequest = new QueryDealLogMessageRequest();
        queryDealLogMessageRequest.userId = PreferenceManager.getInstance().getPreferences().getString("userId", null);
        queryDealLogMessageRequest.pageNo = pageNo + "";
        queryDealLogMessageRequest.pageSize = pageSize + "";
        withdrawalPresenter.queryDealLog(queryDealLogMessageRequest);

        QueryBalanceRequest queryBalanceRequest = new QueryBalanceRequest();
        queryBalanceRequest.userId = PreferenceManager.getInstance().getPreferences().getString("userId", null);
        withdrawalPresenter.queryBalance(queryBalanceRequest);

    }


    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        // White title and right-button text on the app colour background; the right button opens
        // the withdrawal explanation screen.
        Drawable drawableBack = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable drawable = getResources().getDrawable(R.color.app_color);
        ColorStateList stateList = getResources().getColorStateList(R.color.white);
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.balance_withdrawal))
                .setTitleColor(stateList)
                .setBackVisible(true)
                .setBackImage(drawableBack)
                .setBackground(drawable)
                .setRightBtnVisible(true)
                .setRightText(getString(R.string.withdrawals_explain))
                .setRightBtnTextColor(stateList)
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WithdrawalsExplainActivity.start(BalanceWithdrawalActivity.this);
                    }
                }).apply();
        appBarFragment.showMessageFragment(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_more_ll:
                // The page is advanced before the request is built, so the query asks for the next
                // page, and showRecords appends its records after the earlier ones.
                pageNo++;
                QueryDealLogMessageRequest queryDealLogMessageRequest = new QueryDealLogMessageRequest();
                queryDealLogMessageRequest.userId = PreferenceManager.getInstance().getPreferences().getString("userId", null);
                queryDealLogMessageRequest.pageNo = pageNo + "";
                queryDealLogMessageRequest.pageSize = pageSize + "";
                withdrawalPresenter.queryDealLog(queryDealLogMessageRequest);
                break;
            case R.id.commit_btn:
                submitWithdrawal();
                break;
        }
    }

    @Override
    public void showRecords(List<WithdrawalsRecordModel> records) {
        // A non-empty page is added to the adapter's existing models; a null or empty page hides
        // the load-more row, which ends paging. pageNo keeps its advanced value in that case.
        if (records != null && records.size() != 0) {
            addListHeader(mRecyclerView);
            adapter.getModels().addAll(records);
            adapter.notifyDataSetChanged();
        } else {
            add_more_ll.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestStart(String msg) {
    }

    @Override
    public void onRequestFinish(String msg) {
    }

    @Override
    public void onQueryFailed(String msg) {
        // Failed queries only show the message; nothing on screen is reset.
        showToast(msg);

    }

    @Override
    public void onRecordsEmpty(String msg) {

    }

    @Override
    public void onNoBankCard(String msg) {
        // Shows the add-card prompt in the selected state and makes the text open AddBankActivity.
        bankNoTv.setText("暂没添加银行卡,请点击添加");
        bankNoTv.setSelected(true);
        bankNoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankActivity.start(BalanceWithdrawalActivity.this);
            }
        });
    }

    @Override
    public void onBalanceLoaded(BalanceEntity balance) {
        // userType picks the badge: "1" hides it, "9" shows the VIP icon, "8" shows the other
        // icon; an empty or other value leaves the badge as it was.
        ImageLoader.displayAvatar(this, balance.headUrl, head_img);
        if (!TextUtils.isEmpty(balance.userType)) {
            switch (balance.userType) {
                case "1":
                    vip.setVisibility(View.GONE);
                    break;
                case "9":
                    vip.setVisibility(View.VISIBLE);
                    vip.setImageResource(R.drawable.icon_vip_nor);
                    break;
                case "8":
                    vip.setVisibility(View.VISIBLE);
                    vip.setImageResource(R.drawable.jingliren);
                    break;
            }
        }

        skill_name.setText(StringUtils.format(balance.userName));
        // The amount is formatted by CommonUtils and followed by the yuan character; an empty
        // amount leaves the earlier text.
        if (!TextUtils.isEmpty(balance.accountAmount)) {
            String monye = CommonUtils.formatDecimalString(balance.accountAmount);
            money.setText(monye + "元");
        }
        // With no card on the server, the bank fields are left untouched, so a card already set by
        // the broadcast still counts for submission. With a card, the raw number is shown, while
        // the broadcast path formats it through StringUtils.
        if (TextUtils.isEmpty(balance.bankCardNo)) {
            bankNoTv.setText("暂没添加银行卡,请点击添加");
            bankNoTv.setSelected(true);
            bankNoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddBankActivity.start(BalanceWithdrawalActivity.this);
                }
            });
        } else {
            bankNoTv.setSelected(false);
            bankNoTv.setText(balance.bankCardNo);
            bankCardNo = balance.bankCardNo;
            bankFullName = balance.bankFullName;
            bankName = balance.bankName;
            accountName = balance.bankAccountName;
        }
    }

    @Override
    public void onBankAdded(String msg) {

    }

    @Override
    public void onWithdrawFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onWithdrawSuccess(String msg) {
        // Broadcasts the success so other screens can react, then closes this one.
        showToast("提现成功");
        sendBroadcast(new Intent("com.velsanix.mob.BALANCE_WITHDRAWAL_SUCCESS_NOFITY"));
        finish();
    }

    private void submitWithdrawal() {
        // Only emptiness is checked: first the four bank fields, then the amount. Nothing is sent
        // to the server from this method.
        withdrawAmount = withdrawals_moneyEt.getText().toString();
        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankFullName) || TextUtils
                .isEmpty(bankCardNo)) {
            showToast(" 请添加银行卡");
            return;
        }
        if (TextUtils.isEmpty(withdrawAmount)) {
            showToast("提现金额不能为空");
            return;
        }
        // 短信确认银行卡后 (request 130) 提交提现
        UpdateBankInfoRequest bankRequest = new UpdateBankInfoRequest();
        bankRequest.userBankAccountName = accountName;
        bankRequest.userBankCardNo = bankCardNo;
        bankRequest.userBankName = bankName;
        bankRequest.userBankFullName = bankFullName;
        // userName comes from preferences and is null when none is saved.
        bankRequest.userName = PreferenceManager.getInstance().getPreferences().getString("userName", null);
        NewInputCodeActivity.startForBankUpdate(this, 3, bankRequest);
    }

    /**
     * Copies the card from the ADD_BANK_DATA extra into the four bank fields and shows its number;
     * a null extra leaves fields and text unchanged.
     */
    private BroadcastReceiver bankAddReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.velsanix.mob.ADD_BANK_SUCCESS_NOFITY")) {
                bankModel = (BankModel) intent.getSerializableExtra("ADD_BANK_DATA");
                if (bankModel != null) {
                    bankCardNo = bankModel.userBankCardNo;
                    bankName = bankModel.userBankName;
                    bankFullName = bankModel.userBankFullName;
                    accountName = bankModel.userBankAccountName;
                    bankNoTv.setText(StringUtils.format(bankModel.userBankCardNo));
                    // Clears the selected state that the add-card prompt set.
                    bankNoTv.setSelected(false);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        unregisterReceiver(bankAddReceiver);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 130 sends the withdrawal; any other result
        // sends nothing. The request combines the fields captured at submit time with the stored
        // userId.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 130:
                    SaveWithdrawalsRequest saveWithdrawalsRequest = new SaveWithdrawalsRequest();
                    saveWithdrawalsRequest.accountName = accountName;
                    saveWithdrawalsRequest.bankCardNo = bankCardNo;
                    saveWithdrawalsRequest.bankName = bankName;
                    saveWithdrawalsRequest.bankFullName = bankFullName;
                    saveWithdrawalsRequest.withdrawAmount = withdrawAmount;
                    saveWithdrawalsRequest.userId = PreferenceManager.getInstance().getPreferences().getString("userId", null);
                    withdrawalPresenter.saveWithdrawal(saveWithdrawalsRequest);
                    break;
            }
        }
    }
}
