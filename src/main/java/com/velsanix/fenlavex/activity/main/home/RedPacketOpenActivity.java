/*
 * Shows the amount of a red packet passed in the starting intent and offers three ways onward:
 * back, the record list and the wallet. start puts a RedPacketModel under the extra key
 * REDPACKET_DATA. onCreate inflates the layout, binds the views, fills the money text from that
 * extra and only then wires the clicks. One listener, the activity itself, routes all three views
 * by id.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.mywallet.MyWalletActivity;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.RedPacketModel;

import unnamed.CommonUtils;

public class RedPacketOpenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.red_packet_record)
    TextView   red_packet_record;
    @BindView(R.id.back_img)
    ImageView  back_img;
    @BindView(R.id.money)
    TextView   money;
    @BindView(R.id.enter_wallet)
    TextView   enter_wallet;
    /**
     * Set from the intent in showAmount; not read again after the amount is shown.
     */
    private RedPacketModel redPacket;

    /**
     * showAmount reads the model back under the same key string, so the two keys must stay equal.
     */
    public static void start(Activity activity, RedPacketModel model) {
        Intent intent = new Intent(activity, RedPacketOpenActivity.class);
        intent.putExtra("REDPACKET_DATA", model);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_open);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since it writes into the bound money view.
        showAmount();
        bindClickListeners();

    }

    private void showAmount() {
        // Requires REDPACKET_DATA in the intent, as start supplies it.
        redPacket = (RedPacketModel) getIntent().getSerializableExtra("REDPACKET_DATA");
        // A null or empty logAmount leaves the money text as the layout set it. Other values are
        // parsed as a float, passed through formatTwoDecimals and shown after a plus sign. A
        // non-numeric string makes parseFloat throw.
        if (!TextUtils.isEmpty(redPacket.logAmount)) {
            String logAmount = CommonUtils.formatTwoDecimals(Float.parseFloat(redPacket.logAmount));
            money.setText("+" + logAmount);
        }
    }

    private void bindClickListeners() {

        back_img.setOnClickListener(this);
        red_packet_record.setOnClickListener(this);
        enter_wallet.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.red_packet_record:
                RedPacketRecordActivity.start(this);
                break;
            case R.id.enter_wallet:
                MyWalletActivity.start(this);
                break;
        }
    }
}
