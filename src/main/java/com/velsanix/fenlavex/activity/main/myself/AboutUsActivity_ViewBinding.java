/*
 * Connects AboutUsActivity's three annotated fields to their views and releases them again. The
 * constructor fills versonTv and the two row layouts from the source view, and unbind nulls them.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // versonTv is looked up under the id verson, and a missing id or wrong widget type makes Utils
    // throw.
    target.versonTv = Utils.findRequiredViewAsType(source, R.id.verson, "field 'versonTv'", TextView.class);
    target.use_agreement_ll = Utils.findRequiredViewAsType(source, R.id.use_agreement_ll, "field 'use_agreement_ll'", LinearLayout.class);
    target.contact_us_ll = Utils.findRequiredViewAsType(source, R.id.contact_us_ll, "field 'contact_us_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.versonTv = null;
    target.use_agreement_ll = null;
    target.contact_us_ll = null;

    this.target = null;
  }
}
