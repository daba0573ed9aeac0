/*
 * Shows a shop list with one hard-coded entry and opens a web page when the entry is tapped.
 * launch stores a url in the intent. onCreate binds views, attaches the app bar and then builds
 * the list, whose only model is added by addShopItem. A tap reads the stored url back from the
 * intent and passes it, with the tapped model's name as the title, to WebActivity. The app bar is
 * styled in onAppBarCreated, which the app bar fragment calls once setCallback has registered this
 * activity.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ShoppingMallAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.ShoppingMallModel;

/**
 * <p>商城首页
 */

public class ShoppingMallActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;
    private ShoppingMallAdapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * The url extra is the address the click handler opens; the click handler never reads the
     * model's own url field.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, ShoppingMallActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        // Must run after setContentView and before initRecyclerView, since mRecyclerView stays
        // null until binding fills it.
        ButterKnife.bind(this);
        initAppBar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The gap between items is in pixels, read from a dimension resource so it follows screen
        // density.
        int space = getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        adapter = new ShoppingMallAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShoppingMallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ShoppingMallModel model) {
                // Read from the launch intent at click time, so every item opens the same address,
                // titled with the tapped model's name.
                String url=getIntent().getStringExtra("url");
                WebActivity.launch(ShoppingMallActivity.this, model.name, url);
            }
        });
        addShopItem();
    }

    private void addShopItem() {
        ShoppingMallModel model = new ShoppingMallModel();
        model.id = "1";
        model.imgUrlId = R.mipmap.banner_zyny;
        model.name = "示例商城";
        model.url = "http://shop.example/index.html";
        // Adding straight to the adapter's backing list does not refresh the view, so
        // notifyDataSetChanged is needed for the row to appear.
        adapter.getModels().add(model);
        adapter.notifyDataSetChanged();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable dw = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable backgroundColor = getResources().getDrawable(R.color.app_color);
        ColorStateList contentCor = getResources().getColorStateList(R.color.white);
        // The title and back arrow are drawn white on the app colour background, taken from the
        // resources loaded just above.
        fragment.getBuilder().setTitle(getString(R.string.shopping_home)).setTitleColor(contentCor).setBackVisible(true).setBackImage(dw).setBackground(backgroundColor).apply();
        fragment.showMessageFragment(true);
    }
}
