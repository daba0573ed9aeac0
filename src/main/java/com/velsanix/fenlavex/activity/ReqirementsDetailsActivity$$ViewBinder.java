/*
 * Connects the activity's view fields to the views in its layout. bind looks up each resource id
 * through the ButterKnife finder on the given source, casts the view to the field's declared type
 * and stores it on the target. unbind later sets the same eighteen fields back to null. The two
 * methods must stay in step, so adding or removing a field needs the matching change in both and a
 * matching @Bind in the activity. bind has to run before any code touches these fields, because
 * until then they hold null.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

/**
 * The type bound T lets one binder serve the activity or any subclass of it, since it only writes
 * fields that the activity declares.
 */
public class ReqirementsDetailsActivity$$ViewBinder<T extends ReqirementsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched; one View local is reused for each
   * lookup before the cast stores it in the typed field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when the id is absent, and the
    // quoted field description appears in that error, so a missing or renamed id fails at bind
    // time rather than as a later null pointer.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    // castView does the same when the view has the wrong type, naming the field in the error.
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.tv_gender_none, "field 'mTvGenderNone'");
    target.mTvGenderNone = finder.castView(view, R.id.tv_gender_none, "field 'mTvGenderNone'");
    view = finder.findRequiredView(source, R.id.tv_gender_man, "field 'mTvGenderMan'");
    target.mTvGenderMan = finder.castView(view, R.id.tv_gender_man, "field 'mTvGenderMan'");
    view = finder.findRequiredView(source, R.id.tv_gender_woman, "field 'mTvGenderWoman'");
    target.mTvGenderWoman = finder.castView(view, R.id.tv_gender_woman, "field 'mTvGenderWoman'");
    view = finder.findRequiredView(source, R.id.gv_items, "field 'mGvItems'");
    target.mGvItems = finder.castView(view, R.id.gv_items, "field 'mGvItems'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'mTvCategoryName'");
    target.mTvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'mTvCategoryName'");
    view = finder.findRequiredView(source, R.id.tv_category_title, "field 'mTvCategoryTitle'");
    target.mTvCategoryTitle = finder.castView(view, R.id.tv_category_title, "field 'mTvCategoryTitle'");
    view = finder.findRequiredView(source, R.id.tv_setting_require_date, "field 'mTvSettingRequireDate'");
    target.mTvSettingRequireDate = finder.castView(view, R.id.tv_setting_require_date, "field 'mTvSettingRequireDate'");
    view = finder.findRequiredView(source, R.id.slv, "field 'mSlv'");
    target.mSlv = finder.castView(view, R.id.slv, "field 'mSlv'");
    view = finder.findRequiredView(source, R.id.tv_data_msg, "field 'mTvDataMsg'");
    target.mTvDataMsg = finder.castView(view, R.id.tv_data_msg, "field 'mTvDataMsg'");
    view = finder.findRequiredView(source, R.id.tv_setting_require_end_date, "field 'mTvSettingEndRequireDate'");
    target.mTvSettingEndRequireDate = finder.castView(view, R.id.tv_setting_require_end_date, "field 'mTvSettingEndRequireDate'");
    view = finder.findRequiredView(source, R.id.tv_end_data_msg, "field 'mTvEndDateMsg'");
    target.mTvEndDateMsg = finder.castView(view, R.id.tv_end_data_msg, "field 'mTvEndDateMsg'");
    view = finder.findRequiredView(source, R.id.iv_add_video, "field 'mIvAddVideo'");
    target.mIvAddVideo = finder.castView(view, R.id.iv_add_video, "field 'mIvAddVideo'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    view = finder.findRequiredView(source, R.id.iv_video_image, "field 'mIvVideoImage'");
    target.mIvVideoImage = finder.castView(view, R.id.iv_video_image, "field 'mIvVideoImage'");
    view = finder.findRequiredView(source, R.id.iv_video_del, "field 'mIvVideoDel'");
    target.mIvVideoDel = finder.castView(view, R.id.iv_video_del, "field 'mIvVideoDel'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
  }

  /**
   * Clearing each bound field drops the activity's references to its views so they can be
   * collected; after this call any use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvSubmit = null;
    target.mTvGenderNone = null;
    target.mTvGenderMan = null;
    target.mTvGenderWoman = null;
    target.mGvItems = null;
    target.mTvCategoryName = null;
    target.mTvCategoryTitle = null;
    target.mTvSettingRequireDate = null;
    target.mSlv = null;
    target.mTvDataMsg = null;
    target.mTvSettingEndRequireDate = null;
    target.mTvEndDateMsg = null;
    target.mIvAddVideo = null;
    target.mIvPlay = null;
    target.mIvVideoImage = null;
    target.mIvVideoDel = null;
    target.mEtContent = null;
  }
}
