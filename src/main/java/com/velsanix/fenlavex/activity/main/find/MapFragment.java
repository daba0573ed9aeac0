/*
 * Shows a map inside FindDetailActivity with one marker at the coordinates held by that activity's
 * detail, labelled with the straight-line distance from the device's last saved position.
 * onCreateView binds the views, starts the MapView and calls initMap. initMap sets the camera and
 * UI, then calls showDistanceMarker to place the marker. The fragment forwards its destroy,
 * resume, pause and save-state callbacks to the MapView, which needs them to manage its own state.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseFragment;
import com.fenlavex.network.entity.model.DemandMessageDetailModel;
import com.fenlavex.network.entity.model.LocationModel;

import unnamed.CommonUtils;
import unnamed.PreferenceStore;

public class MapFragment extends BaseFragment implements AMap.OnMapLoadedListener {

    /**
     * Map controller taken once from the MapView; every method after initMap relies on it being
     * non-null.
     */
    private AMap aMap;
    private Marker marker;

    @BindView(R.id.map)
    MapView mMapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, rootView);
        // Must run after ButterKnife.bind, which fills mMapView, and before initMap asks the view
        // for its map.
        mMapView.onCreate(savedInstanceState);
        initMap();
        return rootView;
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Default zoom; it stays at 17 unless showDistanceMarker finds both positions, in which
        // case it zooms to 19 on the marker.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        aMap.getUiSettings().setLogoPosition(2);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);//默认不显示缩放按钮
        aMap.setMyLocationEnabled(true);
        showDistanceMarker();
    }

    private void showDistanceMarker() {
        // The cast requires the host activity to be FindDetailActivity, otherwise it throws
        // ClassCastException.
        DemandMessageDetailModel distanceModel = ((FindDetailActivity) getActivity()).getDetail();
        if (distanceModel.userLatitude != null) {
            // The saved position is a JSON string; when the key is absent getString returns null,
            // Gson then returns null, and no marker is drawn.
            String locationJson = PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null);
            LocationModel location = new Gson().fromJson(locationJson, LocationModel.class);
            if (location != null) {
                double latitude = Double.parseDouble(distanceModel.userLatitude);
                double longitude = Double.parseDouble(distanceModel.userLongitude);
                LatLng latLng = new LatLng(latitude, longitude);
                // The distance comes back in metres and is divided by 1000, so 2345.6 m becomes
                // 2.3456 km before it is formatted for the title.
                float distance = AMapUtils.calculateLineDistance(latLng, new LatLng(location.currentLatitude, location.currentLongitude)) / 1000;
                String kilometer = CommonUtils.formatTwoDecimals(distance);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                options.title("距离" + kilometer + "km");
                options.draggable(false);
                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.icon_dingwei_nor)));
                marker = aMap.addMarker(options);
                marker.showInfoWindow();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {

    }
}
