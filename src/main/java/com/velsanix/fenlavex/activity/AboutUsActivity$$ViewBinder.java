/*
 * Connects the fields of an AboutUsActivity to the views of its inflated layout and lets them go
 * again. bind looks up each view by resource id, failing when one is missing, and casts it into
 * the matching field. unbind nulls the same seven fields, so views are not held after teardown.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id stops binding with an error naming the field in the
   * quoted description, and castView fails when the view's type does not fit the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.logo, "field 'mLogo'");
    target.mLogo = finder.castView(view, R.id.logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.like_us, "field 'mLikeUs'");
    target.mLikeUs = finder.castView(view, R.id.like_us, "field 'mLikeUs'");
    view = finder.findRequiredView(source, R.id.download, "field 'mDownload'");
    target.mDownload = finder.castView(view, R.id.download, "field 'mDownload'");
    view = finder.findRequiredView(source, R.id.versionName, "field 'mVersionName'");
    target.mVersionName = finder.castView(view, R.id.versionName, "field 'mVersionName'");
    view = finder.findRequiredView(source, R.id.imgl, "field 'mImgl'");
    target.mImgl = finder.castView(view, R.id.imgl, "field 'mImgl'");
    view = finder.findRequiredView(source, R.id.feedback, "field 'mFeedback'");
    target.mFeedback = finder.castView(view, R.id.feedback, "field 'mFeedback'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLogo = null;
    target.mLikeUs = null;
    target.mDownload = null;
    target.mVersionName = null;
    target.mImgl = null;
    target.mFeedback = null;
  }
}
