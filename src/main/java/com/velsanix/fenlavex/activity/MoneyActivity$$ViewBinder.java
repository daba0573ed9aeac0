/*
 * Connects MoneyActivity's views and clicks to its layout. bind looks up six views by id and
 * stores them in the activity's fields, and sends clicks on the get_money and btn_charge views to
 * the activity's onClick. unbind clears those six fields again.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

public class MoneyActivity$$ViewBinder<T extends com.velsanix.fenlavex.activity.MoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The quoted text names the field or method for the error raised when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.money_counts, "field 'mMoneyCounts'");
    target.mMoneyCounts = finder.castView(view, R.id.money_counts, "field 'mMoneyCounts'");
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.money_moneys, "field 'mMoneyMoneys'");
    target.mMoneyMoneys = finder.castView(view, R.id.money_moneys, "field 'mMoneyMoneys'");
    view = finder.findRequiredView(source, R.id.get_money, "field 'mGetMoney' and method 'onClick'");
    target.mGetMoney = finder.castView(view, R.id.get_money, "field 'mGetMoney'");
    // Clicks pass through a debouncing listener, so rapid repeat taps do not run onClick several
    // times at once. target is final so these listeners can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // btn_charge gets only a click route and no field.
    view = finder.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mMoneyCounts = null;
    target.mTag = null;
    target.mLine = null;
    target.mMoneyMoneys = null;
    target.mGetMoney = null;
  }
}
