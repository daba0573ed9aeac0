/*
 * Connects a MapActivity to its layout: bind looks up five views by id, casts each into the
 * activity's matching field and routes clicks on three of them to the activity's onClick; unbind
 * clears those same fields.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.PagerSlidingTabStrip;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails when the id is absent from source, so the layout must contain all
   * five ids; the description string names the field or method in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener ignores clicks that follow too closely on one already handled, then
    // hands the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch' and method 'onClick'");
    target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity keeps no view references; click listeners already set
   * on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvCity = null;
    target.mTabStrip = null;
    target.mMapView = null;
    target.mEdtSearch = null;
  }
}
