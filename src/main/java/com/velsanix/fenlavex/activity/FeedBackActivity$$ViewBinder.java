/*
 * Attaches a FeedBackActivity's three view fields from its layout and sends the submit button's
 * clicks, debounced, to target.onClick. unbind clears those three fields.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, with the quoted description in its message, if any ID is missing from
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.feedback_edt_content, "field 'mFeedbackEdtContent'");
    target.mFeedbackEdtContent = finder.castView(view, R.id.feedback_edt_content, "field 'mFeedbackEdtContent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mMultiPickResultView'");
    target.mMultiPickResultView = finder.castView(view, R.id.recycler_view, "field 'mMultiPickResultView'");
    // The submit button is looked up only to attach the listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.feedback_btn_submit, "method 'onClick'");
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
   * The listener stays attached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mFeedbackEdtContent = null;
    target.mMultiPickResultView = null;
  }
}
