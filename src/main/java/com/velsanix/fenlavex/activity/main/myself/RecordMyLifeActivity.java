/*
 * Shows a life-record feed under a header with a background image and an avatar. onCreate binds
 * the views, sets up a vertical list and loads one fixed image URL into both header images, then
 * fills the adapter with three models built in code. Only the back image gets a click listener,
 * and it closes the screen.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.RecordMyLifeAdapter;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.RecordMyLifeModel;

import unnamed.DateUtils;
import unnamed.ImageLoader;

/**
 * @dec 记录我的生活
 */
public class RecordMyLifeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.head_bg_img)
    ImageView head_bg_img;

    @BindView(R.id.head_img)
    ImageView head_img;

    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.motto)
    TextView motto;

    private RecordMyLifeAdapter adapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, RecordMyLifeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_my_life);
        ButterKnife.bind(this);
        initViews();
        // Must follow initViews, because the adapter it fills is created there.
        addSampleItems();
        setBackListener();
    }

    /**
     * The three models differ in view_type (1, 2, 0) and in which fields are set: the first
     * carries four image URLs, the second has none, and the third carries the web title, image and
     * link fields.
     */
    private void addSampleItems() {
        RecordMyLifeModel model = new RecordMyLifeModel();
        model.id = "1";
        model.liked_num = 13;
        model.comment_num = 2203;
        model.content = "阿达大厦股份动环监控三";
        model.head_img = "http://img1.imgtn.bdimg.com/it/u=3087432083,366894314&fm=26&gp=0.jpg";
        model.time = DateUtils.now();
        model.userName = "美美哒";
        model.view_type = 1;
        // Adds to imgUrls without creating the list, so it relies on RecordMyLifeModel providing a
        // non-null list.
        model.imgUrls.add("http://img2.imgtn.bdimg.com/it/u=1682686082,380056728&fm=26&gp=0.jpg");
        model.imgUrls.add("http://img2.imgtn.bdimg.com/it/u=2347583043,2264963121&fm=26&gp=0.jpg");
        model.imgUrls.add("http://img2.imgtn.bdimg.com/it/u=2607318772,3269367896&fm=26&gp=0.jpg");
        model.imgUrls.add("http://img2.imgtn.bdimg.com/it/u=2933760192,526571840&fm=26&gp=0.jpg");
        adapter.getModels().add(model);
        adapter.notifyDataSetChanged();

        RecordMyLifeModel model2 = new RecordMyLifeModel();
        model2.id = "1";
        model2.liked_num = 895;
        model2.comment_num = 15625;
        model2.content = "官方就够了坏";
        model2.head_img = "http://img2.imgtn.bdimg.com/it/u=564062719,2749225549&fm=26&gp=0.jpg";
        model2.time = DateUtils.now();
        model2.userName = "美美哒";
        model2.view_type = 2;
        adapter.getModels().add(model2);
        adapter.notifyDataSetChanged();

        RecordMyLifeModel model3 = new RecordMyLifeModel();
        model3.id = "1";
        model3.liked_num = 895;
        model3.comment_num = 15625;
        model3.content = "官方就够了坏";
        model3.head_img = "http://img3.imgtn.bdimg.com/it/u=2110963888,887379731&fm=26&gp=0.jpg";
        model3.time = DateUtils.now();
        model3.userName = "阿尔法";
        model3.view_type = 0;
        model3.webImgUrl = "http://img3.imgtn.bdimg.com/it/u=3925139789,2506843466&fm=26&gp=0.jpg";
        model3.webtitle = "就开发就得司空见惯会更好";
        model3.webUrl = "www.baidu.com";

        adapter.getModels().add(model3);
        adapter.notifyDataSetChanged();
    }

    private void setBackListener() {
        back_img.setOnClickListener(this);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));

        adapter = new RecordMyLifeAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // The same URL is used for both the header background and the avatar.
        ImageLoader.loadUrlPlain(this, "http://img4.imgtn.bdimg.com/it/u=1364653222,874162548&fm=26&gp=0.jpg", head_bg_img);
        ImageLoader.loadUrlPlain(this, "http://img4.imgtn.bdimg.com/it/u=1364653222,874162548&fm=26&gp=0.jpg", head_img);
    }

    @Override
    public void onClick(View v) {
        // Only back_img is registered with this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
