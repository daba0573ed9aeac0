/*
 * Shows a screen of publishing guide images that scroll vertically and settle one image at a time,
 * under an app bar with a back button. onCreate sets the layout, binds views, attaches the app bar
 * fragment and fills the list, in that order. The bar's title, colors and back icon are applied
 * later, when the fragment reports back through onAppBarCreated.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.IntroduceImgAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * Description: 发布说明界面
 */
public class PublicDemandIntroduceActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private AppBarFragment appBarFragment;
    private IntroduceImgAdapter introduceAdapter;

    /**
     * Opens this screen from any context; it takes no extras.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, PublicDemandIntroduceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_demand_introduce);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        initActionBar();
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The snap helper settles the list so that one item sits centered after each fling, which
        // gives page-like scrolling.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        introduceAdapter = new IntroduceImgAdapter(this);
        mRecyclerView.setAdapter(introduceAdapter);
        // Images are added after the adapter is set, so the notifyDataSetChanged call below is
        // what makes them appear. They show in the order they are added.
        introduceAdapter.getItems().add(R.mipmap.publish_guide1);
        introduceAdapter.getItems().add(R.mipmap.publish_guide2);
        introduceAdapter.getItems().add(R.mipmap.publish_guide3);
        introduceAdapter.getItems().add(R.mipmap.publish_guide4);
        introduceAdapter.getItems().add(R.mipmap.publish_guide6);
        introduceAdapter.notifyDataSetChanged();
    }

    private void initActionBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        Drawable backDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        // Loading a color resource as a drawable yields a flat color fill for the bar background.
        Drawable drawable = getResources().getDrawable(R.color.app_color);
        ColorStateList textColor = getResources().getColorStateList(R.color.white);

        appBarFragment.getBuilder()
                .setTitle(getString(R.string.introduce))
                .setTitleColor(textColor)
                .setBackVisible(true)
                .setBackImage(backDrawable)
                .setBackground(drawable)
                .apply();
    }
}
