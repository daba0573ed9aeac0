/*
 * Binds MoneyHistoryActivity's title bar, list view and refresh layout by id in bind. Each is a
 * required view, and its quoted text names the field for the missing-view error. unbind sets the
 * three fields back to null.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class MoneyHistoryActivity$$ViewBinder<T extends com.velsanix.fenlavex.activity.MoneyHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.history_myrefresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.history_myrefresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListview = null;
    target.mRefreshLayout = null;
  }
}
