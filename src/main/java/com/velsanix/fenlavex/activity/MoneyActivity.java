/*
 * Runs the balance screen. init binds views, sets up the title bar, registers with the default
 * EventBus and sends the account request; the reply arrives in onRecvData and fills the score and
 * money text views. Posting an UpdateMoneyEvent on the bus repeats the request, and onDestroy
 * unregisters. The withdraw button reads the amount back from the text view: 100 or more opens
 * WithdrawActivity, anything less opens a notice dialog. The charge button opens PayActivity.
 */
package com.velsanix.fenlavex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.Money;
import com.velsanix.fenlavex.model.UpdateMoneyEvent;
import com.velsanix.fenlavex.pay.PayActivity;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.MapUtils;
import com.velsanix.fenlavex.views.TitleBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * @des 我的余额界面
 **/
public class MoneyActivity extends BaseActivity1 {

    /**
     * Request tag handed to post for the account request.
     */
    private static final String GET_ACCOUNT = "get_account";
    /**
     * Kept as a field so the dialog's shared click listener, created before the dialog exists, can
     * dismiss it.
     */
    private AlertDialog mAlertDialog;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.money_counts)
    TextView mMoneyCounts;
    @Bind(R.id.tag)
    TextView mTag;
    @Bind(R.id.line)
    ImageView mLine;
    @Bind(R.id.money_moneys)
    TextView mMoneyMoneys;
    @Bind(R.id.get_money)
    Button mGetMoney;
    private EventBus mEventBus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    public void onRecvData(String type, JSONObject object) {


        LogUtils.s("红包:" + object.toString());
        Gson gson = new Gson();
        // The whole JSON reply is parsed into Money. score fills the count view and money fills
        // the balance view.
        Money money = gson.fromJson(object.toString(), Money.class);
        mMoneyCounts.setText(money.score + "");
        String money1 = money.money;

        // An absent or empty money value shows "0". Otherwise the value is parsed and shown with
        // two decimals, for example "12.5" becomes "12.50" and "7" becomes "7.00". A non-numeric
        // value makes Double.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(money1)) {
            mMoneyMoneys.setText("0");
        } else {
            DecimalFormat format = new DecimalFormat("######0.00");
            Double aDouble = Double.valueOf(money1);
            String s1 = format.format(aDouble);
            mMoneyMoneys.setText(s1);
        }
        // The string "update" reaches subscribers of String events. onEvent here takes
        // UpdateMoneyEvent, so this post does not start another request from this screen.
        mEventBus.post("update");
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        initTitleBar();
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        sendRequestData();
    }

    private void sendRequestData() {
        // The user id comes from the application singleton and is the only parameter sent.
        String userId = BaseApplication.getInstance().getUserId_2();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("userId", userId);
        post("http://203.0.113.10:8080/ssb-app/user/myCount.do", parameters, 0, GET_ACCOUNT, true);

    }

    @Override
    public void setListener() {

    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.My_wallet), 0, getString(R.string.History), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MoneyHistoryActivity.class));
            }
        });
    }

    /**
     * The amount compared is the text the balance view currently shows, so it depends on what
     * onRecvData wrote there. For example, "150.00" gives 150 and opens WithdrawActivity with
     * "150.00" as the money extra, while "99.99" shows the notice dialog.
     */
    @Override
    @OnClick({R.id.get_money, R.id.btn_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_money:
                String trim = mMoneyMoneys.getText().toString().trim();
                double aDouble = MapUtils.StringToDouble(trim);
                if (aDouble >= 100) {
                    Intent intent = new Intent(mContext, WithdrawActivity.class);
                    intent.putExtra("money", trim);
                    startActivity(intent);
                } else {
                    showNoticeDialog();
                }

                break;
            case R.id.btn_charge:
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("flag", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a custom two-button dialog. Both buttons share one listener that switches on the
     * clicked id, and confirm opens InviteActivity before dismissing.
     */
    private void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_money_item, null);
        builder.setView(view);
        Button comfirm = (Button) view.findViewById(R.id.item_mainDialog_confirm);
        Button cancel = (Button) view.findViewById(R.id.item_mainDialog_cancel);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_mainDialog_confirm:
                        startActivity(new Intent(mContext, InviteActivity.class));
                        mAlertDialog.dismiss();

                        break;
                    case R.id.item_mainDialog_cancel:

                        mAlertDialog.dismiss();

                        break;
                }
            }
        };
        cancel.setOnClickListener(listener);
        comfirm.setOnClickListener(listener);
        // mAlertDialog is assigned before show, and the listener reads it only at click time, so
        // both buttons find it set.
        mAlertDialog = builder.create();

        mAlertDialog.show();

    }

    /**
     * Any UpdateMoneyEvent posted to the default bus while this activity is registered fetches the
     * balance again.
     */
    @Subscribe
    public void onEvent(UpdateMoneyEvent event) {
        sendRequestData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching this activity once it is destroyed.
        super.onDestroy();
        mEventBus.unregister(this);
    }
}
