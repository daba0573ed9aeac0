// Stand-in for com.baidu.mapapi.map.MarkerOptions (Baidu Map SDK).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    Bundle extraInfo;
    BitmapDescriptor icon;

    /** Where the marker would be drawn; the stand-in map draws nothing. */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(this);
    }
}
