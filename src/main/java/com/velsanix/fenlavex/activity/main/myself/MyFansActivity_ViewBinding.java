/*
 * Assigns each view field of MyFansActivity from the source view by its id, and unbind sets every
 * one of them back to null. No click listeners are set here, because the header clicks are wired
 * in the activity's setupTitleClicks. Keeping target lets unbind find the fields again and notice
 * a second call.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyFansActivity_ViewBinding<T extends MyFansActivity> implements Unbinder {
  protected T target;

  public MyFansActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing from the layout or the view has a
    // different type. A layout change then fails at bind time instead of leaving a null field.
    target.manager_img = Utils.findRequiredViewAsType(source, R.id.manager_img, "field 'manager_img'", ImageView.class);
    target.manager_title_ll = Utils.findRequiredViewAsType(source, R.id.manager_title_ll, "field 'manager_title_ll'", LinearLayout.class);
    target.manager_number = Utils.findRequiredViewAsType(source, R.id.manager_number, "field 'manager_number'", TextView.class);
    target.manager_ll = Utils.findRequiredViewAsType(source, R.id.manager_ll, "field 'manager_ll'", LinearLayout.class);
    target.manager_recycle_view = Utils.findRequiredViewAsType(source, R.id.manager_recycle_view, "field 'manager_recycle_view'", RecyclerView.class);
    target.manager_tv = Utils.findRequiredViewAsType(source, R.id.manager_tv, "field 'manager_tv'", TextView.class);
    target.vip_drop_img = Utils.findRequiredViewAsType(source, R.id.vip_drop_img, "field 'vip_drop_img'", ImageView.class);
    target.vip_title_ll = Utils.findRequiredViewAsType(source, R.id.vip_title_ll, "field 'vip_title_ll'", LinearLayout.class);
    target.vip_number = Utils.findRequiredViewAsType(source, R.id.vip_number, "field 'vip_number'", TextView.class);
    target.vip_ll = Utils.findRequiredViewAsType(source, R.id.vip_ll, "field 'vip_ll'", LinearLayout.class);
    target.vip_recycle_view = Utils.findRequiredViewAsType(source, R.id.vip_recycle_view, "field 'vip_recycle_view'", RecyclerView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    target.ordinary_member_drop = Utils.findRequiredViewAsType(source, R.id.ordinary_member_drop, "field 'ordinary_member_drop'", ImageView.class);
    target.ordinary_member_title_ll = Utils.findRequiredViewAsType(source, R.id.ordinary_member_title_ll, "field 'ordinary_member_title_ll'", LinearLayout.class);
    target.ordinary_member_number = Utils.findRequiredViewAsType(source, R.id.ordinary_member_number, "field 'ordinary_member_number'", TextView.class);
    target.ordinary_member_ll = Utils.findRequiredViewAsType(source, R.id.ordinary_member_ll, "field 'ordinary_member_ll'", LinearLayout.class);
    target.ordinary_member_recycle_view = Utils.findRequiredViewAsType(source, R.id.ordinary_member_recycle_view, "field 'ordinary_member_recycle_view'", RecyclerView.class);
    target.ordinary_member_tv = Utils.findRequiredViewAsType(source, R.id.ordinary_member_tv, "field 'ordinary_member_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to its views, so any code that runs
    // after unbind and uses them gets null.
    target.manager_img = null;
    target.manager_title_ll = null;
    target.manager_number = null;
    target.manager_ll = null;
    target.manager_recycle_view = null;
    target.manager_tv = null;
    target.vip_drop_img = null;
    target.vip_title_ll = null;
    target.vip_number = null;
    target.vip_ll = null;
    target.vip_recycle_view = null;
    target.vip_tv = null;
    target.ordinary_member_drop = null;
    target.ordinary_member_title_ll = null;
    target.ordinary_member_number = null;
    target.ordinary_member_ll = null;
    target.ordinary_member_recycle_view = null;
    target.ordinary_member_tv = null;

    // Clearing target makes any later unbind call hit the check above.
    this.target = null;
  }
}
