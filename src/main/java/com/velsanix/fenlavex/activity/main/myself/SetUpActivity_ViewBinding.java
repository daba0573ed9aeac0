/*
 * Connects SetUpActivity's five view fields to views in the source view, and gives the
 * clear-cache, about-us and logout views click listeners that forward to onViewClicked. Those
 * three views are also kept in private fields so unbind can detach their listeners after the
 * target's fields are nulled. unbind clears the fields, removes the listeners and drops the
 * target, so it can run only once.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that was given a listener is kept here so unbind can reach it even after the
   * target's field is set to null.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutActionbar = Utils.findRequiredViewAsType(source, R.id.layout_actionbar, "field 'mLayoutActionbar'", FrameLayout.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    // The description names both the field and the click method, so the exception message says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.clear_cache_ll, "field 'mClearCacheLl' and method 'onViewClicked'");
    target.mClearCacheLl = Utils.castView(view, R.id.clear_cache_ll, "field 'mClearCacheLl'", LinearLayout.class);
    viewSource = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, so a double
    // tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus_ll, "field 'mAboutusLl' and method 'onViewClicked'");
    target.mAboutusLl = Utils.castView(view, R.id.aboutus_ll, "field 'mAboutusLl'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutActionbar = null;
    target.mCacheSize = null;
    target.mClearCacheLl = null;
    target.mAboutusLl = null;
    target.mTvLogout = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity through
    // target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;

    this.target = null;
  }
}
