// Stand-in for com.baidu.location.LocationClient (Baidu Location SDK). There is no GPS or
// location service here: the position comes from system properties, read at each fix:
//   baidu.lat, baidu.lng   the coordinate (without both, the fix is TypeServerError)
//   baidu.address          the address string (getAddrStr)
//   baidu.country, baidu.province, baidu.city, baidu.citycode, baidu.district
//   baidu.poi              the name of the nearest place (the one entry of getPoiList; defaults
//                          to the address)
// start() delivers a fix to the registered listeners on the main thread;
// with a scan span of 1000 ms or more, fixes repeat at that interval until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = currentLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        String lat = System.getProperty("baidu.lat");
        String lng = System.getProperty("baidu.lng");
        if (lat == null || lng == null) {
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(lat);
        location.longitude = Double.parseDouble(lng);
        location.addrStr = System.getProperty("baidu.address");
        location.country = System.getProperty("baidu.country");
        location.province = System.getProperty("baidu.province");
        location.city = System.getProperty("baidu.city");
        location.cityCode = System.getProperty("baidu.citycode");
        location.district = System.getProperty("baidu.district");
        location.poiList = Collections.singletonList(new Poi(System.getProperty("baidu.poi", location.addrStr)));
        return location;
    }
}
