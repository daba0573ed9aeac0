/*
 * Lists withdrawal help topics and opens the text for the one tapped. onCreate binds the four
 * topic rows, attaches the app bar, which is styled in onAppBarCreated, and registers the activity
 * itself as the click listener of every row. onClick maps the tapped row's id to a pair of string
 * resources, a title and its detail, and passes both to ExplainDetailActivity.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class WithdrawalsExplainActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

   private  AppBarFragment appBarFragment;
   @BindView(R.id.withdrawals_step_ll) LinearLayout withdrawals_step_ll;
   @BindView(R.id.withdrawals_limit_ll) LinearLayout withdrawals_limit_ll;
   @BindView(R.id.withdrawals_mode_ll) LinearLayout withdrawals_mode_ll;
   @BindView(R.id.withdrawals_time_deatil_ll) LinearLayout withdrawals_time_deatil_ll;
   /**
    * Takes no extras, because the screen needs nothing from its caller.
    */
   public static void start(Activity activity){
      Intent intent = new Intent(activity, WithdrawalsExplainActivity.class);
      activity.startActivity(intent);
   }
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super .onCreate(savedInstanceState);
      setContentView(R.layout.activity_withdrawals_explain);
      ButterKnife.bind(this);
      initAppBar();
      bindListeners();
   }
   /**
    * Must run after ButterKnife.bind, since the row fields stay null until binding fills them.
    */
   private void bindListeners() {
      withdrawals_step_ll.setOnClickListener(this);
      withdrawals_limit_ll.setOnClickListener(this);
      withdrawals_mode_ll.setOnClickListener(this);
      withdrawals_time_deatil_ll.setOnClickListener(this);
   }
    private void initAppBar() {
        // Registers this activity as the AppBarCallback, which is where the bar's title, colours
        // and back button are set.
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }
   @Override
   public void onAppBarCreated(AppBarFragment fragment) {
      Drawable back = getResources().getDrawable(R.mipmap.icon_back_nor);
      Drawable actionLayoutBg = getResources().getDrawable(R.color.app_color);
      ColorStateList fontColor = getResources().getColorStateList(R.color.white);
      fragment.getBuilder()
              .setTitle(getString(R.string.withdrawals_explain))
              .setTitleColor(fontColor)
              .setBackVisible(true)
              .setBackImage(back)
              .setBackground(actionLayoutBg)
              .apply();
      fragment.showMessageFragment(true);
   }

   @Override
   public void onClick(View view) {
      // Each case pairs a title string with its detail string. A row added to the layout needs a
      // listener in bindListeners and a case here, or tapping it does nothing.
      switch (view.getId()) {
         case R.id.withdrawals_step_ll:
            ExplainDetailActivity.start(this,getString(R.string.withdrawals_step),getString(R.string.withdrawals_step_detail));
            break;
         case R.id.withdrawals_limit_ll:
            ExplainDetailActivity.start(this,getString(R.string.withdrawals_limit),getString(R.string.withdrawals_limit_deatil));
            break;
         case R.id.withdrawals_mode_ll:
            ExplainDetailActivity.start(this,getString(R.string.withdrawals_mode),getString(R.string.withdrawals_mode_deatil));
            break;
         case R.id.withdrawals_time_deatil_ll:
            ExplainDetailActivity.start(this,getString(R.string.withdrawals_time),getString(R.string.withdrawals_time_deatil));
            break;
      }
   }
}
