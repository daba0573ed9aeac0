/*
 * Connects MyFansActivity to its layout: bind looks up six views by id and casts each into the
 * matching activity field, then gives the three role rows a click listener that forwards to the
 * activity's onClick. unbind clears the six view fields.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;

public class MyFansActivity$$ViewBinder<T extends MyFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // source, so every id used here must exist in the inflated layout; castView then assigns the
    // view to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = (View) finder.findRequiredView(source, R.id.lv_items, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_items, "field 'mLv'");
    view = (View) finder.findRequiredView(source, R.id.tv_count_manager, "field 'mTvCountManager'");
    target.mTvCountManager = finder.castView(view, R.id.tv_count_manager, "field 'mTvCountManager'");
    view = (View) finder.findRequiredView(source, R.id.tv_count_vip, "field 'mTvCountVip'");
    target.mTvCountVip = finder.castView(view, R.id.tv_count_vip, "field 'mTvCountVip'");
    view = (View) finder.findRequiredView(source, R.id.tv_count_normal, "field 'mTvCountNormal'");
    target.mTvCountNormal = finder.castView(view, R.id.tv_count_normal, "field 'mTvCountNormal'");
    view = (View) finder.findRequiredView(source, R.id.myrefresh, "field 'mMyrefresh'");
    target.mMyrefresh = finder.castView(view, R.id.myrefresh, "field 'mMyrefresh'");
    view = (View) finder.findRequiredView(source, R.id.ll_manager, "method 'onClick'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so rapid taps on a role row do not send a burst of first-page requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_vip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_normal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitlebar = null;
    target.mLv = null;
    target.mTvCountManager = null;
    target.mTvCountVip = null;
    target.mTvCountNormal = null;
    target.mMyrefresh = null;
  }
}
