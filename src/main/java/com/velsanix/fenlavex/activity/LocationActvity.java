/*
 * Lets the user choose an address. On create, the screen restores earlier fixes from the JSON
 * stored under "address_info" and lists them. Tapping the locate button starts the shared location
 * service. The first usable fix is appended to the list, the whole list is written back to
 * storage, and the fix is placed in the search field. Tapping a row also fills the field. The
 * title bar's confirm button saves the trimmed field text under "location_info" and closes the
 * screen.
 */
package com.velsanix.fenlavex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.LocationAdapter;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.model.AddrInfo;
import com.velsanix.fenlavex.model.AddrInfos;
import com.velsanix.fenlavex.service.LocationService;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationActvity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.location_rl_btn)
    RelativeLayout mLocationRlBtn;
    @Bind(R.id.location_listview)
    ListView mLocationListview;
    @Bind(R.id.location_edt_search)
    EditText mLocationEdtSearch;

    private String mMsgSearch;
    private LocationAdapter mAdapter;
    private LocationService locationService;

    /**
     * Holds both the restored and the newly located addresses. The adapter shows this list, and
     * saveAddrInfo serializes all of it.
     */
    List<AddrInfo> mAddrInfos = new ArrayList<AddrInfo>();//地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        StatusBarUtil.setColor(this, 0xffffffff);
        // Binding must follow setContentView so the ids resolve. The init calls below use the
        // bound views, so they must run after it.
        ButterKnife.bind(this);
        // This uses the application's shared location service. onDestroy stops it and drops this
        // screen's listener when the screen closes.
        locationService = BaseApplication.locationService;
        initTitleBar();
        initData();
        initListener();
    }

    private void initData() {
        String addrs = SpUtils.getString(this, "address_info");
        if (!TextUtils.isEmpty(addrs)) {
            // Reads the shape that saveAddrInfo writes, an object whose "data" key holds the
            // address array.
            AddrInfos infos = JsonUtils.fromJson(addrs, AddrInfos.class);
            List<AddrInfo> addrInfos = infos.data;
            mAddrInfos.addAll(addrInfos);
            // With nothing stored, no adapter is set until the first location fix arrives.
            setAdapter(mAddrInfos);
        }
    }

    private void initListener() {
        mLocationListview.setOnItemClickListener(this);
    }

    private void setAdapter(List<AddrInfo> datas) {
        // A new adapter is built over the same list on every call, rather than updating the old
        // one.
        mLocationListview.setAdapter(new LocationAdapter(mLocationListview, datas));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fix listener may already have unregistered itself after a successful fix.
        locationService.stop();
        locationService.unregisterListener(mListener);
    }

    //ListView Item的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddrInfo info = (AddrInfo) parent.getItemAtPosition(position);
        // The row's detail address goes into the field, and the confirm button later saves it.
        mLocationEdtSearch.setText(info.addrDetail);
    }

    private void initTitleBar() {
        mTitleBar.setTitleColor(com.velsanix.fenlavex.R.color.black);
        mTitleBar.setRightTextColor(getResources().getColorStateList(com.velsanix.fenlavex.R.color.black));
        // The left listener finishes without saving, and the right one, labelled "确定", validates
        // and saves.
        mTitleBar.setTitle(com.velsanix.fenlavex.R.drawable.location_back, "", "定位地址", 0, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存搜索地址
                mMsgSearch = mLocationEdtSearch.getText().toString().trim();
                // Because the text is trimmed, input made only of spaces counts as empty. The
                // screen then stays open and shows a prompt.
                if (!TextUtils.isEmpty(mMsgSearch)) {
                    //保存用户的地址并返回
                    SpUtils.putString(LocationActvity.this, "location_info", mMsgSearch);
                    finish();
                } else {
                    ToastUtil.show("请点击定位或者输入地址");
                }
            }
        });
    }

    @OnClick(R.id.location_rl_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_rl_btn:
                // Each tap registers the listener again before starting, since a successful fix
                // removes it.
                locationService.registerListener(mListener );
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                locationService.start();
                break;
        }
    }

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                String addrStr = location.getAddrStr();    //获取详细地址信息
                // The first POI's name is paired with the full address string.
                String addr = location.getPoiList().get(0).getName();
                AddrInfo info = new AddrInfo(addr, addrStr);
                // Each tap on locate appends its first good fix; later fixes would overwrite what
                // the user types, so the listener goes. The whole list is rewritten to storage.
                saveAddrInfo(addrStr, info);
                locationService.unregisterListener(this);
            }
        }
    };

    /**
     * 保存地址到列表和本地存储
     */
    private void saveAddrInfo(String addrStr, AddrInfo info) {
        //添加到List
        mAddrInfos.add(info);
        // The adapter is rebuilt so the new entry shows up.
        setAdapter(mAddrInfos);
        Map<String, Object> map = new HashMap<String, Object>();
        // Wrapping the list under "data" gives the same shape that initData reads back. For
        // example, two fixes are stored as {"data":[{...},{...}]}. The same place located twice is
        // appended twice.
        map.put("data", mAddrInfos);
        //存储地址消息
        SpUtils.putString(this, "address_info", JsonUtils.toJson(map));
        //设置信息
        mLocationEdtSearch.setText(addrStr);
        // Puts the cursor after the last character so the user can keep typing.
        mLocationEdtSearch.setSelection(addrStr.length());
    }


}
