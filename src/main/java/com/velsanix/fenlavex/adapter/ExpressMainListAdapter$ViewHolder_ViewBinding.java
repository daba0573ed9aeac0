/*
 * Connects an ExpressMainListAdapter row holder to its nine views: an avatar, a clickable personal
 * area, text views for name, release time, send time and the two addresses, a state label and a
 * state button. The constructor assigns each field from source by id and expected type. unbind
 * sets all nine to null and clears target, after which a further unbind throws.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ExpressMainListAdapter$ViewHolder_ViewBinding<T extends ExpressMainListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ExpressMainListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // head_img must be a CircleImageView and personal_ll a LinearLayout in the row layout; a view
    // of any other type fails the lookup.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.personal_ll = Utils.findRequiredViewAsType(source, R.id.personal_ll, "field 'personal_ll'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.release_timeTv = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'release_timeTv'", TextView.class);
    target.send_timeTv = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'send_timeTv'", TextView.class);
    target.from_adress = Utils.findRequiredViewAsType(source, R.id.from_adress, "field 'from_adress'", TextView.class);
    target.to_adress = Utils.findRequiredViewAsType(source, R.id.to_adress, "field 'to_adress'", TextView.class);
    target.express_state_tv = Utils.findRequiredViewAsType(source, R.id.express_state_tv, "field 'express_state_tv'", TextView.class);
    // Typed as Button to match the holder field that the adapter sets text and a click handler on.
    target.express_state_btn = Utils.findRequiredViewAsType(source, R.id.express_state_btn, "field 'express_state_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.personal_ll = null;
    target.nameTv = null;
    target.release_timeTv = null;
    target.send_timeTv = null;
    target.from_adress = null;
    target.to_adress = null;
    target.express_state_tv = null;
    target.express_state_btn = null;

    this.target = null;
  }
}
