/*
 * Connects sixteen views of a layout to fields of the target activity and clears them again. The
 * constructor looks each view up by id under source and casts it to the field's type; a view that
 * is missing or of another type makes the lookup throw, and the message names the field. unbind
 * nulls every one of those fields and then its own target reference, so the views can be released.
 * It may run only once per binding object.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class PublicDemandDetailActivity_ViewBinding<T extends PublicDemandDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; while it is null the binding counts as
   * already unbound.
   */
  protected T target;

  /**
   * Must run after the activity's content view is set, because every id is searched for under
   * source. Each id here must also exist in that layout, or the activity cannot open.
   */
  public PublicDemandDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.type_nameTv = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_nameTv'", TextView.class);
    target.publish_btn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'publish_btn'", Button.class);
    target.check_date = Utils.findRequiredViewAsType(source, R.id.check_date, "field 'check_date'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.add_video = Utils.findRequiredViewAsType(source, R.id.add_video, "field 'add_video'", ImageView.class);
    target.iv_video_image = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'iv_video_image'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.iv_video_del = Utils.findRequiredViewAsType(source, R.id.iv_video_del, "field 'iv_video_del'", ImageView.class);
    target.et_money_each_hour = Utils.findRequiredViewAsType(source, R.id.et_money_each_hour, "field 'et_money_each_hour'", EditText.class);
    target.gender_group = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'gender_group'", RadioGroup.class);
    target.personal_man = Utils.findRequiredViewAsType(source, R.id.personal_man, "field 'personal_man'", RadioButton.class);
    target.img_recycle_view = Utils.findRequiredViewAsType(source, R.id.img_recycle_view, "field 'img_recycle_view'", RecyclerView.class);
    target.add_image = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'add_image'", ImageView.class);
    target.demand_content = Utils.findRequiredViewAsType(source, R.id.demand_content, "field 'demand_content'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected once the screen is gone, even if the activity
    // object itself is still referenced.
    target.mRecyclerView = null;
    target.type_nameTv = null;
    target.publish_btn = null;
    target.check_date = null;
    target.date = null;
    target.category_name = null;
    target.add_video = null;
    target.iv_video_image = null;
    target.iv_play = null;
    target.iv_video_del = null;
    target.et_money_each_hour = null;
    target.gender_group = null;
    target.personal_man = null;
    target.img_recycle_view = null;
    target.add_image = null;
    target.demand_content = null;

    this.target = null;
  }
}
