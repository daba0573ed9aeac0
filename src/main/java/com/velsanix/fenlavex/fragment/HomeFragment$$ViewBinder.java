/*
 * Connects HomeFragment's layout to its fields. bind looks up each view by id in the source, casts
 * it to the field's type and stores it on the target. For the clickable views it also installs a
 * listener that forwards the click to target.onClick. unbind undoes only the field half by nulling
 * every field that bind set, so bind must run against an inflated layout before any field is read,
 * and the fields are unusable after unbind.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.AdvTextSwitcher;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.velsanix.fenlavex.views.pullview.PullToRefreshListView2;

/**
 * The type parameter lets one binder serve HomeFragment or any subclass, because it touches only
 * the fields and the onClick method that HomeFragment declares.
 */
public class HomeFragment$$ViewBinder<T extends com.velsanix.fenlavex.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws an exception naming the field when the
   * id is absent from source. A layout missing any of these ids therefore fails here instead of
   * leaving a null field. castView fails the same way if the view's class does not match the field
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.loud_speaker, "field 'mLoudSpeaker'");
    target.mLoudSpeaker = finder.castView(view, R.id.loud_speaker, "field 'mLoudSpeaker'");
    view = finder.findRequiredView(source, R.id.advTextSwitcher, "field 'mTextSwicher'");
    target.mTextSwicher = finder.castView(view, R.id.advTextSwitcher, "field 'mTextSwicher'");
    view = finder.findRequiredView(source, R.id.home_fragment_recyclerView, "field 'mPullRefresh'");
    target.mPullRefresh = finder.castView(view, R.id.home_fragment_recyclerView, "field 'mPullRefresh'");
    view = finder.findRequiredView(source, R.id.layer, "field 'mLayer'");
    target.mLayer = finder.castView(view, R.id.layer, "field 'mLayer'");
    view = finder.findRequiredView(source, R.id.mall, "field 'mMall' and method 'onClick'");
    target.mMall = finder.castView(view, R.id.mall, "field 'mMall'");
    // DebouncingOnClickListener drops a click that arrives before the main loop has run once since
    // the last accepted click. That gate is shared by all its instances, so a fast double tap
    // across two of these buttons reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.didi, "field 'mDidi' and method 'onClick'");
    target.mDidi = finder.castView(view, R.id.didi, "field 'mDidi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
    target.mFabMenu = finder.castView(view, R.id.fab_menu, "field 'mFabMenu'");
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'mTitleIvRight' and method 'onClick'");
    target.mTitleIvRight = finder.castView(view, R.id.title_iv_right, "field 'mTitleIvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'");
    target.mTvSort = finder.castView(view, R.id.tv_sort, "field 'mTvSort'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.rl_auto_sort, "field 'mRlAutoSort' and method 'onClick'");
    target.mRlAutoSort = finder.castView(view, R.id.rl_auto_sort, "field 'mRlAutoSort'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.tv_select, "field 'mTvSelect'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    view = finder.findRequiredView(source, R.id.rl_select, "field 'mRlSelect' and method 'onClick'");
    target.mRlSelect = finder.castView(view, R.id.rl_select, "field 'mRlSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
    target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_listview_empty, "field 'mLlListviewEmpty'");
    target.mLlListviewEmpty = finder.castView(view, R.id.ll_listview_empty, "field 'mLlListviewEmpty'");
    view = finder.findRequiredView(source, R.id.home_fragment_refresh, "field 'mHomeFragmentRefresh'");
    target.mHomeFragmentRefresh = finder.castView(view, R.id.home_fragment_refresh, "field 'mHomeFragmentRefresh'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    // This id gets a click handler but no field, so the view is looked up and never stored, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_iv_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled here. The listeners set in bind stay on the views and still capture
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mLoudSpeaker = null;
    target.mTextSwicher = null;
    target.mPullRefresh = null;
    target.mLayer = null;
    target.mMall = null;
    target.mDidi = null;
    target.mFabMenu = null;
    target.mTitleIvRight = null;
    target.mTvSort = null;
    target.mIvSort = null;
    target.mRlAutoSort = null;
    target.mTvSelect = null;
    target.mIvSelect = null;
    target.mRlSelect = null;
    target.mTvEmptyText = null;
    target.mLlListviewEmpty = null;
    target.mHomeFragmentRefresh = null;
    target.mTvDivider = null;
  }
}
