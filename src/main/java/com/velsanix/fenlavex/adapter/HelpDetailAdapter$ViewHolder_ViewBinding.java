/*
 * Assigns the four TextView fields of a HelpDetailAdapter row holder from its row by id. unbind
 * nulls them and the stored target, so a second unbind throws.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class HelpDetailAdapter$ViewHolder_ViewBinding<T extends HelpDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HelpDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // state is required like the others, so the row layout must contain that id.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;
    target.title = null;
    target.state = null;
    target.address = null;

    this.target = null;
  }
}
