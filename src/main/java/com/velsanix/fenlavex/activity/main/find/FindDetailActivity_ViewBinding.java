/*
 * Implements ButterKnife's Unbinder for FindDetailActivity. The constructor looks up each of the
 * activity's eleven @BindView views in the source view by id and assigns it to the matching field.
 * unbind sets every one of those fields back to null and then clears target. unbind can run only
 * once: a second call finds target null and throws.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class FindDetailActivity_ViewBinding<T extends FindDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null at the end of unbind, and that null is
   * how a repeated call is detected.
   */
  protected T target;

  public FindDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, when the id is missing or
    // the view is a different class. The layout must therefore contain each of these ids with the
    // expected view type.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.is_authenticationTv = Utils.findRequiredViewAsType(source, R.id.is_authentication, "field 'is_authenticationTv'", TextView.class);
    target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupationTv'", TextView.class);
    target.remainder_time = Utils.findRequiredViewAsType(source, R.id.remainder_time, "field 'remainder_time'", TextView.class);
    target.reward_moneyTv = Utils.findRequiredViewAsType(source, R.id.reward_money, "field 'reward_moneyTv'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.fragment_map = Utils.findRequiredViewAsType(source, R.id.fragment_map, "field 'fragment_map'", FrameLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_bg = null;
    target.head_img = null;
    target.nameTv = null;
    target.is_authenticationTv = null;
    target.occupationTv = null;
    target.remainder_time = null;
    target.reward_moneyTv = null;
    target.introduction = null;
    target.fragment_map = null;
    target.message = null;
    target.submit_btn = null;

    this.target = null;
  }
}
