/*
 * Shows the detail of one help entry. start() puts a HelpModel into the Intent; onCreate binds the
 * views and prepares a vertical list. loadHelpData then reads the model back, asks
 * HelpListPresenter for the entries addressed to that user, and right away fills the header
 * (background, avatar, name, real name, address) from the passed model. Results arrive through
 * HelpListCallback: onLoaded appends them to the adapter, and onError shows a toast. The back
 * image closes the screen, and the submit button opens a chat with the model's user name.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.ChatEaseUiActivity;
import com.velsanix.fenlavex.adapter.HelpDetailAdapter;
import com.velsanix.fenlavex.base.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.FullyLinearLayoutManager;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.HelpModel;
import com.fenlavex.network.entity.request.HelpMeRequest;

import java.util.List;

import unnamed.HelpListCallback;
import unnamed.HelpListPresenter;
import unnamed.ImageLoader;
import unnamed.CommonUtils;

/**
 * 悬赏求助详情界面
 */

public class HelpDetailActivity extends BaseActivity implements View.OnClickListener,HelpListCallback{

    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;//悬赏详情列表
    @BindView(R.id.img_bg) ImageView img_bg;//背景图
    @BindView(R.id.back_img) ImageView back_img;
    @BindView(R.id.beizhu) ImageView beizhu;
    @BindView(R.id.name) TextView name;//帮我人姓名
    @BindView(R.id.content) TextView content;
    @BindView(R.id.real_name) TextView real_name;//求助/通知姓名
    @BindView(R.id.address) TextView address;//帮我人地址
    @BindView(R.id.head_img) CircleImageView head_img;//帮我人头像
    @BindView(R.id.submit_btn) Button submit_btn;

    /**
     * Entry read from "HELP_DETAIL_DATA"; it supplies the request fields, the header text and the
     * chat user name.
     */
    private HelpModel helpModel;

    private HelpListPresenter presenter;

    private HelpDetailAdapter adapter;
    
    /**
     * The key must match the one loadHelpData passes to getSerializableExtra.
     */
    public static void start(Context context, HelpModel helpModel){
        Intent intent = new Intent(context,HelpDetailActivity.class);
        intent.putExtra("HELP_DETAIL_DATA",helpModel);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        ButterKnife.bind(this);
        // initRecyclerView runs before loadHelpData, so the adapter already exists when the
        // presenter answers.
        initRecyclerView();
        loadHelpData();
        bindListeners();
    }

    private void bindListeners() {
        back_img.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    private void loadHelpData() {
        helpModel = (HelpModel) getIntent().getSerializableExtra("HELP_DETAIL_DATA");
        // The presenter receives the application context rather than this activity.
        presenter = new HelpListPresenter(this,getApplicationContext());
        // The request names the passed user by both id and user name.
        HelpMeRequest request = new HelpMeRequest();
        request.receiveId = helpModel.userId;
        request.receiveUserName = helpModel.userName;
        presenter.loadHelpMe(request);

        // The same userImage URL is loaded twice: plain into the background image, and as an
        // avatar into the circular head image.
        ImageLoader.loadUrlPlain(this,helpModel.userImage,img_bg);

        ImageLoader.loadAvatar(this,helpModel.userImage,head_img);
        name.setText(CommonUtils.emptyToDash(helpModel.userName));
        real_name.setText(CommonUtils.emptyToDash(helpModel.userRealName));
        address.setText(CommonUtils.emptyToDash(helpModel.userAddress));

    }

    private void initRecyclerView() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Item spacing comes from the recyclerView_item_decoration2 dimension, converted to
        // pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new HelpDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * New entries are appended, not swapped in, so each delivery adds to the items already shown.
     * Once onDestroy has cleared the adapter, results are ignored.
     */
    @Override
    public void onLoaded(List<HelpModel> entities) {
        if (adapter == null) {
            return;
        }
        adapter.getItems().addAll(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                ChatEaseUiActivity.start(this,helpModel.userName);
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * After the references are cleared, a late presenter callback takes the null-adapter early
     * return in onLoaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
        helpModel = null;
        presenter = null;
    }
}
