/*
 * Binds the three view fields of the data-center activity to their views by id and clears them
 * again. bind looks up each required view in the given source and casts it to the field's declared
 * type. unbind resets the same fields to null so the activity stops holding the views.
 */
package com.velsanix.fenlavex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

/**
 * Design: butterknife视图绑定
 */
public class UserDataBaseActivity$$ViewBinder<T extends UserDataBaseActivity> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The quoted field description is what ButterKnife reports if this id is absent from the
        // source.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.data_listview, "field 'mDataListview'");
        target.mDataListview = finder.castView(view, R.id.data_listview, "field 'mDataListview'");
        view = finder.findRequiredView(source, R.id.myrefresh, "field 'mMyrefresh'");
        target.mMyrefresh = finder.castView(view, R.id.myrefresh, "field 'mMyrefresh'");
    }

    @Override
    public void unbind(T target)
    {
        // Must clear exactly the fields that bind assigns, so both methods change together when a
        // bound field is added.
        target.mTitleBar = null;
        target.mDataListview = null;
        target.mMyrefresh = null;
    }
}
