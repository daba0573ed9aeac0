/*
 * Binds the single detail text view of ExplainDetailActivity and clears it on unbind.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExplainDetailActivity_ViewBinding<T extends ExplainDetailActivity> implements Unbinder {
  protected T target;

  public ExplainDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailTv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailTv = null;

    this.target = null;
  }
}
