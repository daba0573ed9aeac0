/*
 * Looks up ChatActivity's eight view fields by ID in a given root, and clears them again. Each
 * lookup is required and typed, so a missing ID or a view of the wrong class fails during binding
 * instead of leaving a null field. unbind nulls every field and then the target reference.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  public ChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.expression = Utils.findRequiredViewAsType(source, R.id.expression, "field 'expression'", ImageView.class);
    target.add_more = Utils.findRequiredViewAsType(source, R.id.add_more, "field 'add_more'", ImageView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", Button.class);
    // The field name can differ from the ID, as with input → inputEt and refresh_view → pullList.
    // The description string names the field.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEt'", EditText.class);
    target.more_ll = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'more_ll'", LinearLayout.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.voice = null;
    target.expression = null;
    target.add_more = null;
    target.sendBtn = null;
    target.inputEt = null;
    target.more_ll = null;
    target.pullList = null;

    // Clearing target last lets the check at the top of unbind catch a second call, which throws
    // IllegalStateException.
    this.target = null;
  }
}
