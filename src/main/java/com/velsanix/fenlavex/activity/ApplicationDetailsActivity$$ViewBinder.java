/*
 * Fills the view fields of an ApplicationDetailsActivity from its layout and clears them again.
 * bind finds each of the seven views by resource id as a required view and casts it to the field's
 * type. unbind sets the same fields to null, so the activity holds no stale view references after
 * it is torn down.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

public class ApplicationDetailsActivity$$ViewBinder<T extends ApplicationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The title bar is looked up under R.id.titlebar here. A required lookup that finds no view with
   * an id ends binding with an error that names the field, and a view of the wrong type fails in
   * castView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.gv_items, "field 'mGvItems'");
    target.mGvItems = finder.castView(view, R.id.gv_items, "field 'mGvItems'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'mTvCategoryName'");
    target.mTvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'mTvCategoryName'");
    view = finder.findRequiredView(source, R.id.tv_category_title, "field 'mTvCategoryTitle'");
    target.mTvCategoryTitle = finder.castView(view, R.id.tv_category_title, "field 'mTvCategoryTitle'");
    view = finder.findRequiredView(source, R.id.et_money_each_hour, "field 'mEtMoneyEachHour'");
    target.mEtMoneyEachHour = finder.castView(view, R.id.et_money_each_hour, "field 'mEtMoneyEachHour'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvSubmit = null;
    target.mGvItems = null;
    target.mTvCategoryName = null;
    target.mTvCategoryTitle = null;
    target.mEtMoneyEachHour = null;
    target.mEtContent = null;
  }
}
