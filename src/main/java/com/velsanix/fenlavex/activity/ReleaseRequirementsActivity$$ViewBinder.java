/*
 * ButterKnife binder for the requirements category screen. It stores the expandable list and the
 * title bar into the target's fields, and unbind clears both. There are no click listeners here.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

public class ReleaseRequirementsActivity$$ViewBinder<T extends ReleaseRequirementsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_new_expandList, "field 'extListView'");
    target.extListView = finder.castView(view, R.id.category_new_expandList, "field 'extListView'");
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.extListView = null;
    target.mTitleBar = null;
  }
}
