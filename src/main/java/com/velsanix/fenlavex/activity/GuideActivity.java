/*
 * Shows a full-screen, swipeable guide of four images with a row of gray dots and a red dot that
 * slides along them as the pager scrolls. The button shown on the last page stores a "first_start"
 * flag and opens LoginActivity. onCreate runs initView, initData and initListener in that order:
 * the adapter and listeners need the views found and the dot row filled.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
    private ViewPager vp_pics;
    private LinearLayout ll_graypoints;
    private View v_redpoint;
    private Button iv_exp;
    /**
     * Page views are built once in initData and handed out by the adapter, so each page keeps its
     * own ImageView.
     */
    private List<ImageView> mDatas = new ArrayList<>();
    /**
     * Pixel distance between the left edges of two neighbouring gray dots. It stays 0 until the
     * first layout, and until then the red dot does not move.
     */
    private int grayPoints_dis = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // 获得当前窗体对象
        Window window = GuideActivity.this.getWindow();
        // 设置当前窗体为全屏显示
        window.setFlags(flag, flag);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        iv_exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before leaving, and finish removes the guide from the back
                // stack.
                SpUtils.putBoolean(getApplicationContext(), "first_start", true);
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        v_redpoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Needs at least two dots, and initData adds four. The listener removes itself, so
                // the distance is measured only once, after the dots have positions. With 10dp
                // dots and a 10dp gap, the distance is 20dp in pixels.
                grayPoints_dis = ll_graypoints.getChildAt(1).getLeft() - ll_graypoints.getChildAt(0).getLeft();
                v_redpoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


        vp_pics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v_redpoint.getLayoutParams();
                // The margin follows the scroll continuously. For example, with a distance of
                // 60px, position 1 and offset 0.5, the margin is round(60 × 1.5) = 90px.
                layoutParams.leftMargin = Math.round(grayPoints_dis * (position + positionOffset));
                v_redpoint.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // With four images, only index 3 shows the button; leaving the last page hides it
                // again.
                if (position == mDatas.size() - 1) {
                    iv_exp.setVisibility(View.VISIBLE);

                } else {
                    iv_exp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {

        // Each of the four pages gets one 10dp square dot. Every dot after the first has a 10dp
        // left margin, which sets the spacing measured in onGlobalLayout.
        for (int i = 0; i < 4; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // guide images have consecutive resource ids
            iv.setImageResource(2130903055 + i);
            mDatas.add(iv);


            View v_graypoint = new View(this);
            v_graypoint.setBackgroundResource(R.drawable.graypoint);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(10), UIUtils.dip2px(10));
            if (i != 0) {
                lp.leftMargin = UIUtils.dip2px(10);
            }
            v_graypoint.setLayoutParams(lp);
            ll_graypoints.addView(v_graypoint);
        }
        MyAdapter mAdapter = new MyAdapter();
        vp_pics.setAdapter(mAdapter);
    }

    /**
     * Pages are the prebuilt ImageViews. instantiateItem adds the stored view, destroyItem removes
     * it, and the view itself serves as the page key.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mDatas.get(position);

            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Sets the layout and finds the views; this must run before initData and initListener use
     * them.
     */
    private void initView() {
        setContentView(R.layout.activity_guid);
        vp_pics = (ViewPager) findViewById(R.id.vp_guid_pics);
        ll_graypoints = (LinearLayout) findViewById(R.id.ll_guid_graypoints);
        v_redpoint = findViewById(R.id.v_guid_redpoint);
        iv_exp = (Button) findViewById(R.id.iv_guid_exp);

    }

}
