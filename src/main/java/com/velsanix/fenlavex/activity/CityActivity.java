/*
 * Lets the user pick a city from a grid filled by a server request made in init. The reply lands
 * in onRecvData, which parses the data array into CityBean objects and builds the grid adapter
 * from them. Tapping a cell returns that CityBean to the caller with result code 200 and closes,
 * while the back icon and cancel text close without a result.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.model.CityBean;
import com.velsanix.fenlavex.utils.LogUtils;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CityActivity extends BaseActivity1 {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_cancle)
    TextView mTvCancle;
    @Bind(R.id.edt_search)
    EditText mEdtSearch; 
    @Bind(R.id.gv_city)
    GridView mGvCity;
    /**
     * Tag of the only request sent; onRecvData checks it before parsing.
     */
    private static final String LOAD_CITY = "load_city";
    /**
     * Null until the city list arrives; setAdapter gives this list to the grid's adapter.
     */
    private List<CityBean> mDataLists;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void onRecvData(String what, JSONObject response) {
        // A false or missing status is ignored silently, leaving the grid empty.
        if (response.optBoolean("status")) {
            if (what.equals(LOAD_CITY)) {
                LogUtils.s("城市列表"+response.toString());
                Gson gson = new Gson();
                // The TypeToken subclass keeps the List<CityBean> element type so Gson builds
                // CityBean objects rather than generic maps.
                mDataLists = gson.fromJson(response.optString("data"), new TypeToken<List<CityBean>>() {
                }.getType());
                setAdapter();
            }
        }
    }

    private void setAdapter() {
        // Each grid cell uses item_gv_city and shows only the city name.
        CommonAdapter<CityBean> commonAdapter = new CommonAdapter<CityBean>(this, R.layout.item_gv_city, mDataLists) {
            @Override
            public void convert(ViewHolder vh, CityBean cityBean) {
                vh.setText(R.id.item_tv_city, cityBean.cityName);
            }
        };
        mGvCity.setAdapter(commonAdapter);
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        HashMap<String, Object> params = new HashMap<>();
        post("http://203.0.113.10:8080/ssb-app/user/getAvailableCityList.do", params, 0, LOAD_CITY, false);

    }

    @Override
    public void setListener() {
        mGvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the grid's adapter holding CityBean items.
                CityBean cityBean = (CityBean) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("city", cityBean);
                // The caller gets the chosen city in the "city" extra under result code 200.
                setResult(200, intent);
                finish();
            }
        });
    }

    /**
     * Both branches close the screen without setting a result; the binder wires this method to the
     * two views.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

}
