/*
 * Connects GetCodeActivity's annotated fields and click handler to views found in the source view,
 * and undoes that link in unbind. The delete icon's view is kept so its listener can be removed
 * later.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class GetCodeActivity_ViewBinding<T extends GetCodeActivity> implements Unbinder {
  protected T target;

  private View delectView;

  public GetCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // A single lookup serves both the delectImg field and the onClick handler.
    view = Utils.findRequiredView(source, R.id.delect, "field 'delectImg' and method 'onClick'");
    target.delectImg = Utils.castView(view, R.id.delect, "field 'delectImg'", ImageView.class);
    delectView = view;
    // The debouncing listener drops taps that come too quickly one after another, so only one
    // clear goes through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.count_down_time = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'count_down_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.code_et = null;
    target.delectImg = null;
    target.count_down_time = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    delectView.setOnClickListener(null);
    delectView = null;

    this.target = null;
  }
}
