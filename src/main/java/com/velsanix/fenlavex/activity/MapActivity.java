/*
 * Shows nearby users' posts as avatar markers on a Baidu map. init centres the map on the stored
 * location and requests both the category list and the nearby posts; each reply returns through
 * onRecvData, where its tag decides whether it fills the tab titles or rebuilds the markers.
 * Tapping a tab re-requests posts for all or one category, tapping a marker opens a summary dialog
 * leading to DetailActivity, and picking a city recentres the map. Marker icons are built
 * asynchronously from avatar images, so pending loads and runnables are tied to the activity and
 * cancelled in onDestroy.
 */
package com.velsanix.fenlavex.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.model.CityBean;
import com.velsanix.fenlavex.model.HomeBean;
import com.velsanix.fenlavex.model.TitleBean;
import com.velsanix.fenlavex.utils.DensityUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.MapUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.ImageTransformation;
import com.velsanix.fenlavex.views.PagerSlidingTabStrip;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class MapActivity extends BaseActivity1 {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @Bind(R.id.mapView)
    MapView mMapView;
    @Bind(R.id.edt_search)
    TextView mEdtSearch;

    /**
     * Set in init from mMapView; setListener and all marker code use it, so init must run before
     * them.
     */
    private BaiduMap mBaiduMap;
    private String[] tabs = {"item1", "item2", "item3", "item4", "item5", "item6", "item7"};
    private Dialog mDialog;
    /**
     * Request tags passed to post; onRecvData compares the reply type against these to choose a
     * branch.
     */
    private String LOAD_NEAR_USER = "nearuser";
    private static final String LOAD_TITLE_DATA = "load_title";
    private static final String LOAD_CATEGORY = "load_category";
    /**
     * Categories in server order; tab p (p of 1 or more) maps to index p - 1 because tab 0 is the
     * added "all" title.
     */
    private List<TitleBean> mTitleList;
    /**
     * Same view as mTabStrip, looked up again in findViews.
     */
    private PagerSlidingTabStrip mPsts;
    /**
     * Posts currently shown as markers: replaced by a nearby reply, cleared and refilled in place
     * by a category reply.
     */
    private List<HomeBean> mDataLists;
    /**
     * Main-thread handler that runs marker creation; onDestroy drops its pending callbacks.
     */
    private Handler mHandler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.activity_location_1;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {
        LogUtils.s("map: 原始数据" + response.toString());
        // A reply whose status is false or missing is ignored, leaving the current markers and
        // tabs as they were.
        if (response.optBoolean("status")) {
            if (type.equals(LOAD_NEAR_USER)) {
                LogUtils.s("near: ===" + response.optString("data"));
                mDataLists = new Gson().fromJson(response.optString("data"),
                        new TypeToken<List<HomeBean>>() {
                        }.getType());
                //添加地图Marker
                mBaiduMap.clear();
                // The map was cleared just above, so the markers added from here show only this
                // reply.
                setMapMarkers();
            } else if (type.equals(LOAD_TITLE_DATA)) {
                LogUtils.s("title: " + response.optString("data"));
                mTitleList = new Gson().fromJson(response.optString("data"),
                        new TypeToken<List<TitleBean>>() {
                        }.getType());

                // One slot more than the category count for the leading "all" title; e.g. 3
                // categories give 4 titles, and tapping tab 2 later resolves to mTitleList.get(1).
                String[] titles = new String[mTitleList.size() + 1];
                titles[0] = getString(R.string.all);
                for (int i = 0; i < mTitleList.size(); i++) {
                    TitleBean titleBean = mTitleList.get(i);
                    titles[i + 1] = titleBean.messageCategoryName;
                }
                mPsts.setTitles(titles);

            } else if (type.equals(LOAD_CATEGORY)) {
                List<HomeBean> datas = new Gson().fromJson(response.optString("data"),
                        new TypeToken<List<HomeBean>>() {
                        }.getType());
                // A category reply can be handled before any nearby reply has created the list.
                if (mDataLists == null) {
                    mDataLists = new ArrayList<>();
                }
                mDataLists.clear();
                mDataLists.addAll(datas);
                // Clearing first removes the previous markers; without it each tab switch would
                // stack new markers over old ones.
                mBaiduMap.clear();
                setMapMarkers();
            }
        }

    }

    @Override
    public void findViews() {
        // Fills the @Bind fields through MapActivity$$ViewBinder; the two lookups after it assign
        // views for the same ids again.
        ButterKnife.bind(this);

        mMapView = (MapView) findViewById(R.id.mapView);
        mPsts = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        LogUtils.s("init findviews");
    }

    @Override
    public void init() {
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Coordinates are stored as strings under the keys "logtitude" and "latitude"; LatLng
        // takes latitude first.
        double log = MapUtils.StringToDouble(SpUtils.getString(this, "logtitude"));
        double lat = MapUtils.StringToDouble(SpUtils.getString(this, "latitude"));

        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(lat, log));
        mBaiduMap.animateMapStatus(mapStatus);
        // Zoom is sent as a second, separate status update after the recentre.
        MapStatusUpdate mapStatus1 = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.animateMapStatus(mapStatus1);

        mBaiduMap.setMyLocationEnabled(true);
        LogUtils.s("init datas");
        // Both replies are handled separately by their tags in onRecvData.
        sendTitleDataRequest();    //请求标题数据
        senDataRequest(); //请求附近人数据

        String city = SpUtils.getString(UIUtils.getContext(), "city");
        // Concatenating with an empty string turns a null stored city into the text "null" rather
        // than passing null.
        mTvCity.setText("" + city);
    }

    /**
     * Builds one marker per post in mDataLists: inflates the overlay layout, loads the avatar into
     * its circle image, then, once the load succeeds or fails, renders the layout to a bitmap and
     * adds a marker carrying the post. Markers are therefore added later and not necessarily in
     * list order; the loop itself only starts the loads.
     */
    private void setMapMarkers() {
        LogUtils.s("setmapMarkers.....");
        final List<MarkerOptions> optionsList = new ArrayList<>();
        for (int i = 0; i < mDataLists.size(); i++) {
            final HomeBean homeBean = mDataLists.get(i);
            double log = MapUtils.StringToDouble(homeBean.userLongitude);
            double lat = MapUtils.StringToDouble(homeBean.userLatitude);
            // Each pass captures its own post, point and layout as finals so the later callback
            // draws the right avatar at the right place.
            final LatLng point = new LatLng(lat, log);

            View localView = View.inflate(UIUtils.getContext(), R.layout.item_overlay_option, null);
            final View view = localView;
            final CircleImageView civIcon = (CircleImageView) localView.findViewById(R.id.map_iv_icon);

            String userImage = mDataLists.get(i).userImage;
            LogUtils.s(userImage);
            Callback callback = new Callback() {
                @Override
                public void onSuccess() {
                    // Posting, even with zero delay, runs the snapshot on a later pass of the main
                    // loop instead of inside the load callback, and ties it to mHandler so
                    // onDestroy can drop it.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            // 把加载好头像的布局转成Marker图标
                            Bitmap bm = getViewBitmap(view);
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromBitmap(bm);

                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(point);
                            Bundle bundle = new Bundle();
                            // Stored under "extra" so the marker click listener can read the post
                            // back.
                            bundle.putSerializable("extra", homeBean);
                            markerOptions.extraInfo(bundle);
                            OverlayOptions option = markerOptions.icon(bitmap);
                            mBaiduMap.addOverlay(option);
                        }
                    }, 0);


                }

                @Override
                public void onError() {
                    // A failed load still yields a marker; Picasso has already set the error
                    // drawable, so the icon shows the default image.
                    onSuccess();
                }
            };
            // With no image URL the default drawable is set and the callback is called directly,
            // so the marker follows the same path as a loaded avatar.
            if (TextUtils.isEmpty(userImage)) {
                civIcon.setImageResource(R.drawable.map_default);
                callback.onSuccess();
            } else {
                // Tagging with the activity lets onDestroy cancel loads still in flight.
                Picasso.with(this)
                        .load(userImage)
                        .transform(ImageTransformation.getTransformation(civIcon))
                        .error(R.drawable.map_default)
                        .config(Bitmap.Config.RGB_565)
                        .tag(this)
                        .into(civIcon, callback);
            }
        }
        mMapView.refreshDrawableState();
        mBaiduMap.setMyLocationEnabled(true);
    }


    /**
     * Requests the category list with no parameters; its reply fills the tab strip.
     */
    private void sendTitleDataRequest() {
        HashMap<String, Object> params = new HashMap<>();
        String url = "http://203.0.113.10:8080/ssb-app/message/getCategorysForMap.do";
        post(url, params, 0, LOAD_TITLE_DATA, false);

    }

    /**
     * Requests every nearby post around the stored position, radius 10000 sent as "raidus"; its
     * reply replaces mDataLists.
     */
    private void senDataRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", SpUtils.getString(this, "logtitude"));// 经度
        params.put("latitude", SpUtils.getString(this, "latitude"));// 纬度
        params.put("raidus", 10000);// 半径大小

        String url = "http://203.0.113.10:8080/ssb-app/user/findNearUserMessage.do";
        post(url, params, 0, LOAD_NEAR_USER, false);
    }

    /**
     * Same query as senDataRequest plus messageCategoryId, sent under a different tag so its reply
     * refills the existing list.
     */
    private void sendRequestCategoryDatas(String messageCategoryId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", SpUtils.getString(this, "logtitude"));// 经度
        params.put("latitude", SpUtils.getString(this, "latitude"));// 纬度
        params.put("raidus", 10000);// 半径大小
        params.put("messageCategoryId", messageCategoryId);
        String url = "http://203.0.113.10:8080/ssb-app/user/findNearUserMessage.do";

        post(url, params, 0, LOAD_CATEGORY, false);

    }


    @Override
    public void setListener() {

        // Position 0 is the "all" tab and reloads every nearby post; any other position is offset
        // by one into mTitleList, so titles must have loaded before a category tab is tapped.
        mPsts.setOnTabClickListener(new PagerSlidingTabStrip.TabClickListener() {
            @Override
            public void onTabClickListener(final String title, final int postion) {
                //更新Marker
                if (postion == 0) {
                    senDataRequest();
                } else {
                    TitleBean titleBean = mTitleList.get(postion - 1);
                    String messageCategoryId = titleBean.messageCategoryId;
                    sendRequestCategoryDatas(messageCategoryId);
                }
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                // The bundle is the one set in setMapMarkers, so each marker added there carries
                // its post.
                Bundle extraInfo = marker.getExtraInfo();
                HomeBean homeBean = (HomeBean) extraInfo.getSerializable("extra");
                ToastUtil.show(homeBean.userRealName);
                BitmapDescriptor icon = marker.getIcon();
                ScaleAnimation animation = new ScaleAnimation(0, 1.4f, 0, 1.4f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                Bitmap bitmap = icon.getBitmap();

                Bitmap bitmap1 = zoomBitmap(bitmap, 90, 90);
                showDialog(homeBean);
                return false;
            }
        });
    }

    /**
     * Scales a bitmap to exactly w by h pixels without keeping aspect ratio; e.g. 180x120 to 90x90
     * uses factors 0.5 and 0.75. A filtered new bitmap is returned and the source is left
     * unchanged.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void showDialog(final HomeBean homeBean) {
        View contentView = View.inflate(this, R.layout.item_map_postion, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dialog_content);
        TextView tvName = (TextView) contentView.findViewById(R.id.dialog_name);
        tvTitle.setText(homeBean.messageTitle);
        tvContent.setText(homeBean.messageContent);
        // The real name is preferred; an empty or null one falls back to the user name.
        if (!TextUtils.isEmpty(homeBean.userRealName)) {
            tvName.setText(homeBean.userRealName);
        } else {
            tvName.setText(homeBean.userName);
        }
        ImageView ivIcon = (ImageView) contentView.findViewById(R.id.dialog_icon);
        ImageView ivGender = (ImageView) contentView.findViewById(R.id.dialog_gender);
        // Only the exact string "1" picks the male icon; any other value, null included, shows the
        // female icon.
        if ("1".equals(homeBean.userGender)) {
            ivGender.setImageResource(R.mipmap.male);
        } else {
            ivGender.setImageResource(R.mipmap.female);
        }

        Picasso.with(UIUtils.getContext())
                .load(homeBean.userImage)
                .error(R.mipmap.ico_default_portairt)
                .config(Bitmap.Config.RGB_565)
                .tag(new Object())
                .into(ivIcon);

        mDialog = getCommentDialog(contentView);
        // A dim amount of 0 keeps the map behind fully visible although the window flags ask for
        // dimming.
        mDialog.getWindow().setDimAmount(0f);
        mDialog.show();
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, DetailActivity.class);
                // Extras carry the post's user id, user name and message id for DetailActivity.
                intent.putExtra("key_flag", "2");
                intent.putExtra("other_userid", homeBean.userId);
                intent.putExtra("other_user_name", homeBean.userName);
                intent.putExtra("msg_id", homeBean.messageId);
                startActivity(intent);

            }
        });
    }

    /**
     * Builds a bottom-centred dialog, closed by touching outside, whose width is the screen width
     * less 200 pixels, e.g. 1080 gives 880.
     */
    public Dialog getCommentDialog(View dialogview) {
        Dialog dialog = new Dialog(this, R.style.action_sheet);
        dialog.setContentView(dialogview);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = DensityUtils.getScreenWidth(this) - 200;
        // Assigning flags replaces any existing window flags with only FLAG_DIM_BEHIND.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // Cancels avatar loads and pending marker runnables before the map is destroyed, so no
        // callback adds overlays to a destroyed map.
        Picasso.with(this).cancelTag(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to the map view, as the map SDK expects.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Renders a detached view to a bitmap: it is measured with unspecified specs to get its
     * natural size, laid out at that size, and drawn into its drawing cache, from which the
     * returned bitmap is made.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        // Without measure and layout the inflated view would have zero size and no cache to draw
        // from.
        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_city, R.id.edt_search})
    public void onClick(View view) {
        // Back finishes the activity; the city label opens CityActivity with request code 1, which
        // onActivityResult checks.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                Intent intent = new Intent(mContext, CityActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 1 with result code 200 is handled; the chosen city's coordinates
        // recentre the map and its name replaces the label, while the markers stay as loaded.
        if (requestCode == 1 && resultCode == 200) {
            CityBean cityBean = (CityBean) data.getSerializableExtra("city");
            LogUtils.s("city:" + cityBean.toString());
            double log = MapUtils.StringToDouble(cityBean.longitude);
            double lat = MapUtils.StringToDouble(cityBean.latitude);
            MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(lat, log));
            mBaiduMap.animateMapStatus(mapStatus);
            mTvCity.setText(cityBean.cityName);
        }

    }
}
