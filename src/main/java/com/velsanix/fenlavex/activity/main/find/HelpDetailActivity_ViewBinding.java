/*
 * Implements ButterKnife's Unbinder for HelpDetailActivity. The constructor finds each of the
 * activity's ten @BindView views in the source view by id and assigns it to the matching field;
 * the head image is requested as a CircleImageView. unbind nulls all ten fields and then drops the
 * target. It works once: a second call finds target null and throws.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class HelpDetailActivity_ViewBinding<T extends HelpDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null at the end of unbind.
   */
  protected T target;

  public HelpDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The head_img view in the layout must be a CircleImageView, because findRequiredViewAsType
    // checks the view against the requested class.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.img_bg = null;
    target.back_img = null;
    target.beizhu = null;
    target.name = null;
    target.content = null;
    target.real_name = null;
    target.address = null;
    target.head_img = null;
    target.submit_btn = null;

    this.target = null;
  }
}
