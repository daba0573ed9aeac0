/*
 * Supplies only the layout activity_my_technique to BaseActivity1. The reply handler, view lookup,
 * setup and listener hooks are all empty, so the screen requests no data and binds no views.
 */
package com.velsanix.fenlavex.activity;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;

import org.json.JSONObject;

public class MyTechniqueActivity extends BaseActivity1 {


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_technique;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {

    }

    @Override
    public void findViews() {

    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {

    }
}
