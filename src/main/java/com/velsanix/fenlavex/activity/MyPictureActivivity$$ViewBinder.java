/*
 * Binds MyPictureActivivity's title bar and picture list into its fields by id, failing with the
 * quoted field name if either id is absent; unbind sets both fields back to null when the activity
 * calls ButterKnife.unbind in onDestroy.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

public class MyPictureActivivity$$ViewBinder<T extends MyPictureActivivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.my_pic_listview, "field 'mMyPicListview'");
    target.mMyPicListview = finder.castView(view, R.id.my_pic_listview, "field 'mMyPicListview'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mMyPicListview = null;
  }
}
