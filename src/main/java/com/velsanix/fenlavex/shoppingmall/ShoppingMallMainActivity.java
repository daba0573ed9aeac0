/*
 * Bottom-tab host for the shopping mall: five tab views switch among five fragments that share one
 * container. onCreate binds the views, restores the saved tab index, wires the clicks, then builds
 * the fragment array, reusing fragments by tag ("0" to "4") from the fragment manager when they
 * exist and creating them otherwise. On first creation only home and cart are added, with cart
 * hidden; the others are added on first selection in switchFragment. currentIndex is saved in
 * onSaveInstanceState, so the selected tab survives recreation.
 */
package com.velsanix.fenlavex.shoppingmall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;

import java.util.ArrayList;

/**
 * 购物商城主页面(包含首页，购物车，发布，消息，个人中心)
 */
public class ShoppingMallMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.home_ll)
    LinearLayout home_ll;

    @BindView(R.id.cart_ll)
    LinearLayout cart_ll;

    @BindView(R.id.release_ll)
    LinearLayout release_ll;

    @BindView(R.id.find_ll)
    LinearLayout find_ll;

    @BindView(R.id.resonal_center_ll)
    LinearLayout resonal_center_ll;

    /** 装Fragment的容器 */
    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;

    private ShoppingMallHomeFragment homeFragment;
    private ShoppingMallCartFragment cartFragment;
    private ShoppingMallReleaseFragment releaseFragment;
    private ShoppingMallMessageFragment messageFragment;
    private ShoppingMallResonalCenterFragment resonalCenterFragment;

    /**
     * Indexed by tab position 0 to 4, in the same order as tabs and the tags.
     */
    private Fragment[] fragments;
    ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private LinearLayout[] tabs;
    /**
     * Starts at 0 for the home tab, or the saved tab after recreation; initFragments marks it selected.
     */
    private int currentIndex = 0;
    /**
     * Set by onClick just before switchFragment reads it.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall_home);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // Falls back to 0, the home tab, when the key is absent.
            currentIndex = savedInstanceState.getInt("currentIndex", 0);
        }
        // Both setup steps use bound views, so they must come after ButterKnife.bind.
        initListeners();
        initFragments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentIndex", currentIndex);
    }

    /**
     * Fragments are tagged with their tab index as a string, so this finds the ones the fragment
     * manager kept across recreation.
     */
    private Fragment findTab(int index) {
        return getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    private void initFragments() {
        tabs = new LinearLayout[5];
        tabs[0] = home_ll;
        tabs[1] = cart_ll;
        tabs[2] = release_ll;
        tabs[3] = find_ll;
        tabs[4] = resonal_center_ll;
        // Highlights the restored or default tab; this requires currentIndex to be in 0..4.
        tabs[currentIndex].setSelected(true);

        // A found tag is cast to the class for that slot, so each tag must always hold the same
        // fragment type.
        homeFragment = findTab(0) != null ? (ShoppingMallHomeFragment) findTab(0) : new ShoppingMallHomeFragment();
        cartFragment = findTab(1) != null ? (ShoppingMallCartFragment) findTab(1) : new ShoppingMallCartFragment();
        releaseFragment = findTab(2) != null ? (ShoppingMallReleaseFragment) findTab(2) : new ShoppingMallReleaseFragment();
        messageFragment = findTab(3) != null ? (ShoppingMallMessageFragment) findTab(3) : new ShoppingMallMessageFragment();
        resonalCenterFragment = findTab(4) != null ? (ShoppingMallResonalCenterFragment) findTab(4) : new ShoppingMallResonalCenterFragment();

        fragments = new Fragment[] { homeFragment, cartFragment,releaseFragment,messageFragment,resonalCenterFragment };

        // A missing tag "0" means first creation. After recreation the manager already holds the
        // added fragments with their shown or hidden state, so nothing is added again.
        if (findTab(0) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, homeFragment, String.valueOf(0))
                    .add(R.id.fragment_container, cartFragment, String.valueOf(1))
                    .hide(cartFragment)
                    .show(homeFragment)
                    .commit();
        }
    }

    private void initListeners() {
        home_ll.setOnClickListener(this);
        cart_ll.setOnClickListener(this);
        release_ll.setOnClickListener(this);
        find_ll.setOnClickListener(this);
        resonal_center_ll.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each tab click sets selectedIndex and then switches; the back_ll case finishes the
        // activity instead.
        switch (view.getId()){
            case R.id.home_ll://                                        首页
                selectedIndex = 0;
                switchFragment();
                break;
            case R.id.cart_ll://                                        购物车
                selectedIndex = 1;
                switchFragment();
                break;
            case R.id.back_ll://                                        返回
                finish();
                break;
            case R.id.release_ll://                                        发布
                selectedIndex = 2;
                switchFragment();
                break;
            case R.id.find_ll://                                        发现
                selectedIndex = 3;
                switchFragment();
                break;
            case R.id.resonal_center_ll://                               个人中心
                selectedIndex = 4;
                switchFragment();
                break;
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment() {
        // In one transaction the current fragment is hidden, the selected one is added under its
        // index tag if not yet added, and it is then shown. For example, going from home (0) to
        // release (2) for the first time hides 0, adds 2 with tag "2" and shows 2. Clicking the
        // current tab skips the transaction.
        if (currentIndex != selectedIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentIndex]);
            if (!fragments[selectedIndex].isAdded()) {
                trx.add(R.id.fragment_container, fragments[selectedIndex], String.valueOf(selectedIndex));

            }
            trx.show(fragments[selectedIndex]).commit();
        }
        // Clearing the old highlight before setting the new one keeps the tab highlighted when
        // both indices are the same.
        tabs[currentIndex].setSelected(false);
        tabs[selectedIndex].setSelected(true);
        // This is the value onSaveInstanceState stores for recreation.
        currentIndex = selectedIndex;
    }
}
