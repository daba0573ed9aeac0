/*
 * Fills its tab with the static home_fra_release layout. It loads no data, sets no listeners and
 * keeps no state.
 */
package com.velsanix.fenlavex.shoppingmall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseFragment;

/**
 * (个人中心) A placeholder page, like ShoppingMallCartFragment.
 */
public class ShoppingMallResonalCenterFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false here because the fragment manager attaches the returned view to container itself.
        return inflater.inflate(R.layout.home_fra_release, container, false);
    }
}
