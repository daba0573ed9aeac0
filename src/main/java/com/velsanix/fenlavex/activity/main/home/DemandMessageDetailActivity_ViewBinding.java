/*
 * Connects the fourteen bound views of DemandMessageDetailActivity to their layout ids and
 * releases them again. The constructor looks up each id in the given root view and casts the view
 * to the field's type. unbind clears every field and then the target, in the same order.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class DemandMessageDetailActivity_ViewBinding<T extends DemandMessageDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. If an id is absent from source, or its view is not of the requested
   * class, findRequiredViewAsType throws with the field named in its message, and the fields after
   * it stay unassigned.
   */
  public DemandMessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string is used only in the error message when the lookup fails.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.service_num = Utils.findRequiredViewAsType(source, R.id.service_num, "field 'service_num'", TextView.class);
    target.service_type = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'service_type'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.remainder_time = Utils.findRequiredViewAsType(source, R.id.remainder_time, "field 'remainder_time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.img_recycle_view = Utils.findRequiredViewAsType(source, R.id.img_recycle_view, "field 'img_recycle_view'", RecyclerView.class);
    target.publish_btn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publish_btn'", Button.class);
    target.video_ll = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
    target.img_ll = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'img_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.user_name = null;
    target.service_num = null;
    target.service_type = null;
    target.start_time = null;
    target.remainder_time = null;
    target.address = null;
    target.content = null;
    target.iv_video_image = null;
    target.iv_play = null;
    target.img_recycle_view = null;
    target.publish_btn = null;
    target.video_ll = null;
    target.img_ll = null;

    // Dropping the target releases the activity and marks this binding as spent for the check
    // above.
    this.target = null;
  }
}
