/*
 * Binds the views of UserProfileActivity's layout to its fields and routes clicks, in
 * ButterKnife's generated view-binder form. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on target. The icon, gender and birthday rows
 * also get a debouncing listener that forwards to target.onClick. unbind clears the same eleven
 * fields.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from source makes binding fail with the
   * Finder's error, whose text names the field from the description string. target is final
   * because the anonymous listeners below capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
    // The description also names method 'onClick' because this view gets both a field and a
    // listener. The listener is set on the looked-up view, which is the same object as the cast
    // field.
    view = finder.findRequiredView(source, R.id.profile_rl_update_icon, "field 'mProfileRlUpdateIcon' and method 'onClick'");
    target.mProfileRlUpdateIcon = finder.castView(view, R.id.profile_rl_update_icon, "field 'mProfileRlUpdateIcon'");
    // DebouncingOnClickListener drops repeat clicks that come right after one it has passed on, so
    // a double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_nickname, "field 'mProfileEdtNickname'");
    target.mProfileEdtNickname = finder.castView(view, R.id.profile_edt_nickname, "field 'mProfileEdtNickname'");
    view = finder.findRequiredView(source, R.id.profile_rl_update_nickname, "field 'mProfileRlUpdateNickname'");
    target.mProfileRlUpdateNickname = finder.castView(view, R.id.profile_rl_update_nickname, "field 'mProfileRlUpdateNickname'");
    view = finder.findRequiredView(source, R.id.profile_tv_gender, "field 'mProfileTvGender'");
    target.mProfileTvGender = finder.castView(view, R.id.profile_tv_gender, "field 'mProfileTvGender'");
    view = finder.findRequiredView(source, R.id.profile_rl_update_gender, "field 'mProfileRlUpdateGender' and method 'onClick'");
    target.mProfileRlUpdateGender = finder.castView(view, R.id.profile_rl_update_gender, "field 'mProfileRlUpdateGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_rl_update_birthday, "field 'mProfileRlUpdateBirthday' and method 'onClick'");
    target.mProfileRlUpdateBirthday = finder.castView(view, R.id.profile_rl_update_birthday, "field 'mProfileRlUpdateBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_profile, "field 'mProfileEdtProfile'");
    target.mProfileEdtProfile = finder.castView(view, R.id.profile_edt_profile, "field 'mProfileEdtProfile'");
    view = finder.findRequiredView(source, R.id.profile_rl_update_profile, "field 'mProfileRlUpdateProfile'");
    target.mProfileRlUpdateProfile = finder.castView(view, R.id.profile_rl_update_profile, "field 'mProfileRlUpdateProfile'");
    view = finder.findRequiredView(source, R.id.profile_tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.profile_tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.profile_civ_icon, "field 'mCivIcon'");
    target.mCivIcon = finder.castView(view, R.id.profile_civ_icon, "field 'mCivIcon'");
  }

  /**
   * Sets every field that bind filled back to null. The click listeners stay on the views and
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mProfileRlUpdateIcon = null;
    target.mProfileEdtNickname = null;
    target.mProfileRlUpdateNickname = null;
    target.mProfileTvGender = null;
    target.mProfileRlUpdateGender = null;
    target.mProfileRlUpdateBirthday = null;
    target.mProfileEdtProfile = null;
    target.mProfileRlUpdateProfile = null;
    target.mTvBirthday = null;
    target.mCivIcon = null;
  }
}
