/*
 * Shows onboarding images in a ViewPager with a row of dot indicators. If the START_GUIDE
 * preference is true, it launches StartActivity at once and leaves the pager empty; otherwise it
 * fills the adapter with four guide images. onPageSelected keeps the dots in step with the page
 * and hides them on the last page.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.GuidePagerAdapter;
import com.velsanix.fenlavex.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.llyt_dots)
    LinearLayout llyt_dots;

    private GuidePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initPager();
    }
    private void initPager(){
        adapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        // START_GUIDE defaults to false, so a missing preference shows the guide.
        if(PreferenceStore.getInstance().getPreferences().getBoolean("START_GUIDE",false)){
            StartActivity.launch(this);
        }else {
            List<Integer> images = new ArrayList<>();
            images.add(R.mipmap.guide1);
            images.add(R.mipmap.guide2);
            images.add(R.mipmap.guide3);
            images.add(R.mipmap.guide4);
            adapter.getImageIds().addAll(images);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // With no images, page changes do nothing. With four images, selecting index 3 hides
            // the dots, while selecting index 1 resets every dot to yuan2 and marks child 1 with
            // circle.
            if (adapter.getImageIds().size() == 0) {
                return;
            }else if(position == adapter.getImageIds().size() - 1){
                llyt_dots.setVisibility(View.GONE);
            }else {
                llyt_dots.setVisibility(View.VISIBLE);
                for (int j = 0; j < llyt_dots.getChildCount(); j++) {
                    ((ImageView) llyt_dots.getChildAt(j)).setImageResource(R.drawable.yuan2);
                }
                ((ImageView) llyt_dots.getChildAt(position)).setImageResource(R.drawable.circle);
            }

        } catch (Exception e) {
            // Any failure, such as a child that is not an ImageView or fewer dots than pages, is
            // printed and the page change goes on.
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
