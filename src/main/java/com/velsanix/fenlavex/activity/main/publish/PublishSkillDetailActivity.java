/*
 * Collects a price, a description and at least one checked option for a chosen sub-category, and
 * submits them as a skill listing. The sub-category arrives as a serialized intent extra; its id
 * is used to request the option list, whose first entry names the group and fills a three-column
 * grid. The publish click checks the inputs in order, joins the checked option ids, adds the user
 * id and name from stored preferences and passes the request to the presenter with the button
 * disabled. The presenter answers through onMessage, which re-enables the button, or through
 * onWarning, which also broadcasts a refresh and closes the screen.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.DemandDetailAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.FullyGridLayoutManager;
import com.velsanix.fenlavex.views.GridSpacingItemDecoration;
import com.fenlavex.network.entity.model.PublicSubCategoryDetailModel;
import com.fenlavex.network.entity.model.SubMessageCategoryModel;
import com.fenlavex.network.entity.request.GetCategoryAttrRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgRequest;
import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.EventTracker;
import unnamed.PreferenceStore;
import unnamed.PublicSubCategoryCallback;
import unnamed.ReceiveMsgPresenter;
import unnamed.ToastUtil;

/**
 * Description: 发布技能描述页面
 */
public class PublishSkillDetailActivity extends BaseActivity implements AppBarFragment.AppBarCallback, PublicSubCategoryCallback {
    @BindView(R.id.type_name)
    TextView type_name;
    @BindView(R.id.category_name)
    TextView category_name;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.demand_introduce)
    EditText demand_introduce;
    @BindView(R.id.et_money_each_hour)
    EditText et_money_each_hour;
    @BindView(R.id.publish_btn)
    Button publish_btn;

    private AppBarFragment appBarFragment;
    private DemandDetailAdapter detailAdapter;
    /**
     * Read once from the intent in onCreate. Both the attribute request and the submit use its id,
     * so it must be present in the extra.
     */
    private SubMessageCategoryModel selectedCategory;

    private ReceiveMsgPresenter presenter;

    // 价格
    private String price;
    // 技能描述
    private String skillDescription;
    // 二级分类id
    private String categoryIds;

    /**
     * Each failed check shows a message and returns before anything is sent. Price, then
     * description, then the option choice are therefore reported one at a time.
     */
    @OnClick(R.id.publish_btn)
    void onClickPublish() {
        price = et_money_each_hour.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入您的服务报价");
            return;
        }
        skillDescription = demand_introduce.getText().toString().trim();
        if (TextUtils.isEmpty(skillDescription)) {
            showToast("技能说明不能为空");
            return;
        }
        // Only checked options count. Example: checked ids 12 and 40 build "12,40," here, and
        // removing the last character below gives "12,40".
        StringBuilder sbIds = new StringBuilder();
        for (int i = 0; i < detailAdapter.getItems().size(); i++) {
            PublicSubCategoryDetailModel response = detailAdapter.getItems().get(i);
            if (response.checked) {
                sbIds.append(response.messageCategoryId).append(",");
            }
        }
        // An empty builder means no option was checked. This check must stay before the
        // trailing-comma removal, which needs at least one character.
        if(sbIds.length() <= 0){
            ToastUtil.show(PublishSkillDetailActivity.this, "必应菜单必须选择一项");
            return;
        }
        categoryIds = sbIds.deleteCharAt(sbIds.length() - 1).toString();
        submitPublish();
    }

    private void submitPublish() {
        UserPublishReceiveMsgRequest request = new UserPublishReceiveMsgRequest();
        // Both user fields come from the stored preferences and are null when nothing was stored
        // under those keys.
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        request.price = price;
        request.messageContent = skillDescription;
        request.messageCategoryId = selectedCategory.messageCategoryId;
        // The sub-category's name doubles as the listing title.
        request.messageTitle = selectedCategory.messageCategoryName;
        request.messageCategoryIds = categoryIds;
        presenter.cancelReceiveMsg(request);
        // The button stays disabled until onMessage or onWarning re-enables it, which blocks
        // repeat submits while the request is pending.
        publish_btn.setEnabled(false);
    }

    /**
     * The model is put in as a Serializable extra and read back under the same key in
     * readCategoryFromIntent.
     */
    public static void start(Context context, SubMessageCategoryModel categoryModel){
        Intent starter = new Intent(context, PublishSkillDetailActivity.class);
        starter.putExtra("PUBLISHSKILLDETAIL_DATA", categoryModel);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_skill_detail);
        ButterKnife.bind(this);
        initActionBar();
        presenter = new ReceiveMsgPresenter(this, this);
        // Must come after binding, since it writes to type_name, and before requestCategoryAttrs,
        // which reads selectedCategory.
        readCategoryFromIntent();
        initViews();

        // 请求描述及是否必选选项
        requestCategoryAttrs();
    }

    /**
     * 获取服务说明分类
     */
    private void requestCategoryAttrs() {
        GetCategoryAttrRequest request = new GetCategoryAttrRequest();
        request.messageCategoryId = selectedCategory.messageCategoryId;
        request.pushUserId = "";
        presenter.loadCategoryAttr(request);
    }


    private void readCategoryFromIntent() {
        selectedCategory = (SubMessageCategoryModel)getIntent().getSerializableExtra("PUBLISHSKILLDETAIL_DATA");
        type_name.setText(CommonUtils.emptyToDash(selectedCategory.messageCategoryName));
    }

    private void initViews() {
        CommonUtils.setNoSpecialCharFilter(demand_introduce);
        
        // The decoration's span count of three matches the grid's columns; change them together.
        final FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2), 3
        ));

        detailAdapter = new DemandDetailAdapter(this);
        mRecyclerView.setAdapter(detailAdapter);

        detailAdapter.setOnItemClickListener(new DemandDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PublicSubCategoryDetailModel response) {
                // The listener only logs the tapped option; onClickPublish reads each item's
                // checked flag at submit time instead.
                EventTracker.log("PublishSkillDetailActiv", "选择的是：" + response.messageCategoryName);
            }
        });
    }

    private void initActionBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        Drawable backDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable drawable = getResources().getDrawable(R.color.app_color);
        ColorStateList textColor = getResources().getColorStateList(R.color.white);

        appBarFragment.getBuilder()
                .setTitle(getString(R.string.publish_skill))
                .setTitleColor(textColor)
                .setBackVisible(true)
                .setBackImage(backDrawable)
                .setBackground(drawable)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    @Override
    public void onLoaded(List<PublicSubCategoryDetailResponse> list) {
        // Only the first entry of the response is used, so the list must hold at least one. Its
        // sub-list replaces whatever options were shown before.
        category_name.setText(CommonUtils.emptyToDash(list.get(0).messageCategoryName));

        detailAdapter.getItems().clear();
        detailAdapter.getItems().addAll(list.get(0).subMessageCategoryList);
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onMessage(String message) {
        // fail
        publish_btn.setEnabled(true);
        // Re-enabling lets the user correct the input and submit again; the screen stays open.
        showToast(message);
    }

    @Override
    public void onWarning(String message) {
        // success
        publish_btn.setEnabled(true);
        showToast(message);
        // 发送广播通知页面刷新
        sendBroadcast(new Intent("com.velsanix.mob.PUBLISHSKILL_NOFITY"));
        // Closing after the broadcast returns the user to the previous screen once the listing has
        // been sent.
        finish();
    }
}
