/*
 * Collects a withdrawal amount and bank details and submits a withdrawal request. init fetches the
 * saved bank details, which fill in the four bank fields when they arrive, and shows the balance
 * passed in the money extra. Pressing withdraw checks the fields, saves the bank details, checks
 * the amount and then asks for confirmation in a dialog; only the confirm button sends the
 * withdrawal. Replies from all three requests come back through onRecvData, told apart by their
 * type tags.
 */
package com.velsanix.fenlavex.activity;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.CardInfo;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity1 {

    /**
     * Tags given to post and returned as the type in onRecvData to route each reply.
     */
    private static final String GET_BANKINFO = "get_bankinfo";
    private static final String UPDATE_BANKINFO = "update_bankinfo";
    private static final String USER_WIDTHDRAW = "withdraw";
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_total_count)
    TextView mTvTotalCount;
    @Bind(R.id.edt_withdraw_ammount)
    EditText mEdtWithdrawAmmount;
    @Bind(R.id.edt_name)
    EditText mEdtName;
    @Bind(R.id.edt_bankname)
    EditText mEdtBankname;
    @Bind(R.id.edt_subbank)
    EditText mEdtSubbank;
    @Bind(R.id.edt_cardnum)
    EditText mEdtCardnum;
    @Bind(R.id.btn_withdraw)
    Button mBtnWithdraw;
    private CardInfo mCardInfo;
    /**
     * Holds the open confirmation dialog so its button listener can dismiss it.
     */
    private AlertDialog mAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // The bank info request is sent before anything else; its reply overwrites whatever the
        // user has typed into the four bank fields by then.
        sendGetBankInfoRequest();
        String tatle = getIntent().getStringExtra("money");
        mTvTotalCount.setText(tatle);
        //        设置头部样式
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.withdraw), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.btn_withdraw)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                String withdrawAmmount = getEditString(mEdtWithdrawAmmount);
                String bankname = getEditString(mEdtBankname);
                String cardnum = getEditString(mEdtCardnum);
                String subbank = getEditString(mEdtSubbank);
                String name = getEditString(mEdtName);
                // All five fields must be non-empty after trimming, otherwise a toast is shown and
                // nothing is sent; once they pass, the bank details are saved before the amount is
                // checked, so they are sent even when the amount is then rejected.
                if (TextUtils.isEmpty(withdrawAmmount) || TextUtils.isEmpty(bankname) || TextUtils.isEmpty(cardnum) || TextUtils.isEmpty(subbank) || TextUtils.isEmpty(name)) {
                    ToastUtil.show("请完善信息");
                    return;
                }
                //        提交后台
                sendDataToServer(bankname, cardnum, subbank, name);
                //提现金额须为整百
                int i;
                try {
                    // The amount must be a whole number that is a multiple of 100: "300" passes,
                    // "250" fails since 250 % 100 is 50, and "12.5" or "abc" throws and shows the
                    // same toast.
                    i = Integer.parseInt(withdrawAmmount);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入整百的金额");
                    return;
                }
                if (i % 100 != 0) {
                    ToastUtil.show("请输入整百的金额");
                    return;
                }
                showNoticeDialog(bankname, cardnum, subbank, name, withdrawAmmount);


                break;
        }
    }

    private void showNoticeDialog(final String bankname, final String cardnum, final String subbank, final String name, final String withdrawAmmount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_withdraw_item, null);
        builder.setView(view);
        Button confirm = (Button) view.findViewById(R.id.item_mainDialog_confirm);
        Button cancel = (Button) view.findViewById(R.id.item_mainDialog_cancel);

        // One listener serves both buttons and reads mAlertDialog when clicked, after create has
        // assigned it below.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_mainDialog_confirm:
                        // Confirm sends the withdrawal and closes the dialog; cancel only closes
                        // it, leaving the screen open for edits.
                        sendWidthDrawToServer(bankname, cardnum, subbank, name, withdrawAmmount);
                        mAlertDialog.dismiss();
                        break;
                    case R.id.item_mainDialog_cancel:
                        mAlertDialog.dismiss();
                        break;
                }
            }
        };
        cancel.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
        mAlertDialog = builder.create();
        mAlertDialog.show();

    }

    /**
     * Sends the withdrawal with the same bank details under the withdrawal endpoint's field names;
     * the reply arrives tagged USER_WIDTHDRAW.
     */
    private void sendWidthDrawToServer(String bankname, String cardnum, String subbank, String name, String withdrawAmmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());
        params.put("bankFullName", subbank);
        params.put("bankName", bankname);
        params.put("account", cardnum);
        params.put("accountName", name);
        params.put("money", withdrawAmmount);
        String url = "http://203.0.113.1:8080/ssb-app/user/saveWithdrawals.do";
        post(url, params, 0, USER_WIDTHDRAW, true);
    }

    /**
     * Returns the field's text with surrounding whitespace removed, so a field holding only spaces
     * counts as empty.
     */
    @NonNull
    private String getEditString(EditText venderOfBank) {
        return venderOfBank.getText().toString().trim();
    }

    /**
     * Saves the entered bank details to the user's profile; its reply is only logged.
     */
    private void sendDataToServer(String bankname, String cardnum, String subbank, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());
        params.put("userBankFullName", subbank);
        params.put("userBankName", bankname);
        params.put("userBankCardNo", cardnum);
        params.put("userBankAccountName", name);
        String url = "http://203.0.113.1:8080/ssb-app/user/updateBankInfo.do";
        post(url, params, 0, UPDATE_BANKINFO, true);
    }

    private void sendGetBankInfoRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", BaseApplication.getInstance().getUserinfo().getPhone());
        String url = "http://203.0.113.1:8080/ssb-app/user/findBankInfo.do";
        post(url, params, 0, GET_BANKINFO, true);
    }

    /**
     * Replies with a false status are ignored for every request type, with no message to the user.
     */
    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s(response.toString());
        if (response.optBoolean("status")) {
            if (type.equals(GET_BANKINFO)) {
                LogUtils.s("get bankinfo" + response.toString());
                mCardInfo = new Gson().fromJson(response.optString("data"), CardInfo.class);
                // The four bank fields are filled only when the reply holds card data.
                if (mCardInfo != null) {
                    bindViewData();
                }

            } else if (type.equals(UPDATE_BANKINFO)) {
                LogUtils.s("update bankInfo" + response.toString());
            } else if (type.equals(USER_WIDTHDRAW)) {
                LogUtils.s("提现请求: " + response.toString());
                // A successful withdrawal closes the screen, shows a notice and posts an
                // EmptyEvent so EventBus subscribers elsewhere can react.
                finish();
                ToastUtil.show("提现请求已经提交,请耐心等待系统审核");
                EventBus.getDefault().post(new EmptyEvent());
            }
        }
    }

    private void bindViewData() {
        mEdtName.setText(mCardInfo.userBankAccountName);
        mEdtCardnum.setText(mCardInfo.userBankCardNo);
        mEdtBankname.setText(mCardInfo.userBankName);
        mEdtSubbank.setText(mCardInfo.userBankFullName);
    }

}
