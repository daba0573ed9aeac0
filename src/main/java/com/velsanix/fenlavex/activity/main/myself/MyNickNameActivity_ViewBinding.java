/*
 * Fills the nickname text field of MyNickNameActivity from the view with the matching id and
 * clears it on unbind, which throws if it is called a second time.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MyNickNameActivity_ViewBinding<T extends MyNickNameActivity> implements Unbinder {
  protected T target;

  public MyNickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nick_name_et = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nick_name_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nick_name_et = null;

    this.target = null;
  }
}
