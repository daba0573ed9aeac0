/*
 * Wires a DetailActivity's widgets and click handling to its layout, and later releases them. bind
 * looks up each required view by ID in source, casts it to the type of the matching field and
 * stores it on target. For four IDs it also installs a debouncing listener that forwards to
 * target.onClick, and one of those four, btn_msg, gets only the listener and no field. unbind
 * clears the fourteen view fields but leaves the listeners attached to the views.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous listener captures it. findRequiredView fails, with the
   * quoted description in its message, when an ID is absent from source, so every listed view must
   * exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The description names both the field and onClick because this one view serves both. The same
    // view reference is used for setOnClickListener below, before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.bing_civ_icon, "field 'mBingCivIcon' and method 'onClick'");
    target.mBingCivIcon = finder.castView(view, R.id.bing_civ_icon, "field 'mBingCivIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches target.onClick once.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bing_tv_username, "field 'mBingTvUsername'");
    target.mBingTvUsername = finder.castView(view, R.id.bing_tv_username, "field 'mBingTvUsername'");
    view = finder.findRequiredView(source, R.id.bing_tv_time, "field 'mBingTvTime'");
    target.mBingTvTime = finder.castView(view, R.id.bing_tv_time, "field 'mBingTvTime'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite'");
    target.mLlInvite = finder.castView(view, R.id.ll_invite, "field 'mLlInvite'");
    view = finder.findRequiredView(source, R.id.msg_title, "field 'mMsgTitle'");
    target.mMsgTitle = finder.castView(view, R.id.msg_title, "field 'mMsgTitle'");
    view = finder.findRequiredView(source, R.id.msg_address, "field 'mMsgAddress'");
    target.mMsgAddress = finder.castView(view, R.id.msg_address, "field 'mMsgAddress'");
    view = finder.findRequiredView(source, R.id.msg_content, "field 'mMsgContent'");
    target.mMsgContent = finder.castView(view, R.id.msg_content, "field 'mMsgContent'");
    view = finder.findRequiredView(source, R.id.app_detail_pic_iv_container, "field 'mIvContainer'");
    target.mIvContainer = finder.castView(view, R.id.app_detail_pic_iv_container, "field 'mIvContainer'");
    view = finder.findRequiredView(source, R.id.invite_count, "field 'mTvInviteCount'");
    target.mTvInviteCount = finder.castView(view, R.id.invite_count, "field 'mTvInviteCount'");
    view = finder.findRequiredView(source, R.id.btn_bing, "field 'mBtnBing' and method 'onClick'");
    target.mBtnBing = finder.castView(view, R.id.btn_bing, "field 'mBtnBing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_recycle_pic, "field 'mItemRecyclePic' and method 'onClick'");
    target.mItemRecyclePic = finder.castView(view, R.id.item_recycle_pic, "field 'mItemRecyclePic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_paly, "field 'mIvPaly'");
    target.mIvPaly = finder.castView(view, R.id.iv_paly, "field 'mIvPaly'");
    // btn_msg is looked up only to attach the listener and is stored nowhere, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_msg, "method 'onClick'");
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
   * Only the field references are released; the views keep their listeners, which still hold
   * target.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mBingCivIcon = null;
    target.mBingTvUsername = null;
    target.mBingTvTime = null;
    target.mLlHead = null;
    target.mLlInvite = null;
    target.mMsgTitle = null;
    target.mMsgAddress = null;
    target.mMsgContent = null;
    target.mIvContainer = null;
    target.mTvInviteCount = null;
    target.mBtnBing = null;
    target.mItemRecyclePic = null;
    target.mIvPaly = null;
  }
}
