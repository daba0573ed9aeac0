/*
 * Lets the user pick a category and sub-category before publishing either a demand or a skill,
 * then opens the matching detail screen. The publish type comes from the intent, the tab strip and
 * four-column grid start out empty, and the presenter is asked for the category tree. Its answer
 * arrives in onLoaded, which fills the tabs, preselects the first tab and its first sub-category,
 * and only then attaches the click listeners. Tab taps swap the grid's contents, and both tab and
 * grid taps update selectedSubCategory. The publish button hands that value to the detail screen
 * chosen by publishType.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.DemandAdapter;
import com.velsanix.fenlavex.adapter.PublishTabListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.GridSpacingItemDecoration;
import com.fenlavex.network.entity.model.MessageCategoryModel;
import com.fenlavex.network.entity.model.SubMessageCategoryModel;
import com.fenlavex.network.entity.request.GetMessageCategoryListRequest;

import java.util.List;

import unnamed.MessageCategoryCallback;
import unnamed.MessageCategoryPresenter;

public class PublishDemandActivity extends BaseActivity implements View.OnClickListener,
        AppBarFragment.AppBarCallback, MessageCategoryCallback{
    @BindView(R.id.tab_recyclerView)
    RecyclerView tab_recyclerView;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.publish_btn)
    Button publish_btn;

    private AppBarFragment appBarFragment;
    private PublishTabListAdapter tabAdapter;
    private DemandAdapter demandAdapter;

    /**
     * Created in onCreate with this activity as both context and callback, so results come back
     * through onLoaded and onError.
     */
    private MessageCategoryPresenter presenter;

    // 当前的发布类型 1：有求  其他：技能
    private int publishType = 0;

    /**
     * The sub-category handed to the detail screen. It stays null until a category list with at
     * least one sub-category arrives, and it goes back to null when a tab without sub-categories
     * is tapped.
     */
    SubMessageCategoryModel selectedSubCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_demand);
        ButterKnife.bind(this);
        initActionBar();
        readPublishType();
        initLists();

        // 请求分类菜单
        presenter = new MessageCategoryPresenter(this, this);
        requestCategories();
    }

    private void readPublishType() {
        // A missing extra leaves 0, which the title and onClick treat as the skill path, since
        // only 1 means demand.
        publishType = getIntent().getIntExtra("PUBLISH_TYPE_DATA", 0);
    }

    private void requestCategories() {
        GetMessageCategoryListRequest request = new GetMessageCategoryListRequest();
        request.messageCategoryId = "";
        presenter.loadMessageCategories(request);
    }

    /**
     * Callers pass 1 for the demand flow; any other value opens the skill flow.
     */
    public static void start(Context context, int publishType){
        Intent starter = new Intent(context, PublishDemandActivity.class);
        starter.putExtra("PUBLISH_TYPE_DATA", publishType);
        context.startActivity(starter);
    }
    /**
     * Runs from onLoaded, so until categories arrive, neither the publish button nor tab or grid
     * taps react.
     */
    private void bindListeners(){
        publish_btn.setOnClickListener(this);
        tabAdapter.setOnTabClickListener(new PublishTabListAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position, MessageCategoryModel item) {
                demandAdapter.getCategories().clear();
                // Replaces the grid with the tapped tab's sub-categories. selectedSubCategory
                // moves to the first of them, or null when the tab has none.
                demandAdapter.getCategories().addAll(tabAdapter.getCategories().get(position).subMessageCategoryList);
                demandAdapter.notifyDataSetChanged();
                if (!tabAdapter.getCategories().get(position).subMessageCategoryList.isEmpty()) {
                    // The old index belongs to the previous tab's list.
                    demandAdapter.selectedPosition = 0;
                    demandAdapter.selectPosition(0);
                    selectedSubCategory = tabAdapter.getCategories().get(position).subMessageCategoryList.get(0);
                } else {
                    selectedSubCategory = null;
                }
            }
        });

        // A grid tap only records the choice; highlighting the tapped item is left to the adapter.
        demandAdapter.setOnCategoryClickListener(new DemandAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(SubMessageCategoryModel category) {
                selectedSubCategory = category;
            }
        });
    }

    private void initActionBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        // The title reads publishType, so the demand wording shows only when the intent carried 1.
        appBarFragment.getBuilder().setTitle(publishType == 1 ? "发布有求" : "发布技能")
                .setBackVisible(true)
                .apply();
        appBarFragment.showMessageFragment(true);
    }


    private void initLists() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Tabs run in one horizontal row above the grid.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tab_recyclerView.setLayoutManager(layoutManager);

        tabAdapter = new PublishTabListAdapter(this);
        tab_recyclerView.setAdapter(tabAdapter);

        // The span count given to the decoration matches the grid's four columns, so the spacing
        // is worked out per column; change both together.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager2);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2), 4
        ));

        demandAdapter = new DemandAdapter(this);
        mRecyclerView.setAdapter(demandAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The switch handles only the publish button, the one view this activity registers
            // itself on.
            case R.id.publish_btn:
                // With no sub-category to pick (a tab without any), nothing is opened.
                if (selectedSubCategory == null) {
                    break;
                }
                if (publishType == 1) {// 发布有求
                    PublicDemandDetailActivity.start(this,selectedSubCategory);
                }else {// 发布技能
                    PublishSkillDetailActivity.start(this,selectedSubCategory);
                }
                break;
        }
    }

    /**
     * Items are appended to whatever the tab adapter already holds; they do not replace it.
     * Example: a list of three categories whose first has two sub-categories selects tab 0, fills
     * the grid with those two and preselects the first. An empty list leaves both lists empty and
     * selectedSubCategory null.
     */
    @Override
    public void onLoaded(List<MessageCategoryModel> items) {
            tabAdapter.getCategories().addAll(items);
            tabAdapter.notifyDataSetChanged();
            if (!tabAdapter.getCategories().isEmpty()) {
            tabAdapter.selectItem(0);

            // Fills the grid only when there is at least one category; the preselection below
            // only when its sub-list is not empty.
            demandAdapter.getCategories().addAll(tabAdapter.getCategories().get(0).subMessageCategoryList);
            demandAdapter.notifyDataSetChanged();
            if (!tabAdapter.getCategories().get(0).subMessageCategoryList.isEmpty()) {
            demandAdapter.selectPosition(0);

            selectedSubCategory = tabAdapter.getCategories().get(0).subMessageCategoryList.get(0);
            }
            }

        // Listeners are attached even for an empty result, so the publish button then responds but
        // opens nothing.
        bindListeners();
    }

    @Override
    public void onError(String message) {
            // An error only surfaces a message; the lists stay as they were and no listeners are
            // attached.
            showError(message);
    }
}
