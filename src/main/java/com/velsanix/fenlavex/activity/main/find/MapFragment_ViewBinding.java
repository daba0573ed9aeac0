/*
 * Connects MapFragment's mMapView field to the view with id map in the inflated layout and clears
 * it again on unbind; a second unbind throws because target is already null.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.velsanix.fenlavex.R;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
  protected T target;

  public MapFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
