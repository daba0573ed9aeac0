/*
 * Binds the list, title bar and refresh layout that MyTechnicalActivity uses to its fields, and
 * clears them again. bind pairs findRequiredView with castView to the field's type.
 * findRequiredView fails, using the quoted field name, when the id is absent. unbind sets the same
 * three fields back to null.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;

public class MyTechnicalActivity$$ViewBinder<T extends MyTechnicalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_items, "field 'mLvItems'");
    target.mLvItems = finder.castView(view, R.id.lv_items, "field 'mLvItems'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rfl_my_technical, "field 'mRflMyTechnical'");
    target.mRflMyTechnical = finder.castView(view, R.id.rfl_my_technical, "field 'mRflMyTechnical'");
  }

  @Override
  public void unbind(T target) {
    target.mLvItems = null;
    target.mTitleBar = null;
    target.mRflMyTechnical = null;
  }
}
