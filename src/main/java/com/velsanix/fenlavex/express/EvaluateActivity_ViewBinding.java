/*
 * Links EvaluateActivity's three view fields to the layout and routes clicks on ad_img_ll to the
 * activity's onClick. The ad_img_ll view is also kept in adImgView, so unbind can detach its
 * listener after clearing the fields. Missing or wrongly typed views make the constructor fail. A
 * second unbind throws, because target is nulled at the end of the first.
 */
package com.velsanix.fenlavex.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View adImgView;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ad_img_ll, "field 'ad_img_ll' and method 'onClick'");
    target.ad_img_ll = Utils.castView(view, R.id.ad_img_ll, "field 'ad_img_ll'", LinearLayout.class);
    adImgView = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can call back into the activity.
        target.onClick();
      }
    });
    target.words_num_tv = Utils.findRequiredViewAsType(source, R.id.words_num_tv, "field 'words_num_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.ad_img_ll = null;
    target.words_num_tv = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    adImgView.setOnClickListener(null);
    adImgView = null;

    this.target = null;
  }
}
