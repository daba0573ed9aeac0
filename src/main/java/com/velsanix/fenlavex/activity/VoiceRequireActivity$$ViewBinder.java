/*
 * Binds the voice screen's six views into the activity's fields by id and routes clicks on the two
 * voice layouts to the activity's onClick. bind must run before any of those fields is used, and
 * unbind sets them all back to null so the activity no longer holds the views.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.TitleBar;

public class VoiceRequireActivity$$ViewBinder<T extends com.velsanix.fenlavex.activity.VoiceRequireActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, so every bound id must
        // exist in the inflated view; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.ll_voice_over, "field 'mLlVoiceOver' and method 'onClick'");
        target.mLlVoiceOver = finder.castView(view, R.id.ll_voice_over, "field 'mLlVoiceOver'");
        // The debouncing listener ignores a repeated click until the current one has been handled,
        // so a quick double tap on this layout reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.edt_result, "field 'mEdtResult'");
        target.mEdtResult = finder.castView(view, R.id.edt_result, "field 'mEdtResult'");
        view = finder.findRequiredView(source, R.id.ll_voice, "field 'mLLVoice' and method 'onClick'");
        target.mLLVoice = finder.castView(view, R.id.ll_voice, "field 'mLLVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_is_ok, "field 'mIvIsOK'");
        target.mIvIsOK = finder.castView(view, R.id.iv_is_ok, "field 'mIvIsOK'");
        view = finder.findRequiredView(source, R.id.iv_is_ok_voice, "field 'mIvIsOkVoice'");
        target.mIvIsOkVoice = finder.castView(view, R.id.iv_is_ok_voice, "field 'mIvIsOkVoice'");
      }

  @Override public void unbind(T target) {
    target.mLlVoiceOver = null;
    target.mTitleBar = null;
    target.mEdtResult = null;
    target.mLLVoice = null;
    target.mIvIsOK = null;
    target.mIvIsOkVoice = null;
  }
}
