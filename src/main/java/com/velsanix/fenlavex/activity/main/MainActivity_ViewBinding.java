/*
 * Binds the TabHost and the five bottom-bar layouts of the main screen into a MainActivity, and
 * releases them again. The constructor finds each view by id in the source, type-checks it and
 * stores it. If one is missing or of the wrong type, it throws naming the field. unbind nulls all
 * six fields and the target, so it can run once.
 */
package com.velsanix.fenlavex.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.main_tabhost, "field 'mTabHost'", TabHost.class);
    target.home_ll = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'home_ll'", LinearLayout.class);
    target.help_ll = Utils.findRequiredViewAsType(source, R.id.help_ll, "field 'help_ll'", LinearLayout.class);
    target.release_ll = Utils.findRequiredViewAsType(source, R.id.release_ll, "field 'release_ll'", LinearLayout.class);
    target.find_ll = Utils.findRequiredViewAsType(source, R.id.find_ll, "field 'find_ll'", LinearLayout.class);
    target.me_ll = Utils.findRequiredViewAsType(source, R.id.me_ll, "field 'me_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind meets the cleared target and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;
    target.home_ll = null;
    target.help_ll = null;
    target.release_ll = null;
    target.find_ll = null;
    target.me_ll = null;

    this.target = null;
  }
}
