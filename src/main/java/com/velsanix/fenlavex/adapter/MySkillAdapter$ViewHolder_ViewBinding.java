/*
 * Binds seven views of a MySkillAdapter.ViewHolder from an inflated skill row: five text views and
 * two clickable layouts. unbind nulls every one of them and may run only once.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MySkillAdapter$ViewHolder_ViewBinding<T extends MySkillAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MySkillAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.color_vl = Utils.findRequiredViewAsType(source, R.id.color_vl, "field 'color_vl'", TextView.class);
    target.skill_state = Utils.findRequiredViewAsType(source, R.id.skill_state, "field 'skill_state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The serve_state field is filled from the view with id serve_price, which matches that
    // field's @BindView id in the holder.
    target.serve_state = Utils.findRequiredViewAsType(source, R.id.serve_price, "field 'serve_state'", TextView.class);
    target.skill_introduce = Utils.findRequiredViewAsType(source, R.id.skill_introduce, "field 'skill_introduce'", TextView.class);
    // The update and delete targets are looked up as LinearLayout, so the layout must use that
    // class, or a subclass of it, for both ids.
    target.update_skill = Utils.findRequiredViewAsType(source, R.id.update_skill, "field 'update_skill'", LinearLayout.class);
    target.delete_skill = Utils.findRequiredViewAsType(source, R.id.delete_skill, "field 'delete_skill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The last step of unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.color_vl = null;
    target.skill_state = null;
    target.time = null;
    target.serve_state = null;
    target.skill_introduce = null;
    target.update_skill = null;
    target.delete_skill = null;

    this.target = null;
  }
}
