/*
 * Backs a tabbed pager with fragments kept in insertion order, so the n-th fragment passed to
 * addFragment becomes page n. Optional titles are read by the same index.
 */
package com.velsanix.fenlavex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public FragmentTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment f) {
        fragments.add(f);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    // returns the fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles array must hold at least one entry per fragment or a higher position
        // throws; a null or empty array falls back to the base class title.
        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
