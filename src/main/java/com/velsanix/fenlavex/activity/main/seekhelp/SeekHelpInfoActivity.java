/*
 * Shows the seek-help detail screen by inflating activity_seekhelp_info and binding its views in
 * onCreate before calling initData and initListeners.
 */
package com.velsanix.fenlavex.activity.main.seekhelp;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 求助详情界面
 */
public class SeekHelpInfoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seekhelp_info);
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initData();
        initListeners();
    }




    private void initData() {

    }

    private void initListeners() {


    }

}
