/*
 * Butter Knife binding for the preview screen: the constructor fetches seven required views from
 * the source view into the target activity's fields: the video, the image, the done and play
 * buttons, the bottom bar, the countdown text and the loading bar. unbind resets each one to null
 * and releases the target, so a second unbind throws.
 */
package com.velsanix.fenlavex.recordvideo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
  protected T target;

  public VideoPreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoViewShow = Utils.findRequiredViewAsType(source, R.id.videoView_show, "field 'videoViewShow'", VideoView.class);
    target.imageViewShow = Utils.findRequiredViewAsType(source, R.id.imageView_show, "field 'imageViewShow'", ImageView.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.button_done, "field 'buttonDone'", Button.class);
    target.rlBottomRoot = Utils.findRequiredViewAsType(source, R.id.rl_bottom_root, "field 'rlBottomRoot'", RelativeLayout.class);
    target.buttonPlay = Utils.findRequiredViewAsType(source, R.id.button_play, "field 'buttonPlay'", Button.class);
    target.textViewCountDown = Utils.findRequiredViewAsType(source, R.id.textView_count_down, "field 'textViewCountDown'", TextView.class);
    // The field progressVideo is filled from the progressBar_loading id, so the field name and the
    // id differ; the recording screen's binding uses the same pairing.
    target.progressVideo = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'progressVideo'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoViewShow = null;
    target.imageViewShow = null;
    target.buttonDone = null;
    target.rlBottomRoot = null;
    target.buttonPlay = null;
    target.textViewCountDown = null;
    target.progressVideo = null;

    // Dropping the target lets the activity be collected and marks the bindings as cleared.
    this.target = null;
  }
}
