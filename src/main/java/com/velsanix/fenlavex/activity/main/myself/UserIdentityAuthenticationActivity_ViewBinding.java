/*
 * Connects the activity's four view fields and its two click handlers to the inflated layout, and
 * detaches them again on unbind. The constructor looks up each view by id as a required view and
 * casts it to the field's type. It keeps the image and button views so unbind can remove the
 * listeners it set. Clicks pass through DebouncingOnClickListener to onClickImg and onClick. Once
 * unbind has cleared the target, a second call throws IllegalStateException.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.ContentWithSpaceEditText;

public class UserIdentityAuthenticationActivity_ViewBinding<T extends UserIdentityAuthenticationActivity> implements Unbinder {
  protected T target;

  private View useridentityImgView;

  private View commitBtnView;

  public UserIdentityAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.real_nameEt = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_nameEt'", EditText.class);
    target.useridentityEt = Utils.findRequiredViewAsType(source, R.id.useridentity, "field 'useridentityEt'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.useridentity_img, "field 'useridentity_img' and method 'onClickImg'");
    target.useridentity_img = Utils.castView(view, R.id.useridentity_img, "field 'useridentity_img'", ImageView.class);
    // Kept so unbind can remove this listener.
    useridentityImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commit_btn' and method 'onClick'");
    target.commit_btn = Utils.castView(view, R.id.commit_btn, "field 'commit_btn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the view fields, then the listeners, then the target, which marks this binding as
   * already used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.real_nameEt = null;
    target.useridentityEt = null;
    target.useridentity_img = null;
    target.commit_btn = null;

    useridentityImgView.setOnClickListener(null);
    useridentityImgView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
