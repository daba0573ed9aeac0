/*
 * Stores the activity's EditText and ImageView views in its fields and sends clicks on the start
 * view to startVoice. The start view is also kept in startView so unbind can remove its listener.
 * unbind nulls both fields, the listener, startView and target, and throws IllegalStateException
 * if it is called twice.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class VoiceDemandActivity_ViewBinding<T extends VoiceDemandActivity> implements Unbinder {
  protected T target;

  private View startView;

  public VoiceDemandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", EditText.class);
    // One lookup serves both the field and the click binding, which is why the failure description
    // names both; castView then checks that the view is an ImageView.
    View view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'startVoice'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", ImageView.class);
    startView = view;
    // DebouncingOnClickListener ignores repeated clicks fired in quick succession, so fast taps do
    // not run startVoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVoice();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voice = null;
    target.start = null;

    // The listener is removed through the kept view reference because target.start has already
    // been nulled above.
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
