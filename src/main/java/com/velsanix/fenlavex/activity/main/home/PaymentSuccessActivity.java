/*
 * Shows a payment-success screen that uses the text passed to start as both its message and its
 * app-bar title. The back arrow is hidden. Pressing the confirm button sends a
 * RECHARGE_PAGE_SUCCESS broadcast and then finishes the activity, so receivers registered for that
 * action can react to the result.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class PaymentSuccessActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    private String title;
    @BindView(R.id.layout_actionbar) FrameLayout mLayoutActionbar;
    @BindView(R.id.payment_success) TextView payment_success;
    @BindView(R.id.sure_btn) Button sure_btn;
    private AppBarFragment appBarFragment;

    /**
     * The text travels under TITLE_DATA, which onCreate reads back.
     */
    public static void start(Context context,String title) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra("TITLE_DATA",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        // A missing extra gives a null title, which the message view shows as empty text.
        title=getIntent().getStringExtra("TITLE_DATA");

        initAppBar();

        payment_success.setText(title);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        fragment.getBuilder()
                .setTitle(title)
                .setBackVisible(false)
                .apply();

        fragment.showMessageFragment(true);
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        // The intent carries only its action and no extras, so receivers get no amount or other
        // detail with it.
        sendBroadcast(new Intent("RECHARGE_PAGE_SUCCESS"));
        finish();
    }
}
