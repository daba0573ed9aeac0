/*
 * Shows the withdrawal schedule as three swipeable tabs, each a fragment for the check, grant and
 * revocation stages. onCreate attaches the app bar, adds the three fragments to a
 * FragmentTabsAdapter in that order and gives it titles from arr_withdraw_schedule, so the array
 * order decides which title each fragment gets. The ViewPager starts on the first page, and the
 * TabLayout builds its tabs from the pager. Once the app bar reports it is created, it gets a
 * white title, the back icon and the app-colour background.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.FragmentTabsAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.fragment.WithdrawCheckFragment;
import com.velsanix.fenlavex.fragment.WithdrawGrantFragment;
import com.velsanix.fenlavex.fragment.WithdrawRevocationFragment;

public class WithdrawScheduleActivity extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;

    private FragmentTabsAdapter pagerAdapter;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.vp_schedule)
    ViewPager mVpSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_schedule);
        ButterKnife.bind(this);
        initAppBar();

        // The support fragment manager owns the tab fragments.
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(WithdrawCheckFragment.newInstance());
        pagerAdapter.addFragment(WithdrawGrantFragment.newInstance());
        pagerAdapter.addFragment(WithdrawRevocationFragment.newInstance());
        pagerAdapter.setTitles(getResources().getStringArray(R.array.arr_withdraw_schedule));
        mVpSchedule.setAdapter(pagerAdapter);
        // A limit of 2 keeps both other pages alive around the current one, so with three tabs
        // none of them is destroyed while swiping.
        mVpSchedule.setOffscreenPageLimit(2);
        mVpSchedule.setCurrentItem(0);
        // Called after the adapter is set, so the tabs are built from its pages and titles.
        mTabLayout.setupWithViewPager(mVpSchedule);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable drawable1 = getResources().getDrawable(R.color.app_color);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.my_schedule))
                .setTitleColor(colorStateList)   //设置字体颜色为白色
                .setBackVisible(true)
                .setBackImage(drawable)
                .setBackground(drawable1)        // 设置背景颜色
                .apply();

        appBarFragment.showMessageFragment(true);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, WithdrawScheduleActivity.class);
        context.startActivity(intent);
    }
}
