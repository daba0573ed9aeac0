/*
 * On bind, looks up the eight views of a need list row by their ids, namely two layouts, five text
 * views and the avatar container. It casts each one and stores it in the matching NeedHolder
 * field. On unbind, sets every one of those fields back to null.
 */
package com.velsanix.fenlavex.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class NeedHolder$$ViewBinder<T extends NeedHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is missing from the layout, findRequiredView fails with a
    // message naming the field. castView casts the found view to that field's declared type.
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite'");
    target.mLlInvite = finder.castView(view, R.id.ll_invite, "field 'mLlInvite'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time_overdo, "field 'mTvTimeOverdo'");
    target.mTvTimeOverdo = finder.castView(view, R.id.tv_time_overdo, "field 'mTvTimeOverdo'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.invitor_count, "field 'mInvitorCount'");
    target.mInvitorCount = finder.castView(view, R.id.invitor_count, "field 'mInvitorCount'");
    // mIvContainer is a LinearLayout that NeedHolder fills with avatar images at run time.
    view = finder.findRequiredView(source, R.id.iv_container, "field 'mIvContainer'");
    target.mIvContainer = finder.castView(view, R.id.iv_container, "field 'mIvContainer'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
  }

  @Override public void unbind(T target) {
    target.mLlTitle = null;
    target.mLlInvite = null;
    target.mTvTitle = null;
    target.mTvTimeOverdo = null;
    target.mTvStatus = null;
    target.mInvitorCount = null;
    target.mIvContainer = null;
    target.mTvSubtitle = null;
  }
}
