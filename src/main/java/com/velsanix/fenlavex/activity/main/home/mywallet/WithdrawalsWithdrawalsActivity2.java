/*
 * Lets the user withdraw wallet balance to WeChat; withdrawType is only ever set to "2". onCreate
 * binds views, registers one receiver for bank-added and WeChat-bound broadcasts, and asks
 * WithdrawPresenter for the balance. The presenter's results come back through onDetail,
 * onSuccess, onError, onWarning, onInfo and onFailure, because the activity is its
 * ProfileActionCallback. onDetail stores the balance and WeChat id that submitWithdraw later
 * checks, and passing every check opens SmsVerifyActivity. A RESULT_OK for request 100 broadcasts
 * success, shows an overlay and finishes two seconds later, and onDestroy releases the countdown
 * and the receiver.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.BankModel;

import unnamed.AppHelper;
import unnamed.CommonUtils;
import unnamed.CountdownTimer;
import unnamed.PreferenceStore;
import unnamed.ProfileActionCallback;
import unnamed.WeChatAuth;
import unnamed.WithdrawPresenter;

public class WithdrawalsWithdrawalsActivity2 extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, ProfileActionCallback {


   private ViewGroup rootView;
   private View successView;
   private AppBarFragment appBarFragment;
   @BindView(R.id.code_et)EditText code_et;
   @BindView(R.id.commit_btn) Button commit_btn;
   @BindView(R.id.wechat_ll)LinearLayout wechat_ll;
   @BindView(R.id.wechat)TextView wechat;
   @BindView(R.id.wechat_img)ImageView wechat_img;
   @BindView(R.id.balance)TextView balance;
   @BindView(R.id.withdrawals_explain)TextView withdrawals_explain;
   @BindView(R.id.withdrawals_money)EditText withdrawals_money;
   @BindView(R.id.send_code) Button send_code;
   @BindView(R.id.tv_withdraw_tips)TextView tv_withdraw_tips;

   /**
    * Stays null until onDetail receives a non-empty WeChat id, and submitWithdraw refuses to
    * continue while it is empty.
    */
   private String wxId;
   private String userName;
   private String withdrawType;
   private String bankCardNo; //银行卡号
   private String bankName; //银行名称（简称）
   private String bankFullName; //银行名称（全称）
   private String bankAccountName;//开户姓名
   /**
    * Overwritten with the entry field's text at the start of each submitWithdraw, so the value
    * onDetail stores here is not what gets checked.
    */
   private String withdrawMoney = "0.00";
   private BankModel bankModel;
   private WithdrawPresenter presenter;
   private CountdownTimer countDown;
   /**
    * Two-decimal balance string set by onDetail. It is "0.00" until then, so a submit made before
    * the balance arrives fails the balance comparison for any non-negative amount.
    */
   private String balanceAmount = "0.00";

   /**
    * Handles both registered actions. A bank-added broadcast copies the card details from its
    * serializable extra into the bank fields. A WeChat-bound broadcast re-enables submit and
    * reloads through the presenter, so onDetail can refresh the WeChat row.
    */
   private BroadcastReceiver bankReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
         if(intent.getAction().equals("com.velsanix.mob.ADD_BANK_SUCCESS_NOFITY")){
            bankModel = (BankModel) intent.getSerializableExtra("ADD_BANK_DATA");
            if(bankModel!=null){
               bankCardNo = bankModel.userBankCardNo;
               bankName = bankModel.userBankName;
               bankFullName = bankModel.userBankFullName;
               bankAccountName = bankModel.userBankAccountName;
               if(!TextUtils.isEmpty(bankModel.userBankCardNo)){
                  bankCardNo = bankModel.userBankCardNo;
                  bankFullName = bankModel.userBankFullName;
                  bankName = bankModel.userBankName;
                  bankAccountName = bankModel.userBankAccountName;
               }
            }
         }else if(intent.getAction().equals("com.velsanix.mob.BIND_WX_NOFITY")){
            commit_btn.setEnabled(true);
            loadBindStatus();
         }
      }
   };

   public static void start(Activity activity){
      Intent intent = new Intent(activity, WithdrawalsWithdrawalsActivity2.class);
      activity.startActivity(intent);
   }
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super .onCreate(savedInstanceState);
      setContentView(R.layout.activity_withdrawals_explain2);
      ButterKnife.bind(this);
      initAppBar();
      // The same receiver is registered once per action, and the single unregisterReceiver in
      // onDestroy removes both registrations.
      registerReceiver(bankReceiver,new IntentFilter("com.velsanix.mob.ADD_BANK_SUCCESS_NOFITY"));
      registerReceiver(bankReceiver,new IntentFilter("com.velsanix.mob.BIND_WX_NOFITY"));
      initData();
      bindListeners();
   }
   private void initData() {
      /*默认微信提现*/
      withdrawType = "2";
      wechat.setSelected(true);
      wechat_img.setSelected(true);

      commit_btn.setEnabled(true);

      // The presenter must exist before loadBindStatus, which calls it directly.
      presenter = new WithdrawPresenter(this,this);
      // Read from shared preferences with a null default; this is the value sendCode receives.
      userName  = PreferenceStore.getInstance().getPreferences().getString("userName",null);
      loadBindStatus();
   }
   private void loadBindStatus() {
      // Asks only for the balance; the result, together with the WeChat id, reaches onDetail.
      presenter.loadBalance();
   }
   private void bindListeners() {
      withdrawals_explain.setOnClickListener(this);
      wechat_ll.setOnClickListener(this);
      commit_btn.setOnClickListener(this);
      send_code.setOnClickListener(this);
   }
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }
   @Override
   public void onAppBarCreated(AppBarFragment fragment) {
      Drawable back = getResources().getDrawable(R.mipmap.icon_back_nor);
      Drawable actionLayoutBg = getResources().getDrawable(R.color.app_color);
      ColorStateList fontColor = getResources().getColorStateList(R.color.white);
      fragment.getBuilder()
              .setTitle(getString(R.string.balance_withdrawal))
              .setTitleColor(fontColor)
              .setBackVisible(true)
              .setBackImage(back)
              .setBackground(actionLayoutBg)
              .setRightBtnVisible(true)
              .setRightText(getString(R.string.withdrawals_explain))
              .setRightBtnTextColor(fontColor)
              .setRightBtnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                    WithdrawalsExplainActivity.start(WithdrawalsWithdrawalsActivity2.this);
                 }
              })
              .apply();
      fragment.showMessageFragment(true);
   }
   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.commit_btn:
            submitWithdraw();
            break;
         case R.id.send_code:
            // The button is disabled only once onWarning starts the countdown, and it is
            // re-enabled by onError or onFailure.
            presenter.sendCode(userName,"false");
            break;
         case R.id.wechat_ll:
            withdrawType = "2";
            wechat.setSelected(true);
            wechat_img.setSelected(true);
            break;
         default:
            break;
      }
   }
   /**
    * The checks run in this order, and each failure shows a toast and stops: WeChat bound, amount
    * not empty, balance known, amount numeric, amount below balance, amount a multiple of 100, and
    * the 6% fee still covered. With a balance of 500, entering 400 gives a fee of 24 and leaves
    * 476, which is at least 400, so SmsVerifyActivity starts with 400. Entering 500 stops at the
    * below-balance check, and 450 stops at the multiple-of-100 check.
    */
   private void submitWithdraw() {
      withdrawMoney = withdrawals_money.getText().toString();
      switch (withdrawType) {
         case "2":
            if (TextUtils.isEmpty(wxId)) {
               showToast("暂未绑定微信，无法提现");
               return;
            }
            break;
      }
      if(TextUtils.isEmpty(withdrawMoney)){
         showToast("提现金额不能为空");
         return;
      }
      if(TextUtils.isEmpty(balanceAmount)){
         showToast("您的余额不足");
         return;
      }
      double v;
      try {
         v = Double.parseDouble(withdrawMoney);
      } catch (NumberFormatException e) {
         showToast("提现金额必须为100或者100的倍数");
         return;
      }
      double amount = Double.parseDouble(balanceAmount);
      if(v>=amount){
         showToast("您的余额不足，请查看提现规则");
         return;
      }
      double integerRemainder = v % 100;
      if(0 != integerRemainder){
         showToast("提现金额必须为100或者100的倍数");
         return;
      }
      double remainder = integerRemainder -  0;
      if(0 != remainder){
         showToast("提现金额必须为100或者100的倍数");
         return;
      }
       // The fee is taken from the balance, not from the amount. With a balance of 420 and an
       // amount of 400, the fee is 24 and leaves 396, which is below 400, so the withdrawal stops
       // here.
       double chargeRate = 0.06;
       double fee = v * chargeRate;
       amount = amount - fee;
       if(amount < v){
         showToast("提现手续费为6%，当前手续费不足。");
         return;
       }
      // The amount is passed as an int; the cast drops no fraction because the amount already
      // passed the multiple-of-100 check.
      SmsVerifyActivity.start(this,1,(int) v);
   }

   @Override
   public void onSuccess(String message) {
      showToast(message);
   }

   @Override
   public void onDetail(String data,String wxid) {
      // The tip rounds the balance down to whole hundreds. For data "350.5", v/100 is 3.505, the
      // cast gives 3 and v2 is 300, so the tip shows 300.00; for data "80", v2 is 0 and the
      // whole-hundreds message appears instead. balanceAmount gets the two-decimal form of v,
      // while the balance label shows data as received.
      if(!TextUtils.isEmpty(data)){
         float v = Float.parseFloat(data);
         int v2 = (int)(v/100) * 100;
         if(v2>=100)
            tv_withdraw_tips.setText("最多可提现金额为"+v2+".00");
         else
            tv_withdraw_tips.setText("余额不够，目前只支持整百提现");


         String amount = CommonUtils.formatTwoDecimals(v);
         balance.setText("余额￥ "+data + "元");
         withdrawMoney = data;
         balanceAmount = amount;
      }else{
         tv_withdraw_tips.setText("余额不够，目前只支持整百提现");
         balance.setText("余额￥ 0.00元");
         withdrawMoney = "0.00";
         balanceAmount = "0";
      }
      // An empty WeChat id turns the WeChat label into a bind prompt whose click starts WeChat
      // login. A non-empty id is kept in wxId, while the label shows the account stored under
      // "wxid" in preferences rather than the id passed in.
      if(TextUtils.isEmpty(wxid)) {
         wechat.setText("暂没绑定微信,请点击绑定");
         wechat.setSelected(true);
         wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               WeChatAuth.getInstance(WithdrawalsWithdrawalsActivity2.this).login();
            }
         });
      }else{
         String  account = PreferenceStore.getInstance().getPreferences().getString("wxid","");
         wechat.setSelected(false);
         wechat.setText("微信提现("+account+")");
         wxId = wxid;
      }
   }

   @Override
   public void onError(String message) {
      // Re-enables the code button so the user can retry after an error.
      send_code.setEnabled(true);
      showToast(message);
   }

   @Override
   public void onWarning(String message) {
      // Disables the code button and cancels any running countdown before keeping the new one from
      // the presenter, so the field holds only the latest countdown.
      send_code.setEnabled(false);
      if(countDown != null){
         countDown.cancel();
      }
      countDown = presenter.startCountdown();
   }

   @Override
   public void onInfo(String message) {
      // Whatever text the presenter reports is shown on the code button itself.
      send_code.setText(message);
   }

   @Override
   public void onFailure(String message) {
      send_code.setEnabled(true);
      send_code.setText(message);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Cancels a running countdown so it no longer updates the button after the activity is gone.
      if(countDown != null){
         countDown.cancel();
      }
      unregisterReceiver(bankReceiver);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only RESULT_OK results act here: request 130 starts WeChat login again, and request 100
      // announces the withdrawal by broadcast, shows the overlay, and after 2000 ms removes it and
      // finishes.
      if(resultCode == Activity.RESULT_OK){
         if(requestCode == 130){
            WeChatAuth.getInstance(WithdrawalsWithdrawalsActivity2.this).login();
         }else if(requestCode == 100){
            sendBroadcast(new Intent("com.velsanix.mob.BALANCE_WITHDRAWAL_SUCCESS_NOFITY"));
            showSuccessOverlay();
            AppHelper.postDelayed2(new Runnable() {
               @Override
               public void run() {
                  // rootView is nulled after removal, so the overlay is removed at most once.
                  if(rootView!=null){
                     rootView.removeView(successView);
                     rootView = null;
                  }
                  finish();
               }
            },2000);

         }
      }
   }
   private void showSuccessOverlay() {
      // Inflated without a parent and added to the activity's own content view with the params
      // below, so it covers only this screen.
      successView = View.inflate(this, R.layout.layout_giude_withdraw_succ,null);
      WindowManager.LayoutParams params = buildOverlayParams();
      rootView = (ViewGroup) findViewById(android.R.id.content);
      rootView.addView(successView,params);
   }

   private WindowManager.LayoutParams buildOverlayParams() {
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
      params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
      params.format = PixelFormat.TRANSLUCENT;   //悬浮窗口的背景为透明
      //悬浮窗的宽高
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = WindowManager.LayoutParams.MATCH_PARENT;
      //返回layoutParams
      return params;
   }
}
