/*
 * Wires the ten TextView fields of an ExpressFinishOrderAdapter row holder to views in its row,
 * and later releases them. The constructor looks up each view in source by id and assigns it
 * straight into the holder's package-private field. unbind sets the same ten fields to null and
 * then drops the stored target, so it can complete only once.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class ExpressFinishOrderAdapter$ViewHolder_ViewBinding<T extends ExpressFinishOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the id to exist in source and to be a TextView; the quoted field
   * description is what the error names when one is missing or of another type, so renaming or
   * retyping one of these ids in the row layout breaks row creation.
   */
  public ExpressFinishOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.send_express_name = Utils.findRequiredViewAsType(source, R.id.send_express_name, "field 'send_express_name'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentTv'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareTv'", TextView.class);
    target.from_adress = Utils.findRequiredViewAsType(source, R.id.from_adress, "field 'from_adress'", TextView.class);
    target.from_adress_detail = Utils.findRequiredViewAsType(source, R.id.from_adress_detail, "field 'from_adress_detail'", TextView.class);
    target.to_adress = Utils.findRequiredViewAsType(source, R.id.to_adress, "field 'to_adress'", TextView.class);
    target.to_adress_detail = Utils.findRequiredViewAsType(source, R.id.to_adress_detail, "field 'to_adress_detail'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.send_express_name = null;
    target.order_type = null;
    target.commentTv = null;
    target.shareTv = null;
    target.from_adress = null;
    target.from_adress_detail = null;
    target.to_adress = null;
    target.to_adress_detail = null;
    target.start_time_tv = null;
    target.end_time_tv = null;

    this.target = null;
  }
}
