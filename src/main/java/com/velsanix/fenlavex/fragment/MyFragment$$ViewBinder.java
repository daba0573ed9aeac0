/*
 * Connects MyFragment's view fields and its click handler to a view tree through ButterKnife's
 * Finder. bind looks up each view by resource id in source, casts it to the field's type and
 * stores it on the target. Eleven of those views also get a DebouncingOnClickListener that
 * forwards every click to target.onclick, which tells them apart by view id. unbind nulls each
 * field that bind set, so bind must run before the fields are read, and unbind runs once the views
 * are finished with.
 */
package com.velsanix.fenlavex.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsanix.fenlavex.R;

/**
 * T is bounded by MyFragment so the binder can assign its fields directly, which is why those
 * fields in MyFragment cannot be private.
 */
public class MyFragment$$ViewBinder<T extends com.velsanix.fenlavex.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every id; each listener is attached to the view just found,
        // before the next lookup reassigns the variable.
        View view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
        target.mTitlebar = finder.castView(view, R.id.titlebar, "field 'mTitlebar'");
        view = finder.findRequiredView(source, R.id.my_civ_icon, "field 'mMyCivIcon'");
        target.mMyCivIcon = finder.castView(view, R.id.my_civ_icon, "field 'mMyCivIcon'");
        view = finder.findRequiredView(source, R.id.my_tv_username, "field 'mMyTvUsername'");
        target.mMyTvUsername = finder.castView(view, R.id.my_tv_username, "field 'mMyTvUsername'");
        view = finder.findRequiredView(source, R.id.my_iv_gender, "field 'mMyIvGender'");
        target.mMyIvGender = finder.castView(view, R.id.my_iv_gender, "field 'mMyIvGender'");
        view = finder.findRequiredView(source, R.id.my_tv_age, "field 'mMyTvAge'");
        target.mMyTvAge = finder.castView(view, R.id.my_tv_age, "field 'mMyTvAge'");
        view = finder.findRequiredView(source, R.id.my_iv_level, "field 'mMyIvLevel'");
        target.mMyIvLevel = finder.castView(view, R.id.my_iv_level, "field 'mMyIvLevel'");
        view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        view = finder.findRequiredView(source, R.id.rl_top_qrcode, "field 'mRlTopQrcode' and method 'onclick'");
        target.mRlTopQrcode = finder.castView(view, R.id.rl_top_qrcode, "field 'mRlTopQrcode'");
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // start the same activity twice. doClick receives the clicked view, which onclick needs to
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // target is captured from the final parameter, so every listener calls the same
                // fragment instance that was bound.
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_about_me, "field 'mMyLlAboutMe' and method 'onclick'");
        target.mMyLlAboutMe = finder.castView(view, R.id.my_ll_about_me, "field 'mMyLlAboutMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_collect, "field 'mMyLlCollect' and method 'onclick'");
        target.mMyLlCollect = finder.castView(view, R.id.my_ll_collect, "field 'mMyLlCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_money, "field 'mMyLlMoney' and method 'onclick'");
        target.mMyLlMoney = finder.castView(view, R.id.my_ll_money, "field 'mMyLlMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_fans, "field 'mMyLlFans' and method 'onclick'");
        target.mMyLlFans = finder.castView(view, R.id.my_ll_fans, "field 'mMyLlFans'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        // The card-list row is bound as a field only. Its id is not in onclick's list, so it gets
        // no listener and taps on it do nothing here.
        view = finder.findRequiredView(source, R.id.my_ll_cardlist, "field 'mMyLlCardlist'");
        target.mMyLlCardlist = finder.castView(view, R.id.my_ll_cardlist, "field 'mMyLlCardlist'");
        view = finder.findRequiredView(source, R.id.my_ll_recommend, "field 'mMyLlRecommend' and method 'onclick'");
        target.mMyLlRecommend = finder.castView(view, R.id.my_ll_recommend, "field 'mMyLlRecommend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_vip_upgrade, "field 'mMyLlVipUpgrade' and method 'onclick'");
        target.mMyLlVipUpgrade = finder.castView(view, R.id.my_ll_vip_upgrade, "field 'mMyLlVipUpgrade'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_invite, "field 'mMyLlInvite' and method 'onclick'");
        target.mMyLlInvite = finder.castView(view, R.id.my_ll_invite, "field 'mMyLlInvite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_controll, "field 'mMyLlControll' and method 'onclick'");
        target.mMyLlControll = finder.castView(view, R.id.my_ll_controll, "field 'mMyLlControll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_my_identify, "field 'mMyLlMyIdentify' and method 'onclick'");
        target.mMyLlMyIdentify = finder.castView(view, R.id.my_ll_my_identify, "field 'mMyLlMyIdentify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_ll_feedback, "field 'mMyLlFeedback' and method 'onclick'");
        target.mMyLlFeedback = finder.castView(view, R.id.my_ll_feedback, "field 'mMyLlFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        // The level text and tag_1 are also field-only; onBindViewData writes the level text after
        // the server reply.
        view = finder.findRequiredView(source, R.id.my_tv_level, "field 'mMyTvLevel'");
        target.mMyTvLevel = finder.castView(view, R.id.my_tv_level, "field 'mMyTvLevel'");
        view = finder.findRequiredView(source, R.id.tag_1, "field 'mTag1'");
        target.mTag1 = finder.castView(view, R.id.tag_1, "field 'mTag1'");
    }

    /**
     * Only the fields are cleared. The listeners stay on the old views and still hold target until
     * those views are released.
     */
    @Override
    public void unbind(T target) {
        target.mTitlebar = null;
        target.mMyCivIcon = null;
        target.mMyTvUsername = null;
        target.mMyIvGender = null;
        target.mMyTvAge = null;
        target.mMyIvLevel = null;
        target.mIvRightArrow = null;
        target.mRlTopQrcode = null;
        target.mMyLlAboutMe = null;
        target.mMyLlCollect = null;
        target.mMyLlMoney = null;
        target.mMyLlFans = null;
        target.mMyLlCardlist = null;
        target.mMyLlRecommend = null;
        target.mMyLlVipUpgrade = null;
        target.mMyLlInvite = null;
        target.mMyLlControll = null;
        target.mMyLlMyIdentify = null;
        target.mMyLlFeedback = null;
        target.mMyTvLevel = null;
        target.mTag1 = null;
    }
}
