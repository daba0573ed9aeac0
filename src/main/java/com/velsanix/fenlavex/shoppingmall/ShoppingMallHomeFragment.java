/*
 * Shopping mall home tab: onCreateView binds the views, then builds an auto-advancing banner pager
 * with page dots, a two-column staggered product grid and five fixed category tabs, all filled
 * from data built in code. setupBanner fills the banner adapter and the dots, onPageSelected keeps
 * one dot disabled to mark the current page, and a repeating CountDownTimer moves the pager
 * forward every three seconds until onDestroyView cancels it. The order matters: the views must be
 * bound before setupViews touches them, and the banner items and dots must exist for page
 * callbacks to update anything.
 */
package com.velsanix.fenlavex.shoppingmall;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.BannerPagerAdapter;
import com.velsanix.fenlavex.adapter.ShoppingMallHomeAdapter;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.velsanix.fenlavex.views.UnScrollViewPager;
import com.fenlavex.network.entity.model.AdsenseModel;
import com.fenlavex.network.entity.model.ShoppingModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

/**
 * (购物商城首页)
 */
public class ShoppingMallHomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, UnScrollViewPager.OnViewPagerTouchListener {

    @BindView(R.id.back_ll)
    LinearLayout back_ll;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.take_photo)
    ImageView take_photo;

    /**
     * The fragment registers itself on this pager as both its page-change listener and its touch
     * listener.
     */
    @BindView(R.id.unScrollViewPager)
    UnScrollViewPager nScrollViewPager;

    /**
     * setupBanner sizes this container from the screen width and makes it visible once banners are
     * loaded.
     */
    @BindView(R.id.score_pager_parent)
    RelativeLayout mPager_parent;

    // 广告adapter
    private BannerPagerAdapter adsenseAdapter;

    /**
     * Holds one dot ImageView per banner, in banner order; the single disabled dot marks the
     * current page.
     */
    @BindView(R.id.llyt_dots)
    LinearLayout llyt_dots;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /** RecyclerView items的adapter */
    private ShoppingMallHomeAdapter shoppingAdapter;

    /**
     * Titles in tab order; onTabSelected compares against these same strings.
     */
    private List<String> categoryTitles;

    /**
     * Runs for as long as the view exists; onDestroyView cancels it and sets it to null.
     */
    private CountDownTimer bannerTimer;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shopping_mall_home, container, false);
        ButterKnife.bind(this, rootView);
        // setupViews must follow bind, because it uses the bound pager, container, dot row and
        // list.
        setupViews();
        setupClickListeners();
        setupTabs();
        return rootView;
    }

    private void setupViews() {
        setupBanner();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Two columns scrolling vertically; items in a staggered grid may have different heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // 设置子view之间的间距
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration)));

        shoppingAdapter = new ShoppingMallHomeAdapter(getActivity());
        mRecyclerView.setAdapter(shoppingAdapter);

        // Loading comes after setAdapter because loadGoods writes straight into this adapter's
        // model list.
        loadGoods();
    }

    /**
     * Builds five fixed product entries and appends them to the adapter's own list, then redraws
     * once. Entries are appended, not replaced, so calling this again would add five more;
     * img_type is set to "1" or "2" as a string.
     */
    private void loadGoods() {
        ShoppingModel model = new ShoppingModel();
        model.id = "1";
        model.imgUrl = "https://img.alicdn.com/imgextra/i1/TB1DkL3RFXXXXaIXpXXXXXXXXXX_!!0-item_pic.jpg_300x1000Q60s0.jpg_.webp";
        model.introduce = "韩国人的人气数清洁保湿洗面奶";
        model.price = "560";
        model.title = "最好用的洁面乳";
        model.img_type = "2";

        ShoppingModel model1 = new ShoppingModel();
        model1.id = "2";
        model1.imgUrl = "http://img5.imgtn.bdimg.com/it/u=2411538189,3231380910&fm=26&gp=0.jpg";
        model1.introduce = "韩国人的人气数清洁保湿洗面奶";
        model1.price = "560";
        model1.title = "最好用的洁面乳";
        model1.img_type = "1";

        ShoppingModel model2 = new ShoppingModel();
        model2.id = "3";
        model2.imgUrl = "https://img.alicdn.com/imgextra/i2/TB1s42RRFXXXXaJXFXXXXXXXXXX_!!0-item_pic.jpg_300x1000Q60s0.jpg_.webp";
        model2.introduce = "连衣裙";
        model2.price = "1160";
        model2.title = "最好看的连衣裙";
        model2.img_type = "2";

        ShoppingModel model3 = new ShoppingModel();
        model3.id = "1";
        model3.imgUrl = "http://img5.imgtn.bdimg.com/it/u=3731518238,4144588729&fm=26&gp=0.jpg";
        model3.introduce = "韩国人的人气数清洁保湿洗面奶";
        model3.price = "5060";
        model3.title = "最好用的洁面乳";
        model3.img_type = "1";

        ShoppingModel model4 = new ShoppingModel();
        model4.id = "5";
        model4.imgUrl = "http://img5.imgtn.bdimg.com/it/u=984267884,889529949&fm=26&gp=0.jpg";
        model4.introduce = "韩国人的人气数清洁保湿洗面奶";
        model4.price = "1560";
        model4.title = "最好用的洁面乳";
        model4.img_type = "1";


        shoppingAdapter.getModels().add(model);
        shoppingAdapter.getModels().add(model1);
        shoppingAdapter.getModels().add(model2);
        shoppingAdapter.getModels().add(model3);
        shoppingAdapter.getModels().add(model4);

        // A single notify after all five adds redraws the whole list once, rather than once per
        // item.
        shoppingAdapter.notifyDataSetChanged();
    }


    private void setupBanner() {
        adsenseAdapter = new BannerPagerAdapter(getActivity());
        nScrollViewPager.setAdapter(adsenseAdapter);
        // setOnPageChangeListener holds one listener, so this replaces any earlier one rather than
        // adding to it.
        nScrollViewPager.setOnPageChangeListener(this);
        nScrollViewPager.setOnViewPagerTouchListener(this);

        // Element 0 of the returned array is used as the screen width.
        int[] size = CommonUtils.getScreenSize();
        int screenWidth = size[0];
        // The height keeps a 312:720 ratio to the width in integer math, multiplying before
        // dividing so rounding happens once; for example, a width of 1080 gives 1080 * 312 / 720 =
        // 468 px. LinearLayout params mean the container's parent must be a LinearLayout for them
        // to apply.
        LinearLayout.LayoutParams mViewPaget_Params = new LinearLayout.LayoutParams(
                screenWidth, screenWidth * 312 / 720);
        mPager_parent.setLayoutParams(mViewPaget_Params);// 改变容器的 高度

        // With Long.MAX_VALUE as the total time the timer does not finish in practice, so onTick
        // fires every 3000 ms and onFinish stays empty. It is started here, before loadBanners
        // fills the adapter.
        bannerTimer = new CountDownTimer(Long.MAX_VALUE, 3000) {

            @Override
            public void onTick(long arg0) {
                // The next index is passed unwrapped; onPageSelected reduces positions modulo the
                // banner count, so a growing position still maps to a dot.
                nScrollViewPager.setCurrentItem(
                        nScrollViewPager.getCurrentItem() + 1, true);
            }

            @Override
            public void onFinish() {

            }
        }.start();

        loadBanners();
    }

    private void setupClickListeners() {
        // Clicks are wired only for the back area and the camera icon; the search field gets no
        // listener here.
        back_ll.setOnClickListener(this);
        take_photo.setOnClickListener(this);
    }


    private void setupTabs() {
        categoryTitles = new ArrayList<>();
        categoryTitles.add("推荐");
        categoryTitles.add("珠宝首饰");
        categoryTitles.add("居家日用");
        categoryTitles.add("个护美妆");
        categoryTitles.add("服装配饰");

        // MODE_FIXED spreads all five tabs across the width without scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(categoryTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(categoryTitles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(categoryTitles.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(categoryTitles.get(3)));
        mTabLayout.addTab(mTabLayout.newTab().setText(categoryTitles.get(4)));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatch is by the tab's visible text, so each case must match its title in
                // categoryTitles exactly.
                switch (tab.getText().toString()){
                    case "推荐":
                        break;
                    case "珠宝首饰":
                        break;
                    case "居家日用":
                        break;
                    case "个护美妆":
                        break;
                    case "服装配饰":
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Maps the pager position to a dot with index = position % bannerCount; for example, position
     * 7 with 3 banners gives dot 1. All dots are enabled first and then the one at that index is
     * disabled, so only that dot shows as current. The size check avoids a division by zero when
     * there are no banners, and any exception, such as a missing dot view, is printed and
     * swallowed.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            if (adsenseAdapter.getItems().size() != 0) {
                int index = position
                        % adsenseAdapter.getItems().size();
                for (int i = 0; i < llyt_dots.getChildCount(); i++) {
                    ImageView imageview = (ImageView) llyt_dots.getChildAt(i);
                    imageview.setEnabled(true);

                }
                ImageView imageviewd = (ImageView) llyt_dots.getChildAt(index);
                imageviewd.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewPagerTouch(boolean touching) {

    }


    /**
     * Builds three fixed banner entries, replaces the adapter's items with them, shows the banner
     * container, and rebuilds one dot per entry.
     */
    private void loadBanners() {
        List<AdsenseModel> list = new ArrayList<>();
        AdsenseModel model1 = new AdsenseModel();
        model1.banner_id = "1";
        model1.banner_img_url = "http://mpic.tiankong.com/009/a3c/009a3cd883136a048e79f83fb479d2ae/640.jpg@360h";
        model1.banner_name = "中国移动";
        model1.banner_url = "http://mp.weixin.qq.com/s?__biz=MzA5MzI3NjE2MA==&mid=2650239940&idx=1&sn=013af3092c0c5546623e336f67793209&chksm=886382abbf140bbd1b32a8022e33ba78d462a73ef1a2e43b9e45856253eb02eda6645804a7e4&mpshare=1&scene=23&srcid=0613sGn4VlZjZ8Eft4zPf2PS#rd";

        AdsenseModel model2 = new AdsenseModel();
        model2.banner_id = "2";
        model2.banner_img_url = "http://mpic.tiankong.com/089/7da/0897da3ec700849ccb6f115e9f5bc3a5/640.jpg@360h";
        model2.banner_name = "深圳紫光";
        model2.banner_url = "http://mp.weixin.qq.com/s?__biz=MzA5MzI3NjE2MA==&mid=2650239940&idx=1&sn=013af3092c0c5546623e336f67793209&chksm=886382abbf140bbd1b32a8022e33ba78d462a73ef1a2e43b9e45856253eb02eda6645804a7e4&mpshare=1&scene=23&srcid=0613sGn4VlZjZ8Eft4zPf2PS#rd";

        AdsenseModel model3 = new AdsenseModel();
        model3.banner_id = "3";
        model3.banner_img_url = "http://mpic.tiankong.com/56d/9da/56d9da68b989c714e6f268e647436437/640.jpg@360h";
        model3.banner_name = "中国联通";
        model3.banner_url = "http://mp.weixin.qq.com/s?__biz=MzA5MzI3NjE2MA==&mid=2650239940&idx=1&sn=013af3092c0c5546623e336f67793209&chksm=886382abbf140bbd1b32a8022e33ba78d462a73ef1a2e43b9e45856253eb02eda6645804a7e4&mpshare=1&scene=23&srcid=0613sGn4VlZjZ8Eft4zPf2PS#rd";

        list.add(model1);
        list.add(model2);
        list.add(model3);

        mPager_parent.setVisibility(View.VISIBLE);
        // Clearing before addAll means a repeat call replaces the banners instead of appending to
        // them.
        adsenseAdapter.getItems().clear();
        adsenseAdapter.getItems().addAll(list);
        adsenseAdapter.notifyDataSetChanged();
        // The dots are rebuilt from the same list, so the dot count equals the banner count that
        // onPageSelected divides by.
        showDots(list);

    }

    /**
     * 显示dot
     */
    private void showDots(List<AdsenseModel> list) {

        // Removes the old dots, inflates one dot per entry, then disables the first to match page
        // 0. With an empty list there is no first dot, and the resulting exception is caught and
        // printed.
        try {
            llyt_dots.removeAllViews();
            for (int i = 0; i < (list.size()); i++) {
                // Inflating with a null parent drops the layout root's layout_ attributes, so
                // addView applies the row's default params.
                ImageView imageView = (ImageView) getActivity()
                        .getLayoutInflater()
                        .inflate(R.layout.adsense_dot_item, null);
                imageView.setEnabled(true);
                llyt_dots.addView(imageView);
            }
            ImageView imageview = (ImageView) llyt_dots.getChildAt(0);
            imageview.setEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick from calling into a pager whose view is gone; setting the
        // field to null lets the check skip on a later call.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Only back_ll has a case, and it finishes the host activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_ll:
                getActivity().finish();
                break;


        }
    }
}
