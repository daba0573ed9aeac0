/*
 * Binds the tab strip, the category grid and the publish button of the publish screen to their
 * fields by id, and nulls them again on unbind. The activity sets the button's click listener
 * itself, so nothing here needs detaching. A second unbind throws because target is already
 * cleared.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PublishDemandActivity_ViewBinding<T extends PublishDemandActivity> implements Unbinder {
  protected T target;

  public PublishDemandActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tab_recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerView, "field 'tab_recyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.publish_btn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publish_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_recyclerView = null;
    target.mRecyclerView = null;
    target.publish_btn = null;

    this.target = null;
  }
}
