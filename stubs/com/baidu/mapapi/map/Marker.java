// Stand-in for com.baidu.mapapi.map.Marker (Baidu Map SDK): a marker added to the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker extends Overlay {
    private final Bundle extraInfo;
    private final BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        extraInfo = options.extraInfo;
        icon = options.icon;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
