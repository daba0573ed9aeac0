/*
 * Copies thirteen views of NeedDetailActivity's layout into its fields, and clears them again.
 * bind runs a find-then-cast pair for each id, in the order the fields are declared in the
 * activity. unbind sets the same thirteen fields back to null. The activity reaches this through
 * ButterKnife.bind in findViews, so the fields are set only if findViews runs before anything
 * reads them.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.ScrollListView;
import com.velsanix.fenlavex.views.TitleBar;

public class NeedDetailActivity$$ViewBinder<T extends NeedDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries each found view from findRequiredView to castView.
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that error; none of these views is optional.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.bing_civ_icon, "field 'mBingCivIcon'");
    target.mBingCivIcon = finder.castView(view, R.id.bing_civ_icon, "field 'mBingCivIcon'");
    view = finder.findRequiredView(source, R.id.bing_tv_username, "field 'mBingTvUsername'");
    target.mBingTvUsername = finder.castView(view, R.id.bing_tv_username, "field 'mBingTvUsername'");
    view = finder.findRequiredView(source, R.id.bing_tv_time, "field 'mBingTvTime'");
    target.mBingTvTime = finder.castView(view, R.id.bing_tv_time, "field 'mBingTvTime'");
    // castView casts to the declared field type, so if the layout changed ll_head to another view
    // class, binding would fail here rather than at first use.
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.msg_address, "field 'mMsgAddress'");
    target.mMsgAddress = finder.castView(view, R.id.msg_address, "field 'mMsgAddress'");
    view = finder.findRequiredView(source, R.id.msg_content, "field 'mMsgContent'");
    target.mMsgContent = finder.castView(view, R.id.msg_content, "field 'mMsgContent'");
    view = finder.findRequiredView(source, R.id.invite_count, "field 'mInviteCount'");
    target.mInviteCount = finder.castView(view, R.id.invite_count, "field 'mInviteCount'");
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite'");
    target.mLlInvite = finder.castView(view, R.id.ll_invite, "field 'mLlInvite'");
    // The view with id line is held as a LinearLayout to match the type of the mLine field.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.line, "field 'mLine'");
    // mScrollListview later receives the invitee adapter built in bindListviewDatas.
    view = finder.findRequiredView(source, R.id.scroll_listview, "field 'mScrollListview'");
    target.mScrollListview = finder.castView(view, R.id.scroll_listview, "field 'mScrollListview'");
    view = finder.findRequiredView(source, R.id.msg_yue_time, "field 'mMsgYueTime'");
    target.mMsgYueTime = finder.castView(view, R.id.msg_yue_time, "field 'mMsgYueTime'");
    view = finder.findRequiredView(source, R.id.msg_yue_over_time, "field 'mMsgYueOverTime'");
    target.mMsgYueOverTime = finder.castView(view, R.id.msg_yue_over_time, "field 'mMsgYueOverTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, and any use after unbind
    // sees null.
    target.mTitleBar = null;
    target.mBingCivIcon = null;
    target.mBingTvUsername = null;
    target.mBingTvTime = null;
    target.mLlHead = null;
    target.mMsgAddress = null;
    target.mMsgContent = null;
    target.mInviteCount = null;
    target.mLlInvite = null;
    target.mLine = null;
    target.mScrollListview = null;
    target.mMsgYueTime = null;
    target.mMsgYueOverTime = null;
  }
}
