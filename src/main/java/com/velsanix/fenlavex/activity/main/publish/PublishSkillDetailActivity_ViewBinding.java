/*
 * Binds the five input and label views of the skill detail screen by id, and wires the publish
 * button both to its field and to onClickPublish. The button is found once as a plain view, cast
 * to Button for the field, and given a debouncing listener that forwards clicks to the activity.
 * unbind nulls the fields, detaches that listener and drops the target; a second call throws.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PublishSkillDetailActivity_ViewBinding<T extends PublishSkillDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener, which would otherwise still point at the
   * activity.
   */
  private View publishButtonView;

  public PublishSkillDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.demand_introduce = Utils.findRequiredViewAsType(source, R.id.demand_introduce, "field 'demand_introduce'", EditText.class);
    target.et_money_each_hour = Utils.findRequiredViewAsType(source, R.id.et_money_each_hour, "field 'et_money_each_hour'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publish_btn' and method 'onClickPublish'");
    target.publish_btn = Utils.castView(view, R.id.publish_btn, "field 'publish_btn'", Button.class);
    publishButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClickPublish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPublish();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type_name = null;
    target.category_name = null;
    target.mRecyclerView = null;
    target.demand_introduce = null;
    target.et_money_each_hour = null;
    target.publish_btn = null;

    // Detached before the reference is dropped; after this the button no longer forwards clicks.
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;

    this.target = null;
  }
}
