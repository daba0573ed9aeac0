/*
 * Shows one withdrawal record passed in through the launching intent and lets the user revoke it.
 * start packs the record under the "data" key, and onCreate reads it back after binding views and
 * attaching the app bar, then adjusts the status row and fills in the amount and creation time.
 * Tapping the revoke view asks for confirmation and hands the record's id to the item-action
 * presenter. The presenter reports back through onDone or onError, because this activity is the
 * RefreshCallback passed to it.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.WithdrawScheduleModel;

import unnamed.DateUtils;
import unnamed.ItemActionPresenter;
import unnamed.RefreshCallback;

public class WithdrawScheduleDetailActivity  extends BaseActivity implements AppBarFragment.AppBarCallback,RefreshCallback {

    @BindView(R.id.tv_money) TextView mTvMoney;
    @BindView(R.id.tv_revocation) TextView mTvRevocation;
    @BindView(R.id.tv_createAt) TextView mTvCreateAt;
    @BindView(R.id.iv_status) ImageView mIvStatus;
    @BindView(R.id.tv_withdraw_succ) TextView mTvWithdrawSucc;

    private  AppBarFragment appBarFragment;
    private WithdrawScheduleModel scheduleModel;
    private ItemActionPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_schedule_detail);
        ButterKnife.bind(this);
        initAppBar();
        // The activity is passed twice: as the context and as the callback that receives onDone
        // and onError after deleteItem.
        presenter = new ItemActionPresenter(this,this);
        // Read with the same "data" key that start writes, so this screen must be opened through
        // start or with an intent carrying that extra.
        scheduleModel =  getIntent().getParcelableExtra("data");
        // Only statuses 2 and 3 change the screen, hiding the revoke view and switching the icon
        // and label colour; any other status keeps the layout defaults, so revoking stays
        // available.
        switch (scheduleModel.status){
            case 2:
                mTvRevocation.setVisibility(View.GONE);
                mIvStatus.setImageResource(R.drawable.schedule_last);
                mTvWithdrawSucc.setTextColor(getResources().getColor(R.color.color_45c75a));
                break;
            case 3:
                mTvRevocation.setVisibility(View.GONE);
                mIvStatus.setImageResource(R.drawable.schedule_last);
                mTvWithdrawSucc.setText("撤销成功");
                mTvWithdrawSucc.setTextColor(getResources().getColor(R.color.color_45c75a));
                break;
        }
        mTvMoney.setText(scheduleModel.withdrawMoney);
        if(!TextUtils.isEmpty(scheduleModel.createTime)){
            // createTime is a numeric string parsed as a long millisecond value before formatting;
            // an empty or missing value leaves the layout's text untouched.
            String createTime = DateUtils.formatDateTimeSlash(Long.parseLong(scheduleModel.createTime));
            mTvCreateAt.setText(createTime);
        }
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable back = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable actionLayoutBg = getResources().getDrawable(R.color.app_color);
        ColorStateList fontColor = getResources().getColorStateList(R.color.white);
        fragment.getBuilder()
                .setTitle(getString(R.string.my_schedule_detail))
                .setTitleColor(fontColor)
                .setBackVisible(true)
                .setBackImage(back)
                .setBackground(actionLayoutBg)
                .apply();
        fragment.showMessageFragment(true);
    }
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @OnClick({R.id.tv_revocation})
    public void onViewClicked() {
        // Revocation runs only from the positive button; the negative button has no listener, so
        // it just closes the dialog.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("是否撤销本次提现?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteItem(scheduleModel.withdrawId);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();

    }
    @Override
    public void onDone() {
        showToast("撤销成功");
        finish();
    }

    @Override
    public void onError(String s) {
        showToast(s);
        // Only this exact not-logged-in message sends the user to the login screen and closes the
        // detail page; any other error just shows a toast and leaves the page open.
        if("用户未登录".equals(s)){
            LoginActivity.start(this);
            finish();
        }
    }

    public static void start(Activity activity, WithdrawScheduleModel  wsm){
        Intent intent = new Intent(activity, WithdrawScheduleDetailActivity.class);
        intent.putExtra("data",wsm);
        activity.startActivity(intent);
    }
}
