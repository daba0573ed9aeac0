/*
 * Wires BigPicActivity's title bar, pager and caption fields to their layout views through
 * ButterKnife's finder, and clears them on unbind.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.HackyViewPager;
import com.velsanix.fenlavex.views.TitleBar;

public class BigPicActivity$$ViewBinder<T extends BigPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so the bound layout
    // must hold all three ids.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until bind runs again.
    target.mTitleBar = null;
    target.mViewPager = null;
    target.mContent = null;
  }
}
