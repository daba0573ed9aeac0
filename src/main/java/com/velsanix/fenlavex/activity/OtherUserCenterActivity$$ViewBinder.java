/*
 * Connects OtherUserCenterActivity to its layout by looking up each bound view id under a given
 * source, casting it to the field's declared type and storing it on the target. Three of those
 * views also get a click listener that forwards to target.onClick, the activity's one click
 * handler, which tells them apart by view id. bind must run before the activity touches any of the
 * fields, and unbind clears every field bind filled. After unbind the fields are null, so any
 * later callback that reads them needs its own guard.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.ScrollGridView;
import com.velsanix.fenlavex.views.TitleBar;

public class OtherUserCenterActivity$$ViewBinder<T extends OtherUserCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind; each step finds the view and then casts it, and a missing id or a view of
   * the wrong type stops binding at that step with an exception.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener is attached to the view
    // found just before it and not to a later one.
    View view;
    // The quoted description ends up only in the error message that findRequiredView throws when
    // the id is not found under source, which names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.my_user_icon, "field 'mMyUserIcon'");
    target.mMyUserIcon = finder.castView(view, R.id.my_user_icon, "field 'mMyUserIcon'");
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
    view = finder.findRequiredView(source, R.id.user_center_rl_mypicture, "field 'mUserCenterRlMypicture' and method 'onClick'");
    target.mUserCenterRlMypicture = finder.castView(view, R.id.user_center_rl_mypicture, "field 'mUserCenterRlMypicture'");
    // DebouncingOnClickListener drops a click that comes before the previous one has been reset,
    // so a fast double tap on the picture row makes only one onClick call and opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rectify, "field 'mTvRectify'");
    target.mTvRectify = finder.castView(view, R.id.tv_rectify, "field 'mTvRectify'");
    // The phone icon shares the same onClick path as the picture row; the activity's switch on the
    // view id decides what happens.
    view = finder.findRequiredView(source, R.id.iv_shouji, "field 'mIvShouji' and method 'onClick'");
    target.mIvShouji = finder.castView(view, R.id.iv_shouji, "field 'mIvShouji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plause, "field 'mTvPlause'");
    target.mTvPlause = finder.castView(view, R.id.tv_plause, "field 'mTvPlause'");
    view = finder.findRequiredView(source, R.id.iv_plause, "field 'mIvPlause'");
    target.mIvPlause = finder.castView(view, R.id.iv_plause, "field 'mIvPlause'");
    view = finder.findRequiredView(source, R.id.iV_message, "field 'mIVMessage'");
    target.mIVMessage = finder.castView(view, R.id.iV_message, "field 'mIVMessage'");
    view = finder.findRequiredView(source, R.id.distance, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.distance, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.iv_jineng, "field 'mIvJineng'");
    target.mIvJineng = finder.castView(view, R.id.iv_jineng, "field 'mIvJineng'");
    // This is the third and last view wired to onClick; the activity's switch handles exactly
    // these three ids.
    view = finder.findRequiredView(source, R.id.rl_yueta, "field 'mRlYueta' and method 'onClick'");
    target.mRlYueta = finder.castView(view, R.id.rl_yueta, "field 'mRlYueta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_container, "field 'mIvContainer'");
    target.mIvContainer = finder.castView(view, R.id.iv_container, "field 'mIvContainer'");
    view = finder.findRequiredView(source, R.id.user_icon_bg, "field 'mUserIconBg'");
    target.mUserIconBg = finder.castView(view, R.id.user_icon_bg, "field 'mUserIconBg'");
    view = finder.findRequiredView(source, R.id.icon_bg, "field 'mIconBg'");
    target.mIconBg = finder.castView(view, R.id.icon_bg, "field 'mIconBg'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
  }

  /**
   * Only nulls the 22 view fields; it leaves the click listeners on the views and does not touch
   * the activity's other state.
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
    target.mUserCenterRlMypicture = null;
    target.mTvRectify = null;
    target.mIvShouji = null;
    target.mTvPlause = null;
    target.mIvPlause = null;
    target.mIVMessage = null;
    target.mDistance = null;
    target.mIvJineng = null;
    target.mRlYueta = null;
    target.mIvContainer = null;
    target.mUserIconBg = null;
    target.mIconBg = null;
    target.mGridview = null;
  }
}
