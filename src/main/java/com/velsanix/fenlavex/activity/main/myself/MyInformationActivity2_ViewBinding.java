/*
 * Links each view field of MyInformationActivity2 to the view with the matching id under source,
 * and later clears those links. The constructor looks up every id, failing if a required view is
 * missing or of the wrong type. unbind sets each field back to null and may run only once per
 * binding.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyInformationActivity2_ViewBinding<T extends MyInformationActivity2> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; set to null by unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  public MyInformationActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names the field in its description so a failed lookup reports which field could
    // not be bound; the type argument casts the found view to the field's declared class.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileTv'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
    target.identity_card = Utils.findRequiredViewAsType(source, R.id.identity_card, "field 'identity_card'", TextView.class);
    target.modify_pwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd, "field 'modify_pwd'", TextView.class);
    target.head_img_ll = Utils.findRequiredViewAsType(source, R.id.head_img_ll, "field 'head_img_ll'", LinearLayout.class);
    target.modify_pwd_ll = Utils.findRequiredViewAsType(source, R.id.modify_pwd_ll, "field 'modify_pwd_ll'", LinearLayout.class);
    target.real_name_authentication_ll = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_ll, "field 'real_name_authentication_ll'", LinearLayout.class);
    target.real_name_authentication = Utils.findRequiredViewAsType(source, R.id.real_name_authentication, "field 'real_name_authentication'", TextView.class);
    target.my_information_ll = Utils.findRequiredViewAsType(source, R.id.my_information_ll, "field 'my_information_ll'", LinearLayout.class);
    target.wx_ll = Utils.findRequiredViewAsType(source, R.id.wx_ll, "field 'wx_ll'", LinearLayout.class);
    target.bing_wx = Utils.findRequiredViewAsType(source, R.id.bing_wx, "field 'bing_wx'", TextView.class);
    target.mTvUnbindWechat = Utils.findRequiredViewAsType(source, R.id.tv_unbind_wechat, "field 'mTvUnbindWechat'", TextView.class);
    target.mLlUnbindWechat = Utils.findRequiredViewAsType(source, R.id.ll_unbind_wechat, "field 'mLlUnbindWechat'", LinearLayout.class);
    target.ll_realname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'll_realname'", LinearLayout.class);
    target.ll_identity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the activity keeps no view references
    // after unbinding.
    target.head_img = null;
    target.nick_name = null;
    target.mobileTv = null;
    target.real_name = null;
    target.tv_identity = null;
    target.addressTv = null;
    target.identity_card = null;
    target.modify_pwd = null;
    target.head_img_ll = null;
    target.modify_pwd_ll = null;
    target.real_name_authentication_ll = null;
    target.real_name_authentication = null;
    target.my_information_ll = null;
    target.wx_ll = null;
    target.bing_wx = null;
    target.mTvUnbindWechat = null;
    target.mLlUnbindWechat = null;
    target.ll_realname = null;
    target.ll_identity = null;

    this.target = null;
  }
}
