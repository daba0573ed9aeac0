/*
 * Presents news and questions as two swipeable tabs. onCreate fills a FragmentTabsAdapter with a
 * news list fragment and a question list fragment and gives it titles from a string array. It sets
 * the adapter on the ViewPager, starting at the first page, and links the TabLayout to the pager.
 * The back image closes the screen.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.FragmentTabsAdapter;
import com.velsanix.fenlavex.fragment.NewsListFragment;
import com.velsanix.fenlavex.fragment.QuesListFragment;

public class NewsAndQuesActivity extends AppCompatActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_schedule)
    ViewPager mVpSchedule;
    @BindView(R.id.back_img)
    ImageView back_img;


    private FragmentTabsAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_and_ques);
        ButterKnife.bind(this);
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(NewsListFragment.newInstance());
        pagerAdapter.addFragment(QuesListFragment.newInstance());
        // Titles are matched to pages by position, so the array must list the news title before
        // the questions title.
        pagerAdapter.setTitles(getResources().getStringArray(R.array.news_and_ques));
        mVpSchedule.setAdapter(pagerAdapter);
        mVpSchedule.setCurrentItem(0);


        // Called after the adapter is set, so the tabs are built from the adapter's pages and
        // titles.
        mTabLayout.setupWithViewPager(mVpSchedule);

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    /**
     * Takes an Activity rather than any Context.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, NewsAndQuesActivity.class);
        context.startActivity(starter);
    }
}
