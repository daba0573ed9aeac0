/*
 * Assigns the img view of ImgPreviewActivity from the root view, failing if it is missing or not
 * an ImageView. unbind nulls it and the target, so a second call throws IllegalStateException.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ImgPreviewActivity_ViewBinding<T extends ImgPreviewActivity> implements Unbinder {
  protected T target;

  public ImgPreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
