/*
 * Shows a payment-failure screen whose message and app-bar title are both the text passed to
 * start. start stores the text under the TITLE_DATA extra, and onCreate reads it into title, which
 * both the message view and onAppBarCreated use. The confirm button and the app bar's right text
 * button each just finish the activity.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class PaymentFailActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;

    @BindView(R.id.payment_fail) TextView payment_fail;
    @BindView(R.id.sure_btn) Button sure_btn;


    private String title;

    /**
     * The key written here must match the one onCreate reads; the text becomes both the message
     * and the title.
     */
    public static void start(Context context,String title) {
        Intent intent = new Intent(context, PaymentFailActivity.class);
        intent.putExtra("TITLE_DATA",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_fail);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("TITLE_DATA");

        initAppBar();

        // A missing extra makes title null, and setText then shows empty text.
        payment_fail.setText(title);
    }

    @OnClick(R.id.sure_btn)
    void sureBtnOnClick() {
        finish();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }


    @Override
    public void onAppBarCreated(AppBarFragment fragment) {

        // The back arrow is hidden. The right text button, 取消支付, finishes the activity, just as
        // the confirm button does.
        fragment.getBuilder()
                .setTitle(title)
                .setBackVisible(false)
                .setRightBtnVisible(true)
                .setRightText("取消支付")
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .apply();

        fragment.showMessageFragment(true);
    }
}
