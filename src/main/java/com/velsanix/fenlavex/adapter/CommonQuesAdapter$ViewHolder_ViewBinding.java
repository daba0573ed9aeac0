/*
 * Connects a question row's title bar, title text, arrow icon and answer text to
 * CommonQuesAdapter.ViewHolder, and nulls all four and the target on unbind.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class CommonQuesAdapter$ViewHolder_ViewBinding<T extends CommonQuesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommonQuesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // rl_title is the bar that CommonQuesAdapter attaches its expand toggle to, so it must be
    // found as a RelativeLayout.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_jiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'iv_jiantou'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_title = null;
    target.tv_title = null;
    target.iv_jiantou = null;
    target.tv_content = null;

    this.target = null;
  }
}
