/*
 * Connects the 18 @BindView fields of HomeFraMeActivity to views in its layout and releases them
 * again. ButterKnife.bind(this) in the activity's onCreate builds this class with the window's
 * decor view as source, so each id must exist in home_fra_me. A missing id, or a view of another
 * class, throws IllegalStateException from the constructor and names the field. unbind sets every
 * field back to null and then clears target, so a second call throws.
 */
package com.velsanix.fenlavex.activity.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFraMeActivity_ViewBinding<T extends HomeFraMeActivity> implements Unbinder {
  protected T target;

  /**
   * Fields are assigned directly, which works because they are package-private in the activity and
   * this class is in the same package.
   */
  public HomeFraMeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.message_fragment = Utils.findRequiredViewAsType(source, R.id.message_fragment, "field 'message_fragment'", FrameLayout.class);
    target.ll_my_msg = Utils.findRequiredViewAsType(source, R.id.ll_my_msg, "field 'll_my_msg'", LinearLayout.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.my_information = Utils.findRequiredViewAsType(source, R.id.my_information, "field 'my_information'", LinearLayout.class);
    target.my_fans_ll = Utils.findRequiredViewAsType(source, R.id.my_fans_ll, "field 'my_fans_ll'", LinearLayout.class);
    target.myfocus_ll = Utils.findRequiredViewAsType(source, R.id.myfocus_ll, "field 'myfocus_ll'", LinearLayout.class);
    target.signin_record_ll = Utils.findRequiredViewAsType(source, R.id.signin_record_ll, "field 'signin_record_ll'", LinearLayout.class);
    target.red_packet_record_ll = Utils.findRequiredViewAsType(source, R.id.red_packet_record_ll, "field 'red_packet_record_ll'", LinearLayout.class);
    target.my_live_record_ll = Utils.findRequiredViewAsType(source, R.id.my_live_record_ll, "field 'my_live_record_ll'", LinearLayout.class);
    target.my_skill_ll = Utils.findRequiredViewAsType(source, R.id.my_skill_ll, "field 'my_skill_ll'", LinearLayout.class);
    target.set_up_ll = Utils.findRequiredViewAsType(source, R.id.set_up_ll, "field 'set_up_ll'", LinearLayout.class);
    target.my_score_ll = Utils.findRequiredViewAsType(source, R.id.my_score_ll, "field 'my_score_ll'", LinearLayout.class);
    target.personal_data_ll = Utils.findRequiredViewAsType(source, R.id.personal_data_ll, "field 'personal_data_ll'", LinearLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    // The field name differs from the id here: addressTv is looked up under R.id.address.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
    target.mMyFeedbackLl = Utils.findRequiredViewAsType(source, R.id.my_feedback_ll, "field 'mMyFeedbackLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message_fragment = null;
    target.ll_my_msg = null;
    target.head_img = null;
    target.user_name = null;
    target.tv_integral = null;
    target.my_information = null;
    target.my_fans_ll = null;
    target.myfocus_ll = null;
    target.signin_record_ll = null;
    target.red_packet_record_ll = null;
    target.my_live_record_ll = null;
    target.my_skill_ll = null;
    target.set_up_ll = null;
    target.my_score_ll = null;
    target.personal_data_ll = null;
    target.vip = null;
    target.addressTv = null;
    target.mMyFeedbackLl = null;

    this.target = null;
  }
}
