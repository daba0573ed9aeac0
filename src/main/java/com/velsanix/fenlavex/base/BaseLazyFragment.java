/*
 * Base fragment for pagers that delays data loading. Subclasses build the view in createView and
 * set it up in initViews once the activity exists. loadData runs at most once, the first time the
 * fragment is both visible and past onActivityCreated. The visible hint drives loading, and
 * onResume replays it so a fragment that was already visible at creation still loads.
 */
package com.velsanix.fenlavex.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载的Fragment
 */

public abstract class BaseLazyFragment extends Fragment {

    protected Context context;
    protected View rootView;
    /**
     * True once initViews has run, meaning views are ready for loadData.
     */
    private boolean isDataLoaded; // 判断onActivityCreated是否已调用 默认false
    protected boolean isVisibleToUser; // 判断UI对用户是否可见 默认false
    /**
     * Cleared after the first loadData, so later visibility changes never load again.
     */
    private boolean isFirstLoad = true; // 判断是否是第一次加载 默认是true

    // 可见时尝试加载数据，不可见时回调onUserInvisible()
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super rather than the parameter.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            tryLoadData();
        } else {
            this.isVisibleToUser = false;
            onUserInvisible();
        }
    }

    // 在fragment首次可见时回调，可在这里进行加载数据，保证只在第一次打开Fragment时才会加载数据，
    // 这样就可以防止每次进入都重复加载数据
    protected abstract void loadData();

    // 在Fragment对用户不可见时回调，用于决定对不可见状态的控制
    protected abstract void onUserInvisible();

    // 在onActivityCreated中回调，用于初始化View
    protected abstract void initViews();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so createView runs once and the same view is
        // returned again.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        // 使用ButterKnife绑定view
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initViews, so a loadData triggered later always runs after the views exist.
        isDataLoaded = true;
        initViews();
    }

    // 用户可见且onActivityCreated已调用时，只在第一次加载数据
    protected void tryLoadData() {
        // Example: the hint true arrives before onActivityCreated, so nothing loads.
        // onActivityCreated runs, onResume replays the hint, and loadData runs. A later hint true
        // finds isFirstLoad false and skips.
        if (isDataLoaded && isVisibleToUser) {
            if (isFirstLoad) {
                loadData();
                isFirstLoad = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the hint only when it is already true, so hidden fragments don't get an
        // onUserInvisible here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

}
