/*
 * Connects a RedPacketRecordAdapter.ViewHolder to its row by finding the title, date and money
 * TextViews under source and storing them on the holder. unbind sets them back to null and clears
 * target, and throws if it is called again afterwards.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RedPacketRecordAdapter$ViewHolder_ViewBinding<T extends RedPacketRecordAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public RedPacketRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.date = null;
    target.money = null;

    this.target = null;
  }
}
