/*
 * Shows the wallet screen: the total balance, yesterday's earnings, and entry tiles for
 * transaction details, income details, recharge, withdrawal and withdrawal schedule. loadData
 * builds an EarningsPresenter2 and asks it for the cash balance and an earnings detail. The
 * FeedbackCallback results then fill the two amounts or show toasts. One receiver, registered for
 * three actions, runs loadData again after a recharge, a withdrawal or a member upgrade. A
 * one-time guide overlay appears on the first visit, and the app bar's more button opens a popup
 * with help and feedback links.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.request.EarningsDetailRequest;

import unnamed.CommonUtils;
import unnamed.EarningsPresenter2;
import unnamed.FeedbackCallback;
import unnamed.PreferenceStore;

public class MyWalletActivity extends BaseActivity implements
        View.OnClickListener,
        AppBarFragment.AppBarCallback,
        FeedbackCallback {
    @BindView(R.id.total_money)
    TextView total_moneyTv;
    @BindView(R.id.yestory_money)
    TextView yestory_moneyTv;
    @BindView(R.id.transaction_details_ll)
    LinearLayout transaction_details_ll;
    @BindView(R.id.income_details_ll)
    LinearLayout income_details_ll;
    @BindView(R.id.recharge_ll)
    LinearLayout recharge_ll;
    @BindView(R.id.balance_withdrawal_ll)
    LinearLayout balance_withdrawal_ll;
    @BindView(R.id.ll_withdraw_sche)
    LinearLayout ll_withdraw_sche;
    private AppBarFragment appBarFragment;
    private EarningsPresenter2 presenter;
    /**
     * Opens the wallet with a plain intent that carries no extras.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, MyWalletActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purse);
        ButterKnife.bind(this);
        initAppBar();
        // The same receiver object is registered once for each of the three actions, and onReceive
        // tells them apart by action string.
        registerReceiver(balanceReceiver, new IntentFilter("com.velsanix.fenlavex.RECHARGE_SUCCESS"));
        registerReceiver(balanceReceiver, new IntentFilter("com.velsanix.mob.BALANCE_WITHDRAWAL_SUCCESS_NOFITY"));
        registerReceiver(balanceReceiver, new IntentFilter("com.velsanix.fenlavex.MEMBERUPGRADE_SUCCESS"));
        // The guide flag defaults to true, so the guide shows on the first visit. The flag is
        // cleared right after the guide appears, not when it is tapped away, so leaving the screen
        // without tapping still counts as seen.
        if (PreferenceStore.getInstance().getPreferences().getBoolean("wallet_guide", true)) {
            showWalletGuide();
            PreferenceStore.getInstance().putBoolean("wallet_guide", false);
        }
        loadData();
    }

    /**
     * Holds the content frame while the guide is attached. It becomes null once the guide is
     * tapped away, which makes any further tap on the guide do nothing.
     */
    private ViewGroup guideContainer;
    private void showWalletGuide(){
        final View view = View.inflate(this, R.layout.layout_giude_accout, null);
        WindowManager.LayoutParams lp = createGuideParams();
        // The guide is added as a child of the activity's content frame, not as a separate window,
        // and both MATCH_PARENT dimensions make it cover that area.
        guideContainer =  (ViewGroup) findViewById(android.R.id.content);
        guideContainer.addView(view, lp);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideContainer != null) {
                    guideContainer.removeView(view);
                    guideContainer = null;
                }
            }
        });
    }

    private WindowManager.LayoutParams createGuideParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        lp.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        return lp;
    }

    /**
     * Requests earnings detail for the userId stored in preferences. It relies on the presenter
     * field, which loadData assigns just before calling this.
     */
    private void loadEarningsDetail() {
        EarningsDetailRequest request = new EarningsDetailRequest();
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.type = "1";
        presenter.loadEarningsDetail(request);
    }

    private BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All three actions lead to the same full reload of the balance and the earnings
            // detail.
            switch (intent.getAction()) {
                case "com.velsanix.fenlavex.RECHARGE_SUCCESS":
                    loadData();
                    break;
                case "com.velsanix.mob.BALANCE_WITHDRAWAL_SUCCESS_NOFITY":
                    loadData();
                    break;
                case "com.velsanix.fenlavex.MEMBERUPGRADE_SUCCESS":
                    loadData();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();


    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable back = getResources().getDrawable(R.mipmap.icon_back_nor);
        // The title bar uses the app colour as its background, white title text, a back icon, and
        // a more icon whose click opens the popup anchored to that icon.
        Drawable bgDrawable = getResources().getDrawable(R.color.app_color);
        Drawable more = getResources().getDrawable(R.mipmap.icon_more_nor);
        ColorStateList csl = getResources().getColorStateList(R.color.white);
        fragment.getBuilder().
                setTitle(getString(R.string.my_wallet)).
                setTitleColor(csl).
                setBackVisible(true).
                setBackImage(back).
                setBackground(bgDrawable).
                setRightImgVisible(true).
                setRightImage(more).
                setRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupMenu(v);
                    }
                }).
                apply();
        fragment.showMessageFragment(true);
    }

    private void loadData() {
        // A new presenter is built on every call, including each broadcast-triggered reload, and
        // loadEarningsDetail then uses this same new instance.
        presenter = new EarningsPresenter2(this, this);
        presenter.loadCashBalance();
        loadEarningsDetail();
    }
    /**
     * Only onMessage calls this, so the five tiles ignore taps until the first cash balance result
     * arrives. Later calls just set the same listener again.
     */
    private void bindClickListeners() {
        transaction_details_ll.setOnClickListener(this);
        income_details_ll.setOnClickListener(this);
        recharge_ll.setOnClickListener(this);
        balance_withdrawal_ll.setOnClickListener(this);
        ll_withdraw_sche.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tile opens its own screen, matched by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.transaction_details_ll: // 交易明细
                TransactionDetailsActivity.start(this);
                break;
            case R.id.income_details_ll: // 收入明细
                IncomeDetailActivity.start(this);
                break;
            case R.id.recharge_ll: // 充值
                RechargeActivity.start(this);
                break;
            case R.id.balance_withdrawal_ll: // 余额提现
                WithdrawalsWithdrawalsActivity2.start(this);
                break;
            case R.id.ll_withdraw_sche:
                WithdrawScheduleActivity.start(this);
                break;
            default:
                break;
        }
    }

    private void showPopupMenu(View v) {
        View popView = LayoutInflater.from(this).inflate(R.layout.my_wallet_popupwindow, null);
        LinearLayout help_ll = (LinearLayout) popView.findViewById(R.id.help_ll);
        LinearLayout feedback_ll = (LinearLayout) popView.findViewById(R.id.feedback_ll);
        // The popup is sized to its content and is focusable (the last argument is true). Together
        // with the background drawable set below, this makes a touch outside it dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);

        // Each link starts its screen first and then dismisses the popup.
        help_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletHelpActivity.start(MyWalletActivity.this);
                popupWindow.dismiss();
            }
        });
        feedback_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletFeedbackActivity.start(MyWalletActivity.this);
                popupWindow.dismiss();
            }
        });
        //指定pop中控件需要点击响应，不能指定外层的view
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false; // 这里如果返回true的话，touch事件将被拦截
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_bg_shape));
        // Shown below the anchor view, offset 200 pixels to the left of its left edge.
        popupWindow.showAsDropDown(v, -200, 0);
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onMessage(String message) {
        // Binds the tiles, then shows the message as the total balance. A null or empty message
        // leaves the previous total text in place.
        bindClickListeners();
        if (!TextUtils.isEmpty(message)) {
            total_moneyTv.setText(message);
        }
    }

    @Override
    public void onWarning(String message) {
        yestory_moneyTv.setText("昨日+" + CommonUtils.blankToDash(message));
    }

    @Override
    public void onInfo(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the three registerReceiver calls in onCreate.
        unregisterReceiver(balanceReceiver);
    }
}
