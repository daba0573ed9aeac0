/*
 * Wraps one Baidu LocationClient with guarded start and stop calls, and adds a one-shot locate()
 * that stores the current position for the rest of the app. locate() lazily builds a single shared
 * instance, registers its listener once and starts the client. The listener ignores unusable
 * fixes. It writes the first usable fix to PreferenceStore as JSON, stops the client and sends a
 * broadcast. Because the listener stays registered, each later locate() call only restarts the
 * client, and the next usable fix repeats that sequence.
 */
package com.velsanix.fenlavex.service;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenlavex.network.entity.model.LocationModel;
import com.velsanix.fenlavex.base.AppConstants;

import unnamed.JsonUtils;
import unnamed.PreferenceStore;

/**
 * Wraps the Baidu LocationClient: listeners get every fix between start() and stop().
 */
public class LocationService {
    /**
     * The shared instance, used only by locate(); it is created on the first call and then kept
     * for as long as the class stays loaded.
     */
    private static LocationService sService;
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    /**
     * Always returns true, so the result carries no information.
     */
    public boolean registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Stops the client if it runs; the option applies from the next start().
     */
    public boolean setLocationOption(LocationClientOption option) {
        // Stopping first means a running session never picks up the new option midway. The caller
        // must call start() again for locating to resume.
        stop();
        client.setLocOption(option);
        return true;
    }

    /**
     * High accuracy, bd09ll coordinates with address and nearby places, a fix every 3 s.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // 3000 ms between fixes, so until stop() is called the listener hears from the client
        // about every three seconds.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setOpenGps(true);
        return option;
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }

    /**
     * Locates once: the first good fix is stored as LocationModel JSON under
     * AppConstants.CURRENT_POSITION, then com.velsanix.mob.CURRENT_POSITION_NOFITY is broadcast
     * (MainActivity uploads the position on it) and locating stops.
     */
    public static void locate(Context ctx) {
        // The application context is kept so that the long-lived shared instance and its listener
        // do not hold on to a caller's activity.
        final Context context = ctx.getApplicationContext();
        if (sService == null) {
            sService = new LocationService(context);
            sService.registerListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Only GPS, network, offline and cache fix types are used. Anything else,
                    // including a null location, is skipped and the client keeps running, so the
                    // next fix about three seconds later gets another chance.
                    if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                            && location.getLocType() != BDLocation.TypeNetWorkLocation
                            && location.getLocType() != BDLocation.TypeOffLineLocation
                            && location.getLocType() != BDLocation.TypeCacheLocation)) {
                        return;
                    }
                    LocationModel model = new LocationModel();
                    model.currentLatitude = location.getLatitude();
                    model.currentLongitude = location.getLongitude();
                    model.currentAddress = location.getAddrStr();
                    model.currentCityCode = location.getCityCode();
                    model.currentCity = location.getCity();
                    model.currentDistrict = location.getDistrict();
                    model.currentCountry = location.getCountry();
                    model.currentProvince = location.getProvince();
                    // Only the first nearby place is kept. With a null or empty list,
                    // currentPoiName keeps its default value.
                    if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                        model.currentPoiName = location.getPoiList().get(0).getName();
                    }
                    PreferenceStore.getInstance().putString(AppConstants.CURRENT_POSITION, JsonUtils.toJson2(model));
                    // The client is stopped before the broadcast, so receivers read a stored
                    // position that stays unchanged until locate() runs again.
                    sService.stop();
                    context.sendBroadcast(new Intent("com.velsanix.mob.CURRENT_POSITION_NOFITY"));
                }
            });
        }
        sService.start();
    }
}
