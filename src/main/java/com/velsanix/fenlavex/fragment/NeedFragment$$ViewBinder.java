/*
 * Binds and unbinds the fragment's pull-to-refresh list. bind looks up the required
 * fragment_need_listview view in source and casts it into target.mPullRefresh, and unbind sets
 * that field back to null so the fragment no longer holds the view.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullview.PullToRefreshListView2;

public class NeedFragment$$ViewBinder<T extends com.velsanix.fenlavex.fragment.NeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_need_listview, "field 'mPullRefresh'");
    target.mPullRefresh = finder.castView(view, R.id.fragment_need_listview, "field 'mPullRefresh'");
  }

  @Override public void unbind(T target) {
    target.mPullRefresh = null;
  }
}
