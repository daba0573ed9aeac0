/*
 * Binds the pager and the dot container of GuideActivity. The constructor finds pager and
 * llyt_dots in the root view with type checks and stores them in mViewPager and llyt_dots. unbind
 * nulls both and the target, so calling it twice throws IllegalStateException.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.llyt_dots = Utils.findRequiredViewAsType(source, R.id.llyt_dots, "field 'llyt_dots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.llyt_dots = null;

    this.target = null;
  }
}
