/*
 * Butter Knife binding for the shopping home fragment: the constructor fetches eight required
 * views from the inflated source view into the fragment's fields, and unbind resets them all to
 * null and drops the target. The fragment's setup methods read these fields, so binding must come
 * first. A second unbind throws, because the target is already null.
 */
package com.velsanix.fenlavex.shoppingmall;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.UnScrollViewPager;

public class ShoppingMallHomeFragment_ViewBinding<T extends ShoppingMallHomeFragment> implements Unbinder {
  protected T target;

  public ShoppingMallHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.back_ll = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.take_photo = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'take_photo'", ImageView.class);
    // The field is named nScrollViewPager while its id is unScrollViewPager; both names must keep
    // matching the fragment field and the layout id exactly.
    target.nScrollViewPager = Utils.findRequiredViewAsType(source, R.id.unScrollViewPager, "field 'nScrollViewPager'", UnScrollViewPager.class);
    target.llyt_dots = Utils.findRequiredViewAsType(source, R.id.llyt_dots, "field 'llyt_dots'", LinearLayout.class);
    target.mPager_parent = Utils.findRequiredViewAsType(source, R.id.score_pager_parent, "field 'mPager_parent'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the repeat call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_ll = null;
    target.search_et = null;
    target.take_photo = null;
    target.nScrollViewPager = null;
    target.llyt_dots = null;
    target.mPager_parent = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;

    // Dropping the target lets the fragment be collected and marks the bindings as cleared.
    this.target = null;
  }
}
