/*
 * Assigns the tab label and the underline view of a PublishTabListAdapter.ViewHolder from a row
 * view. unbind clears both fields and may run only once.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PublishTabListAdapter$ViewHolder_ViewBinding<T extends PublishTabListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PublishTabListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // line is found without a type argument, so any View class under that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.line = null;

    this.target = null;
  }
}
