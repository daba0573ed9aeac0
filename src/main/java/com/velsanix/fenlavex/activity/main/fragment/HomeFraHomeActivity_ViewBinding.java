/*
 * Copies views out of an inflated layout into the fields of a HomeFraHomeActivity, and later
 * clears them. The constructor looks up each of the 24 fields by resource id through Butter
 * Knife's Utils. The typed lookups also cast the view to the field's class. A missing view or a
 * view of the wrong class throws IllegalStateException during construction, and the message names
 * the field using the description string. unbind nulls the same fields and then drops target, so
 * it can succeed only once after construction.
 */
package com.velsanix.fenlavex.activity.main.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

/**
 * The type bound lets the constructor write the target's package-visible view fields directly,
 * whether the target is the activity or a subclass of it.
 */
public class HomeFraHomeActivity_ViewBinding<T extends HomeFraHomeActivity> implements Unbinder {
  /**
   * Holds the bound object until unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * source is the root whose descendants are searched, so every id below must resolve under it;
   * the layout has to be in place on the target before this runs.
   */
  public HomeFraHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.saoyisao_ll = Utils.findRequiredViewAsType(source, R.id.saoyisao_ll, "field 'saoyisao_ll'", LinearLayout.class);
    target.my_wallet_ll = Utils.findRequiredViewAsType(source, R.id.my_wallet_ll, "field 'my_wallet_ll'", LinearLayout.class);
    target.qr_code_ll = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'qr_code_ll'", LinearLayout.class);
    target.signin_ll = Utils.findRequiredViewAsType(source, R.id.signin_ll, "field 'signin_ll'", LinearLayout.class);
    // Untyped lookup: expand_ll receives a plain View with no cast. collapse_ll, the three masks
    // and view_wallet_reddot work the same way, so any view class in the layout satisfies these
    // ids.
    target.expand_ll = Utils.findRequiredView(source, R.id.home_item_title_search_expand_ll, "field 'expand_ll'");
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.contactsImg = Utils.findRequiredViewAsType(source, R.id.contactsImg, "field 'contactsImg'", ImageView.class);
    target.more_im = Utils.findRequiredViewAsType(source, R.id.more_im, "field 'more_im'", ImageView.class);
    target.collapse_ll = Utils.findRequiredView(source, R.id.home_item_fra_title_collapse_ll, "field 'collapse_ll'");
    target.title_saoyisao = Utils.findRequiredViewAsType(source, R.id.title_saoyisao, "field 'title_saoyisao'", ImageView.class);
    target.title_wallet = Utils.findRequiredViewAsType(source, R.id.title_wallet, "field 'title_wallet'", ImageView.class);
    target.title_search = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'title_search'", ImageView.class);
    target.title_add = Utils.findRequiredViewAsType(source, R.id.title_add, "field 'title_add'", ImageView.class);
    target.expand_mask = Utils.findRequiredView(source, R.id.home_item_title_search_expand_mask, "field 'expand_mask'");
    target.collapse_mask = Utils.findRequiredView(source, R.id.home_item_fra_title_collapse_mask, "field 'collapse_mask'");
    target.function_ll_mask = Utils.findRequiredView(source, R.id.home_item_function_ll_mask, "field 'function_ll_mask'");
    target.head_recycle_view = Utils.findRequiredViewAsType(source, R.id.head_recycle_view, "field 'head_recycle_view'", RecyclerView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.view_wallet_reddot = Utils.findRequiredView(source, R.id.view_wallet_reddot, "field 'view_wallet_reddot'");
    target.message_fragment = Utils.findRequiredViewAsType(source, R.id.message_fragment, "field 'message_fragment'", FrameLayout.class);
  }

  /**
   * Undoes the constructor for the same target, field for field.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the target no longer holds references to any of the bound views.
    target.mSwipeRefreshLayout = null;
    target.recycle_view = null;
    target.abl_bar = null;
    target.saoyisao_ll = null;
    target.my_wallet_ll = null;
    target.qr_code_ll = null;
    target.signin_ll = null;
    target.expand_ll = null;
    target.search_rl = null;
    target.contactsImg = null;
    target.more_im = null;
    target.collapse_ll = null;
    target.title_saoyisao = null;
    target.title_wallet = null;
    target.title_search = null;
    target.title_add = null;
    target.expand_mask = null;
    target.collapse_mask = null;
    target.function_ll_mask = null;
    target.head_recycle_view = null;
    target.scroll_view = null;
    target.coordinatorlayout = null;
    target.view_wallet_reddot = null;
    target.message_fragment = null;

    // Cleared last, after the fields, so the null check above rejects any later call.
    this.target = null;
  }
}
