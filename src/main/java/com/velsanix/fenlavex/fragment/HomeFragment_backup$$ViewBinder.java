/*
 * Binds the views and click handlers of a HomeFragment_backup through ButterKnife's ViewBinder
 * contract. bind looks up each required view by id in source and casts it into the matching target
 * field. For the R.id.mall and R.id.didi buttons it also installs a listener that forwards to
 * target.onClick. unbind clears the same eight fields, so the target holds no view references
 * after its view is torn down. bind must run before any of these fields is read.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.AdvTextSwitcher;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.TitleBar;

public class HomeFragment_backup$$ViewBinder<T extends HomeFragment_backup> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for every lookup. Each pair of lines resolves one id and then
   * casts it, and the quoted description names the field in the error that findRequiredView raises
   * when the id is absent.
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
    // The description names both the field and onClick because this one view serves as a field and
    // as a click source.
    view = finder.findRequiredView(source, R.id.mall, "field 'mPlan' and method 'onClick'");
    target.mPlan = finder.castView(view, R.id.mall, "field 'mPlan'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.didi, "field 'mAppoint' and method 'onClick'");
    target.mAppoint = finder.castView(view, R.id.didi, "field 'mAppoint'");
    // Same forwarding as for R.id.mall; onClick tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
    target.mFabMenu = finder.castView(view, R.id.fab_menu, "field 'mFabMenu'");
    view = finder.findRequiredView(source, R.id.layer, "field 'mLayer'");
    target.mLayer = finder.castView(view, R.id.layer, "field 'mLayer'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTextSwicher = null;
    target.mLoudSpeaker = null;
    target.mHomeFragmentRefresh = null;
    target.mPlan = null;
    target.mAppoint = null;
    target.mFabMenu = null;
    target.mLayer = null;
  }
}
