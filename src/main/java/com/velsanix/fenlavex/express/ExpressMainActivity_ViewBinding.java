/*
 * Connects ExpressMainActivity's nine @BindView fields to the views with matching ids inside
 * source, checking each view's type. The constructor assigns every field. unbind sets the same
 * nine fields and the stored target to null, so the activity no longer holds the views through
 * this binder. A second call to unbind finds target null and throws IllegalStateException.
 */
package com.velsanix.fenlavex.express;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExpressMainActivity_ViewBinding<T extends ExpressMainActivity> implements Unbinder {
  protected T target;

  public ExpressMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.express_personal_center = Utils.findRequiredViewAsType(source, R.id.express_personal_center, "field 'express_personal_center'", TextView.class);
    target.express_message = Utils.findRequiredViewAsType(source, R.id.express_message, "field 'express_message'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.send_express = Utils.findRequiredViewAsType(source, R.id.send_express, "field 'send_express'", Button.class);
    target.collect_express = Utils.findRequiredViewAsType(source, R.id.collect_express, "field 'collect_express'", Button.class);
    target.find_ll = Utils.findRequiredViewAsType(source, R.id.find_ll, "field 'find_ll'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.my_express_ll = Utils.findRequiredViewAsType(source, R.id.my_express_ll, "field 'my_express_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_ll = null;
    target.express_personal_center = null;
    target.express_message = null;
    target.nameTv = null;
    target.send_express = null;
    target.collect_express = null;
    target.find_ll = null;
    target.mRecyclerView = null;
    target.my_express_ll = null;

    this.target = null;
  }
}
