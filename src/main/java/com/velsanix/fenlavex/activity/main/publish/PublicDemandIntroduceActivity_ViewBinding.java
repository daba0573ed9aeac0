/*
 * Binds the single guide list view of the introduce screen to its field by id and clears it on
 * unbind. A missing view makes binding throw, and a second unbind throws because target is already
 * null.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PublicDemandIntroduceActivity_ViewBinding<T extends PublicDemandIntroduceActivity> implements Unbinder {
  protected T target;

  public PublicDemandIntroduceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
