/*
 * Binds VIPUpgradeActivity's title bar and more-earnings text view through ButterKnife's Finder; a
 * missing id makes bind fail. unbind clears both fields. No listeners are set here, since the
 * activity adds its own.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class VIPUpgradeActivity$$ViewBinder<T extends VIPUpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_get_more_earnings, "field 'mTvGetMoreEarnings'");
    target.mTvGetMoreEarnings = finder.castView(view, R.id.tv_get_more_earnings, "field 'mTvGetMoreEarnings'");
  }

  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mTvGetMoreEarnings = null;
  }
}
