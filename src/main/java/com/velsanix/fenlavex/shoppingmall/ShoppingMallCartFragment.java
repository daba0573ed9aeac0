/*
 * Cart tab fragment: onCreateView inflates the home_fra_release layout without attaching it, binds
 * it with Butter Knife, keeps it in rootView and returns it.
 */
package com.velsanix.fenlavex.shoppingmall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseFragment;

/**
 * (购物车)
 */
public class ShoppingMallCartFragment extends BaseFragment {

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.home_fra_release,container,false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
