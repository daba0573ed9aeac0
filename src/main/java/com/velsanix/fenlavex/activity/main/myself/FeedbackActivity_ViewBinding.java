/*
 * Binds FeedbackActivity's five view fields and two click handlers. The constructor looks up each
 * id in the source view and wires ad_img_ll to onClick and commit_btn to onCommitClick through
 * ButterKnife debouncing listeners. It keeps both clickable views so unbind can remove their
 * listeners before clearing the fields.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View adImgLlView;

  private View commitBtnView;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ad_img_ll, "field 'ad_img_ll' and method 'onClick'");
    target.ad_img_ll = Utils.castView(view, R.id.ad_img_ll, "field 'ad_img_ll'", LinearLayout.class);
    adImgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.words_num_tv = Utils.findRequiredViewAsType(source, R.id.words_num_tv, "field 'words_num_tv'", TextView.class);
    target.total_sizeTv = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'total_sizeTv'", TextView.class);
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", TextView.class);
    // commit_btn has no matching field in the activity, so it is kept only in commitBtnView for
    // detaching later. It is still required, and a missing id throws.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onCommitClick'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.ad_img_ll = null;
    target.words_num_tv = null;
    target.total_sizeTv = null;
    target.add_img = null;

    // Both listeners are detached from the stored views so that they no longer hold a reference to
    // the activity.
    adImgLlView.setOnClickListener(null);
    adImgLlView = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
