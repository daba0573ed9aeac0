/*
 * Binds the user-profile fragment's views and click handlers through a ButterKnife finder. bind
 * looks up five widgets by resource id and stores them in the target's package-visible fields. It
 * then attaches a debouncing click listener to each of eleven row or header views, and every one
 * forwards to the target's single onclick handler. unbind clears only the five widget fields, so
 * the listeners stay on their views.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

/**
 * Generic over T so that subclasses of the fragment can share this binder; it writes the target's
 * fields directly, so those fields cannot be private.
 */
public class MyFragment_backup$$ViewBinder<T extends MyFragment_backup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and the quoted text names the field in
    // that error. castView then casts to the field's declared type, so a layout widget of the
    // wrong class fails here rather than on first use.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.my_civ_icon, "field 'mMyCivIcon'");
    target.mMyCivIcon = finder.castView(view, R.id.my_civ_icon, "field 'mMyCivIcon'");
    view = finder.findRequiredView(source, R.id.my_tv_username, "field 'mMyTvUsername'");
    target.mMyTvUsername = finder.castView(view, R.id.my_tv_username, "field 'mMyTvUsername'");
    view = finder.findRequiredView(source, R.id.my_iv_gender, "field 'mMyIvGender'");
    target.mMyIvGender = finder.castView(view, R.id.my_iv_gender, "field 'mMyIvGender'");
    view = finder.findRequiredView(source, R.id.my_tv_age, "field 'mMyTvAge'");
    target.mMyTvAge = finder.castView(view, R.id.my_tv_age, "field 'mMyTvAge'");
    // A click binding needs only a View, so there is no cast here; the same view variable is
    // reused for each id in turn.
    view = finder.findRequiredView(source, R.id.my_ll_about_me, "method 'onclick'");
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_recommend, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_collect, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_invite, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_controll, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_feedback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_money, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_my_identify, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top_qrcode, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_vip_upgrade, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ll_fans, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the views be collected while the fragment object lives on; using one
   * of these fields after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mMyCivIcon = null;
    target.mMyTvUsername = null;
    target.mMyIvGender = null;
    target.mMyTvAge = null;
  }
}
