/*
 * Butter Knife binding for the recording screen: the constructor looks up seven required views in
 * the given source view and assigns them to the target activity's fields, and unbind sets those
 * same fields to null and drops the target. The constructor must run before unbind, and unbind can
 * succeed only once, because a second call finds the target already null and throws.
 */
package com.velsanix.fenlavex.recordvideo;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class RecordVideoActivity_ViewBinding<T extends RecordVideoActivity> implements Unbinder {
  protected T target;

  public RecordVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in that failure message.
    target.movieRecorderView = Utils.findRequiredViewAsType(source, R.id.movieRecorderView, "field 'movieRecorderView'", MovieRecorderView.class);
    target.textViewReleaseToCancel = Utils.findRequiredViewAsType(source, R.id.textView_release_to_cancel, "field 'textViewReleaseToCancel'", TextView.class);
    target.rlBottomRoot = Utils.findRequiredViewAsType(source, R.id.rl_bottom_root, "field 'rlBottomRoot'", RelativeLayout.class);
    target.textViewUpToCancel = Utils.findRequiredViewAsType(source, R.id.textView_up_to_cancel, "field 'textViewUpToCancel'", TextView.class);
    target.textViewCountDown = Utils.findRequiredViewAsType(source, R.id.textView_count_down, "field 'textViewCountDown'", TextView.class);
    target.progressVideo = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'progressVideo'", ProgressBar.class);
    target.buttonShoot = Utils.findRequiredViewAsType(source, R.id.button_shoot, "field 'buttonShoot'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local once, so the null check and the clearing below work on the
    // same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.movieRecorderView = null;
    target.textViewReleaseToCancel = null;
    target.rlBottomRoot = null;
    target.textViewUpToCancel = null;
    target.textViewCountDown = null;
    target.progressVideo = null;
    target.buttonShoot = null;

    // Clearing the target releases the activity and is what makes a repeated unbind throw above.
    this.target = null;
  }
}
