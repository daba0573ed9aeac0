/*
 * Binds the single msg_time TextView of a ChatListAdapter time row to its holder and clears it on
 * unbind; unbinding twice throws IllegalStateException because target is already null.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ChatListAdapter$TimeViewHolder_ViewBinding<T extends ChatListAdapter.TimeViewHolder> implements Unbinder {
  protected T target;

  public ChatListAdapter$TimeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.msg_time = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'msg_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msg_time = null;

    this.target = null;
  }
}
