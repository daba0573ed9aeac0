/*
 * Links CommitOrderActivity's payment field to the layout view with that id, and nulls it again on
 * unbind. Construction fails if the view is missing or is not a TextView. A second unbind throws,
 * because target is cleared by the first.
 */
package com.velsanix.fenlavex.express;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class CommitOrderActivity_ViewBinding<T extends CommitOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommitOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payment = null;

    this.target = null;
  }
}
