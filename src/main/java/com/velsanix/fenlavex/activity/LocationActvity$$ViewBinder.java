/*
 * Attaches the four views of a LocationActvity to its fields by id, and sends clicks on the locate
 * button to the target's onClick. unbind clears the same four fields.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

public class LocationActvity$$ViewBinder<T extends LocationActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, so the error that findRequiredView
    // reports when the id is absent from the layout can say which binding failed.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.location_rl_btn, "field 'mLocationRlBtn' and method 'onClick'");
    target.mLocationRlBtn = finder.castView(view, R.id.location_rl_btn, "field 'mLocationRlBtn'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location_listview, "field 'mLocationListview'");
    target.mLocationListview = finder.castView(view, R.id.location_listview, "field 'mLocationListview'");
    view = finder.findRequiredView(source, R.id.location_edt_search, "field 'mLocationEdtSearch'");
    target.mLocationEdtSearch = finder.castView(view, R.id.location_edt_search, "field 'mLocationEdtSearch'");
  }

  /**
   * Only the field references are cleared. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLocationRlBtn = null;
    target.mLocationListview = null;
    target.mLocationEdtSearch = null;
  }
}
