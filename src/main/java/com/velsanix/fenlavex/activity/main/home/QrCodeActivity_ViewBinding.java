/*
 * Binds QrCodeActivity's QR image, avatar, name and gender views by id, and routes clicks on the
 * pick_photoTo view to onClickPhoto. unbind reverses both. The clickable view has no field in the
 * activity, so it is held only in pickPhotoButton, which unbind uses to remove the listener.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  private View pickPhotoButton;

  public QrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.qrcode_img = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcode_img'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.gender_img = Utils.findRequiredViewAsType(source, R.id.gender_img, "field 'gender_img'", ImageView.class);

    View view;
    // Required only for the click handler; a layout without this id makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.pick_photoTo, "method 'onClickPhoto'");
    pickPhotoButton = view;
    // Debouncing drops rapid repeat taps, so one burst triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrcode_img = null;
    target.head_img = null;
    target.user_name = null;
    target.gender_img = null;

    // Detaching the listener stops the view from referencing the target after unbind.
    pickPhotoButton.setOnClickListener(null);
    pickPhotoButton = null;

    this.target = null;
  }
}
