/*
 * Lists common questions loaded by QuestionListPresenter, with this activity as its callback.
 * onCreate sets up the list and adapter, then asks the presenter to load. The presenter reports
 * back through onLoaded or onError. On the not-logged-in error text, onError opens login and
 * closes this screen.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.adapter.CommonQuesAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.QuestionModel;

import java.util.List;

import unnamed.QuestionListCallback;
import unnamed.QuestionListPresenter;

public class CommonQuesActivity extends BaseActivity implements AppBarFragment.AppBarCallback,QuestionListCallback {
    private AppBarFragment appBarFragment;

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    private CommonQuesAdapter adapter;
    private QuestionListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_ques);
        ButterKnife.bind(this);
        initAppBar();
        // The presenter is created early, but loadQuestions runs only after setAdapter, so
        // onLoaded always finds an adapter.
        presenter = new QuestionListPresenter(this,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.addItemDecoration(new SpaceItemDecoration
                (getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration5dp)));
        adapter = new CommonQuesAdapter(this);
        mRecycleView.setAdapter(adapter);
        presenter.loadQuestions();

    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appbar) {
        // 配置自定义appbar
        Drawable backDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable backGround = getResources().getDrawable(R.color.app_color);
        ColorStateList textColor = getResources().getColorStateList(R.color.white);
        appbar.getBuilder()
                .setTitle("常见问题")
                .setTitleColor(textColor)
                .setBackVisible(true)
                .setBackImage(backDrawable)
                .setBackground(backGround)
                .apply();
    }

    @Override
    public void onLoaded(List<QuestionModel> questions) {
        // A null list leaves the screen unchanged. Results are appended to the adapter's list
        // rather than replacing what is shown.
        if(questions != null){
            adapter.getQuestions().addAll(questions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMsg) {
        showMessage(errorMsg);

        // This is an exact string match. Any other error only shows the message and keeps the
        // screen open.
        if("用户未登录".equals(errorMsg)){
            LoginActivity.start(this);
            finish();
        }
    }
}
