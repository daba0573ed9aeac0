/*
 * Shows the member upgrade screen by overriding BaseActivity1's hooks. getLayoutId supplies the
 * layout, findViews binds fields with ButterKnife, init sets a title bar with a back button, and
 * setListener routes taps on the more-earnings text to onClick. That tap forwards the incoming
 * Intent to GetMoreEarningsActivity1 and closes this screen.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.views.TitleBar;

import org.json.JSONObject;

public class VIPUpgradeActivity extends BaseActivity1 {

    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.tv_get_more_earnings)
    TextView mTvGetMoreEarnings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_upgrade;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {

    }

    @Override
    public void findViews() {
        // ButterKnife looks the views up in this activity's content, so binding needs the layout
        // from getLayoutId to be set already.
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        mTitlebar.setTitle(R.drawable.back_selector, "", "会员升级",
                0, null,
                new View.OnClickListener() {

                    //返回
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

    }

    @Override
    public void setListener() {
        mTvGetMoreEarnings.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_more_earnings:
                //获取更多收益
                Intent intent = getIntent();
                intent.setClass(this, GetMoreEarningsActivity1.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
