/*
 * Binds the eight view fields of IncomeDetailActivity (three tab views, three text views, the
 * record list and the pull container) by id and type, and sets each back to null on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

public class IncomeDetailActivity_ViewBinding<T extends IncomeDetailActivity> implements Unbinder {
  protected T target;

  public IncomeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not of the given class; the quoted
    // field name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // The yesterday tab is bound as a Button and the other two tabs as TextViews, matching the
    // declared field types.
    target.yesterday_profit_total_btn = Utils.findRequiredViewAsType(source, R.id.yesterday_profit_total_btn, "field 'yesterday_profit_total_btn'", Button.class);
    target.month_profit_total_btn = Utils.findRequiredViewAsType(source, R.id.month_profit_total_btn, "field 'month_profit_total_btn'", TextView.class);
    target.cumulative_profit_total_btn = Utils.findRequiredViewAsType(source, R.id.cumulative_profit_total_btn, "field 'cumulative_profit_total_btn'", TextView.class);
    target.income_tv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'income_tv'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullList'", PullToRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.yesterday_profit_total_btn = null;
    target.month_profit_total_btn = null;
    target.cumulative_profit_total_btn = null;
    target.income_tv = null;
    target.total_money = null;
    target.titleTv = null;
    target.pullList = null;

    this.target = null;
  }
}
