/*
 * Finds the five text views of a demand row inside a given view and stores them in the holder's
 * fields; unbind nulls them and drops the holder. A lookup throws when its id is absent or the
 * view is not a TextView, and the message names the field.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyDemandAdapter$ViewHolder_ViewBinding<T extends MyDemandAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyDemandAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeat calls end here, since the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.state = null;
    target.content = null;
    target.address = null;
    target.date = null;

    this.target = null;
  }
}
