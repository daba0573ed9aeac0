/*
 * Shows the detail of one find-list message. start() puts a HomeFindMessagesModel into the
 * launching Intent; onCreate binds the views, sets up the app bar and asks DemandMessagePresenter
 * for the detail using that message's user id and message id. The presenter answers through
 * DemandDetailCallback: onLoaded stores the detail, adds the map fragment and fills the countdown,
 * avatar, name, verification, occupation, reward and introduction views, while onError shows a
 * toast. Both the message text and the submit button open a chat with the user name taken from the
 * Intent model, not from the loaded detail.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.ChatEaseUiActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.fenlavex.network.entity.model.DemandMessageDetailModel;
import com.fenlavex.network.entity.model.HomeFindMessagesModel;
import com.fenlavex.network.entity.request.GetReceiveInfoAndPushListRequest;

import unnamed.DemandDetailCallback;
import unnamed.DemandMessagePresenter;
import unnamed.ImageLoader;
import unnamed.CommonUtils;

/**
 *  发现详情界面
 */

public class FindDetailActivity extends BaseActivity implements View.OnClickListener,
        AppBarFragment.AppBarCallback,DemandDetailCallback{

    @BindView(R.id.img_bg) ImageView img_bg;
    @BindView(R.id.head_img) ImageView head_img;
    @BindView(R.id.name) TextView nameTv;
    @BindView(R.id.is_authentication) TextView is_authenticationTv;
    @BindView(R.id.occupation) TextView occupationTv;
    @BindView(R.id.remainder_time) TextView remainder_time;
    @BindView(R.id.reward_money) TextView reward_moneyTv;
    @BindView(R.id.introduction) TextView introduction;
    @BindView(R.id.fragment_map) FrameLayout fragment_map;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.submit_btn) Button submit_btn;

    private AppBarFragment appBar;

    /**
     * Model read from the "FINDDETAIL_DATA" extra; it supplies the ids for the detail request and
     * the user name for the chat screen.
     */
    private HomeFindMessagesModel messageModel;

    private DemandMessagePresenter presenter;

    /**
     * Last detail delivered to onLoaded; it is null before the presenter answers and after
     * onDestroy.
     */
    private DemandMessageDetailModel detailModel;

    /**
     * The key string must match the one loadDetailData passes to getSerializableExtra, or the
     * screen gets no model.
     */
    public static void start(Context context, HomeFindMessagesModel messageModel){
        Intent intent = new Intent(context, FindDetailActivity.class);
        intent.putExtra("FINDDETAIL_DATA", messageModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_detail);
        // ButterKnife.bind fills the @BindView fields, which the listeners and the presenter
        // callbacks write to, so it has to run first.
        ButterKnife.bind(this);
        initAppBar();
        loadDetailData();
        setClickListeners();
    }

    /**
     * Precondition: the Intent must carry the model, because its userId and messageId are read
     * without a null check.
     */
    private void loadDetailData() {
        messageModel = (HomeFindMessagesModel) getIntent().getSerializableExtra("FINDDETAIL_DATA");
        presenter = new DemandMessagePresenter(this,this);
        GetReceiveInfoAndPushListRequest request = new GetReceiveInfoAndPushListRequest();
        request.receiveUserId = messageModel.userId;
        request.receiveMsgId = messageModel.messageId;
        presenter.loadDemandMessages(request);
    }

    /**
     * Adds a new MapFragment into the fragment_map container; it runs from onLoaded, so
     * detailModel is already set and getDetail returns it when the fragment is created.
     */
    private void addMapFragment() {
        MapFragment mapFragment = new MapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_map, mapFragment).commit();
    }

    private void setClickListeners() {
        message.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                ChatEaseUiActivity.start(this,messageModel.userName);
                break;
            case R.id.message:
                ChatEaseUiActivity.start(this,messageModel.userName);
                break;
        }
    }

    /**
     * The detail is stored before the map fragment is added, so the fragment can reach it through
     * getDetail.
     */
    @Override
    public void onLoaded(DemandMessageDetailModel detailModel) {
        this.detailModel = detailModel;
        addMapFragment();

        // The text depends on the sign of days. A negative count shows the expired label. Zero or
        // more becomes HTML with the number coloured: for example, days = 3 gives "悬赏剩余<font
        // …>3</font>天", which Html.fromHtml renders as styled text.
        String remaind = null;//剩余时间
        if(detailModel.days < 0){
            remaind = "已过期";
        }else if(detailModel.days >= 0){
            remaind = "悬赏剩余<font color='#488de4'>"+detailModel.days+"</font>天";
        }
        remainder_time.setText(Html.fromHtml(remaind));

        ImageLoader.loadAvatar(this,detailModel.userImage,head_img);
        nameTv.setText(CommonUtils.emptyToDash(detailModel.userName));

        // A non-empty ID number shows the verified label; a null or empty one shows the unverified
        // label.
        if(!TextUtils.isEmpty(detailModel.userIdNum)){
            is_authenticationTv.setText("已实名认证");
        }else{
            is_authenticationTv.setText("未实名认证");
        }

        occupationTv.setText(CommonUtils.emptyToDash(detailModel.logoName));
        // The price is joined into the text as it is, so a price of 50 shows as "赏50 元".
        reward_moneyTv.setText("赏"+detailModel.price+" 元");
        introduction.setText(CommonUtils.emptyToDash(detailModel.messageContent));

    }
    @Override
    public void onError(String msg) {
        showToast(msg);
    }



    /**
     * Returns the last loaded detail, or null until onLoaded has run and again after onDestroy.
     */
    public DemandMessageDetailModel getDetail() {
        return detailModel;
    }

    private void initAppBar() {
        appBar = AppBarFragment.attach(this);
        appBar.setCallback(this);
    }

    /**
     * Called back from the AppBarFragment that initAppBar attached. It sets the title, the white
     * title colour, the back icon and the app-colour background in one builder chain, then shows
     * the message fragment.
     */
    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        Drawable backDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bgDrawable = getResources().getDrawable(R.color.app_color);
        ColorStateList textColor = getResources().getColorStateList(R.color.white);
        appBarFragment.getBuilder().setTitle("发现详情")
                .setTitleColor(textColor)
                .setBackVisible(true)
                .setBackImage(backDrawable)
                .setBackground(bgDrawable)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageModel = null;
        presenter = null;
        detailModel = null;
    }


}
