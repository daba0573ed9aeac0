/*
 * Connects the activity's annotated view fields to the views of an inflated layout, and clears
 * them again. The constructor looks up each id inside source and casts the view to its field's
 * type. unbind sets the same ten fields to null and drops the target, so a second unbind fails
 * instead of running twice.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyInformationActivity_ViewBinding<T extends MyInformationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark that the bindings were
   * cleared.
   */
  protected T target;

  public MyInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife fails at once if the view is missing or has another type, and the quoted field
    // name goes into that error message.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.radiogroup_gender = Utils.findRequiredViewAsType(source, R.id.radiogroup_gender, "field 'radiogroup_gender'", RadioGroup.class);
    target.personal_man = Utils.findRequiredViewAsType(source, R.id.personal_man, "field 'personal_man'", RadioButton.class);
    target.personal_woman = Utils.findRequiredViewAsType(source, R.id.personal_woman, "field 'personal_woman'", RadioButton.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.resident = Utils.findRequiredViewAsType(source, R.id.resident, "field 'resident'", TextView.class);
    target.personalized_signature = Utils.findRequiredViewAsType(source, R.id.personalized_signature, "field 'personalized_signature'", TextView.class);
    target.delivery_address = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'delivery_address'", TextView.class);
    target.is_authentication = Utils.findRequiredViewAsType(source, R.id.is_authentication, "field 'is_authentication'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which is detected by the target already having been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.nick_name = null;
    target.radiogroup_gender = null;
    target.personal_man = null;
    target.personal_woman = null;
    target.birthday = null;
    target.resident = null;
    target.personalized_signature = null;
    target.delivery_address = null;
    target.is_authentication = null;

    // Clearing the reference lets the activity be collected and makes any later unbind call hit
    // the guard above.
    this.target = null;
  }
}
