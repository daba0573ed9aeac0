/*
 * Connects the annotated fields of WalletFeedbackActivity to views in the layout and sends taps on
 * the add-image view to its onClick. The add_img view is looked up once, then used both as the
 * field value after a checked cast and as the click target. unbind nulls the fields and the
 * listener and drops the target, so a second call throws.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class WalletFeedbackActivity_ViewBinding<T extends WalletFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener.
   */
  private View viewAddImg;

  public WalletFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.words_num_tv = Utils.findRequiredViewAsType(source, R.id.words_num_tv, "field 'words_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'add_img' and method 'onClick'");
    // castView fails with a message naming the field if the view is not an ImageView.
    target.add_img = Utils.castView(view, R.id.add_img, "field 'add_img'", ImageView.class);
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.btn_submit = null;
    target.words_num_tv = null;
    target.add_img = null;

    viewAddImg.setOnClickListener(null);
    viewAddImg = null;

    this.target = null;
  }
}
