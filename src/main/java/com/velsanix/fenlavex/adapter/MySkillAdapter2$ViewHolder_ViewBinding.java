/*
 * Binds the eight row views of a MySkillAdapter2.ViewHolder, including the skill name and the
 * price text, from one inflated row view. unbind returns all eight fields to null.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MySkillAdapter2$ViewHolder_ViewBinding<T extends MySkillAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  public MySkillAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.color_vl = Utils.findRequiredViewAsType(source, R.id.color_vl, "field 'color_vl'", TextView.class);
    // skill_name has its own id here, unlike the holder of the three-row adapter, which has no
    // name field.
    target.skill_name = Utils.findRequiredViewAsType(source, R.id.skill_name, "field 'skill_name'", TextView.class);
    target.skill_state = Utils.findRequiredViewAsType(source, R.id.skill_state, "field 'skill_state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The price view uses id serve_price and is stored in a field of the same name.
    target.serve_price = Utils.findRequiredViewAsType(source, R.id.serve_price, "field 'serve_price'", TextView.class);
    target.skill_introduce = Utils.findRequiredViewAsType(source, R.id.skill_introduce, "field 'skill_introduce'", TextView.class);
    // Both action targets must be LinearLayout instances in the layout, or this lookup throws.
    target.update_skill = Utils.findRequiredViewAsType(source, R.id.update_skill, "field 'update_skill'", LinearLayout.class);
    target.delete_skill = Utils.findRequiredViewAsType(source, R.id.delete_skill, "field 'delete_skill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target becomes null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.color_vl = null;
    target.skill_name = null;
    target.skill_state = null;
    target.time = null;
    target.serve_price = null;
    target.skill_introduce = null;
    target.update_skill = null;
    target.delete_skill = null;

    this.target = null;
  }
}
