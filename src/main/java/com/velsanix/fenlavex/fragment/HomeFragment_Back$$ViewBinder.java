/*
 * Connects the four view fields of HomeFragment_Back to views in a layout, and clears them again.
 * bind looks up each id in source through the Finder, requires that the view exists, and casts it
 * to the field's type. unbind sets the same four fields back to null, so the fragment holds no
 * views once they are released.
 */
package com.velsanix.fenlavex.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.AdvTextSwitcher;
import com.velsanix.fenlavex.views.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment_Back$$ViewBinder<T extends com.velsanix.fenlavex.fragment.HomeFragment_Back> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description that the Finder can put in its error when a required
   * view is missing or has the wrong type. The lookups run in field order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.advTextSwitcher, "field 'mTextSwicher'");
    target.mTextSwicher = finder.castView(view, R.id.advTextSwitcher, "field 'mTextSwicher'");
    view = finder.findRequiredView(source, R.id.loud_speaker, "field 'mLoudSpeaker'");
    target.mLoudSpeaker = finder.castView(view, R.id.loud_speaker, "field 'mLoudSpeaker'");
    view = finder.findRequiredView(source, R.id.home_fragment_refresh, "field 'mHomeFragmentRefresh'");
    target.mHomeFragmentRefresh = finder.castView(view, R.id.home_fragment_refresh, "field 'mHomeFragmentRefresh'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTextSwicher = null;
    target.mLoudSpeaker = null;
    target.mHomeFragmentRefresh = null;
  }
}
