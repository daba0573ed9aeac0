/*
 * A fragment whose view is the home_fra_release layout; onCreateView inflates that layout, keeps
 * it in rootView, binds Butter Knife to it and returns it.
 */
package com.velsanix.fenlavex.activity.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

public class HomeFraReleaseActivity extends Fragment {
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = R.layout.home_fra_release;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        rootView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

}
