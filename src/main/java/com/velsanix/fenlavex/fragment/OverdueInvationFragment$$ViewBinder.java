/*
 * Puts the list view with id lv_items into the fragment's mLvItems field on bind, and clears that
 * field again on unbind.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class OverdueInvationFragment$$ViewBinder<T extends OverdueInvationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming mLvItems if the layout has no lv_items view.
    view = finder.findRequiredView(source, R.id.lv_items, "field 'mLvItems'");
    target.mLvItems = finder.castView(view, R.id.lv_items, "field 'mLvItems'");
  }

  @Override public void unbind(T target) {
    target.mLvItems = null;
  }
}
