/*
 * ButterKnife binder for the set-password screen. It assigns the title bar, both password fields
 * and the confirm button to the target. It also sends confirm clicks through a debouncing listener
 * to the target's onClick, whose switch matches the confirm id. unbind nulls the four fields that
 * bind set.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.ClearEditText;
import com.velsanix.fenlavex.views.TitleBar;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.password, "field 'mEdtPassword'");
    target.mEdtPassword = finder.castView(view, R.id.password, "field 'mEdtPassword'");
    view = finder.findRequiredView(source, R.id.password_again, "field 'mEdtPasswordAgain'");
    target.mEdtPasswordAgain = finder.castView(view, R.id.password_again, "field 'mEdtPasswordAgain'");
    // findRequiredView fails with this description if the layout has no confirm button id, so a
    // layout mismatch shows up when binding.
    view = finder.findRequiredView(source, R.id.set_password_comfirm, "field 'mSetPasswordComfirm' and method 'onClick'");
    target.mSetPasswordComfirm = finder.castView(view, R.id.set_password_comfirm, "field 'mSetPasswordComfirm'");
    // Debouncing drops an immediate repeat tap, which would otherwise send a second registration
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEdtPassword = null;
    target.mEdtPasswordAgain = null;
    target.mSetPasswordComfirm = null;
  }
}
