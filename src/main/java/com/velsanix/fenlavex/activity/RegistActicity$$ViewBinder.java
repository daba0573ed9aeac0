/*
 * ButterKnife view binder for the registration screen. bind looks up each required view in the
 * source by resource id, casts it to the type of the matching field on the target, and stores it
 * there. The three clickable views also get a listener that forwards to the target's single
 * onClick method, which tells the views apart by id. unbind clears every field that bind set, so
 * bind must run before the fields are used.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.ClearEditText;
import com.velsanix.fenlavex.views.TitleBar;

public class RegistActicity$$ViewBinder<T extends RegistActicity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a missing
    // view is reported when the screen is bound rather than later as a null field.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.register_btn_getCode, "field 'mRegisterBtnGetCode' and method 'onClick'");
    target.mRegisterBtnGetCode = finder.castView(view, R.id.register_btn_getCode, "field 'mRegisterBtnGetCode'");
    // The debouncing listener suppresses a second click that arrives straight after the first,
    // then hands the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_country, "field 'mRegisterTvCountry'");
    target.mRegisterTvCountry = finder.castView(view, R.id.register_tv_country, "field 'mRegisterTvCountry'");
    view = finder.findRequiredView(source, R.id.register_tv_code, "field 'mRegisterTvCode'");
    target.mRegisterTvCode = finder.castView(view, R.id.register_tv_code, "field 'mRegisterTvCode'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.register_edt_username, "field 'mRegisterEdtUsername'");
    target.mRegisterEdtUsername = finder.castView(view, R.id.register_edt_username, "field 'mRegisterEdtUsername'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.register_edt_code, "field 'mRegisterEdtCode'");
    target.mRegisterEdtCode = finder.castView(view, R.id.register_edt_code, "field 'mRegisterEdtCode'");
    view = finder.findRequiredView(source, R.id.register_tv_getCode, "field 'mRegisterTvGetCode' and method 'onClick'");
    target.mRegisterTvGetCode = finder.castView(view, R.id.register_tv_getCode, "field 'mRegisterTvGetCode'");
    // Same forwarding as the country button: both views reach one onClick, and the id switch there
    // picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'mLoginPwd'");
    target.mLoginPwd = finder.castView(view, R.id.login_pwd, "field 'mLoginPwd'");
    view = finder.findRequiredView(source, R.id.register_btn_register, "field 'mRegisterBtnRegister' and method 'onClick'");
    target.mRegisterBtnRegister = finder.castView(view, R.id.register_btn_register, "field 'mRegisterBtnRegister'");
    // The register button uses the same listener, so all three click ids must stay cases in the
    // target's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same eleven fields that bind assigned; listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mRegisterBtnGetCode = null;
    target.mRegisterTvCountry = null;
    target.mRegisterTvCode = null;
    target.mCode = null;
    target.mRegisterEdtUsername = null;
    target.mUsername = null;
    target.mRegisterEdtCode = null;
    target.mRegisterTvGetCode = null;
    target.mLoginPwd = null;
    target.mRegisterBtnRegister = null;
  }
}
