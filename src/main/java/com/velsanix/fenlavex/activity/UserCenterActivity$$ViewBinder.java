/*
 * Connects the user center layout to UserCenterActivity through ButterKnife's Finder. bind looks
 * up each view by id with findRequiredView, which throws if the id is absent, and casts it into
 * the matching field of the target. Five ids also get a debounced click listener that forwards to
 * target.onClick. Three of those ids are located only for the listener and have no field. unbind
 * later clears the twenty field references.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import com.velsanix.fenlavex.R;

public class UserCenterActivity$$ViewBinder<T extends com.velsanix.fenlavex.activity.UserCenterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The source is what the Finder searches for each id. Each description string only names the
   * field or method in the error raised when that id is missing from the layout. The local view is
   * reused, so a listener set right after a castView attaches to the view that was just looked up.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_user_icon, "field 'mMyUserIcon' and method 'onClick'");
    target.mMyUserIcon = finder.castView(view, R.id.my_user_icon, "field 'mMyUserIcon'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. Only the first click of a burst
    // reaches doClick and so target.onClick, which tells the views apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on, lookups that carry no "method" in their description only fill a field and
    // attach no listener.
    view = finder.findRequiredView(source, R.id.my_tv_location, "field 'mMyTvLocation'");
    target.mMyTvLocation = finder.castView(view, R.id.my_tv_location, "field 'mMyTvLocation'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'mRlLocation'");
    target.mRlLocation = finder.castView(view, R.id.rl_location, "field 'mRlLocation'");
    view = finder.findRequiredView(source, R.id.my_tv_signature, "field 'mMyTvSignature'");
    target.mMyTvSignature = finder.castView(view, R.id.my_tv_signature, "field 'mMyTvSignature'");
    view = finder.findRequiredView(source, R.id.my_iv_gender, "field 'mMyIvGender'");
    target.mMyIvGender = finder.castView(view, R.id.my_iv_gender, "field 'mMyIvGender'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.my_tv_age, "field 'mMyTvAge'");
    target.mMyTvAge = finder.castView(view, R.id.my_tv_age, "field 'mMyTvAge'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.iv_container, "field 'mIvContainer'");
    target.mIvContainer = finder.castView(view, R.id.iv_container, "field 'mIvContainer'");
    view = finder.findRequiredView(source, R.id.user_center_rl_mypicture, "field 'mUserCenterRlMypicture' and method 'onClick'");
    target.mUserCenterRlMypicture = finder.castView(view, R.id.user_center_rl_mypicture, "field 'mUserCenterRlMypicture'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rectify, "field 'mTvRectify'");
    target.mTvRectify = finder.castView(view, R.id.tv_rectify, "field 'mTvRectify'");
    view = finder.findRequiredView(source, R.id.iv_shouji, "field 'mIvShouji'");
    target.mIvShouji = finder.castView(view, R.id.iv_shouji, "field 'mIvShouji'");
    view = finder.findRequiredView(source, R.id.tv_plause, "field 'mTvPlause'");
    target.mTvPlause = finder.castView(view, R.id.tv_plause, "field 'mTvPlause'");
    view = finder.findRequiredView(source, R.id.iv_plause, "field 'mIvPlause'");
    target.mIvPlause = finder.castView(view, R.id.iv_plause, "field 'mIvPlause'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.user_icon_bg, "field 'mUserIconBg'");
    target.mUserIconBg = finder.castView(view, R.id.user_icon_bg, "field 'mUserIconBg'");
    view = finder.findRequiredView(source, R.id.icon_bg, "field 'mIconBg'");
    target.mIconBg = finder.castView(view, R.id.icon_bg, "field 'mIconBg'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.iv_jineng, "field 'mIvJineng'");
    target.mIvJineng = finder.castView(view, R.id.iv_jineng, "field 'mIvJineng'");
    // my_certification, my_userdata and my_technique are found only to attach the click handler.
    // No field holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.my_certification, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_userdata, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_technique, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled. The listeners set in bind stay attached to their views.
   * Any code touching these fields after unbind will find null.
   */
  @Override public void unbind(T target) {
    target.mMyUserIcon = null;
    target.mMyTvLocation = null;
    target.mRlLocation = null;
    target.mMyTvSignature = null;
    target.mMyIvGender = null;
    target.mLine = null;
    target.mMyTvAge = null;
    target.mTitleBar = null;
    target.mTag = null;
    target.mIvContainer = null;
    target.mUserCenterRlMypicture = null;
    target.mTvRectify = null;
    target.mIvShouji = null;
    target.mTvPlause = null;
    target.mIvPlause = null;
    target.mTvDistance = null;
    target.mUserIconBg = null;
    target.mIconBg = null;
    target.mGridview = null;
    target.mIvJineng = null;
  }
}
