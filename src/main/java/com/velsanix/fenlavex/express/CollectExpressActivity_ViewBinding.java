/*
 * Links CollectExpressActivity's submit_btn field to the layout view with that id, and clears it
 * again on unbind. The constructor fails if the view is missing or is not a Button. A second
 * unbind throws, because target is nulled at the end of the first.
 */
package com.velsanix.fenlavex.express;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class CollectExpressActivity_ViewBinding<T extends CollectExpressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectExpressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submit_btn = null;

    this.target = null;
  }
}
