/*
 * Shows the detail of one demand message, passed in by start as a serializable MyDemandModel.
 * loadDetail reads that model and hides the publish button for statuses 0 and 1. It then asks
 * DemandMessagePresenter for the detail, using the stored userId and the model's receiveMessageId.
 * The presenter answers through onLoaded, which fills the header, the text fields, the optional
 * video cover and the optional image grid, or through onError, which only shows the message. The
 * video views start hidden and appear only when onLoaded finds both a cover and a video URL.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ImgListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.recordvideo.VideoPreviewActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velsanix.fenlavex.views.GridSpacingItemDecoration;
import com.fenlavex.network.entity.model.DemandMessageDetailModel;
import com.fenlavex.network.entity.model.MyDemandModel;
import com.fenlavex.network.entity.request.GetReceiveInfoAndPushListRequest;

import unnamed.CommonUtils;
import unnamed.DemandDetailCallback;
import unnamed.DemandMessagePresenter;
import unnamed.ImageLoader;
import unnamed.PreferenceStore;

public class DemandMessageDetailActivity extends BaseActivity implements AppBarFragment.AppBarCallback,DemandDetailCallback {
    @BindView(R.id.head_img)
    CircleImageView head_img;//头像
    @BindView(R.id.user_name)
    TextView user_name;//用户昵称

    @BindView(R.id.service_num)
    TextView service_num;//服务应答数
    @BindView(R.id.service_type)
    TextView service_type;//服务类型
    @BindView(R.id.start_time)
    TextView start_time;//开始时间
    @BindView(R.id.remainder_time)
    TextView remainder_time;//剩余天数

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.iv_video_image)
    ImageView iv_video_image;//播放视频页面
    @BindView(R.id.iv_play)
    ImageView iv_play;//播放按钮

    @BindView(R.id.img_recycle_view)
    RecyclerView img_recycle_view;
    @BindView(R.id.publish_btn)
    Button publish_btn;
    @BindView(R.id.video_ll)
    LinearLayout video_ll;

    @BindView(R.id.img_ll)
    LinearLayout img_ll;

    private AppBarFragment appBarFragment;
    private DemandMessagePresenter presenter;

    /**
     * Read back from the DEMANDMESSAGEDETAIL_DATA extra in loadDetail.
     */
    private MyDemandModel demandModel;
    private ImgListAdapter imgAdapter;

    /**
     * The model must be Serializable for putExtra, and it travels under the same key that
     * loadDetail reads.
     */
    public static void start(Activity activity, MyDemandModel demandModel){
        Intent i = new Intent(activity, DemandMessageDetailActivity.class);
        i.putExtra("DEMANDMESSAGEDETAIL_DATA",demandModel);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_message_detail);
        ButterKnife.bind(this);
        initAppBar();
        loadDetail();
    }

    private void loadDetail() {
        // The video views are hidden up front, so they stay hidden unless onLoaded finds a video.
        iv_play.setVisibility(View.GONE);
        iv_video_image.setVisibility(View.GONE);
        presenter = new DemandMessagePresenter(this,this);
        demandModel = (MyDemandModel)getIntent().getSerializableExtra("DEMANDMESSAGEDETAIL_DATA");
        // Only status "0" or "1" hides the publish button; an empty or any other status leaves the
        // layout's visibility unchanged.
        if(!TextUtils.isEmpty(demandModel.status)) {
            switch (demandModel.status) {
                case "0":
                    publish_btn.setVisibility(View.GONE);
                    break;
                case "1":
                    publish_btn.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        GetReceiveInfoAndPushListRequest request = new GetReceiveInfoAndPushListRequest();
        // The stored userId identifies the receiving user; it is null when none has been saved.
        request.receiveUserId = PreferenceStore.getInstance().getPreferences().getString("userId",null);
        request.receiveMsgId = demandModel.receiveMessageId;
        presenter.loadDemandMessages(request);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.message_datail))
                .setBackVisible(true)
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    @Override
    public void onLoaded(final DemandMessageDetailModel detail) {
        //服务多媒体信息
        if(!TextUtils.isEmpty(detail.messageImages) && !TextUtils.isEmpty(detail.videoUrl)){
            // The video block needs both fields, with messageImages serving as the cover and
            // videoUrl as the clip to play. If either is empty, the whole video_ll is hidden.
            ImageLoader.loadUrl(this,detail.messageImages,iv_video_image);
            video_ll.setVisibility(View.VISIBLE);
            iv_play.setVisibility(View.VISIBLE);
            iv_video_image.setVisibility(View.VISIBLE);
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // detail is final so that this listener can still read videoUrl after onLoaded
                    // returns.
                    VideoPreviewActivity.start(DemandMessageDetailActivity.this,detail.videoUrl);
                }
            });
        }else{
            video_ll.setVisibility(View.GONE);
        }
        //服务基本信息
        ImageLoader.loadAvatar(this,detail.userImage,head_img);
        user_name.setText(CommonUtils.emptyToDash(detail.userName));
        // The responder count is joined to a fixed suffix, so 5 shows as 5 followed by that text.
        service_num.setText(detail.pusedSize+"位服务应邀者");
        service_type.setText(CommonUtils.emptyToDash(detail.logoName));
        start_time.setText(CommonUtils.emptyToDash(detail.startTime));
        // days picks one of three labels. A negative value such as -2 gives the expired text, a
        // positive one such as 3 prints 3 before a suffix, and 0 gives the due-today text.
        if(detail.days<0) {
            remainder_time.setText("已过期");
        }else if(detail.days>0){
            remainder_time.setText(detail.days+"后到期");
        }else{
            remainder_time.setText("今日到期");
        }
        address.setText(CommonUtils.emptyToDash(detail.userAddress));
        content.setText(CommonUtils.emptyToDash(detail.messageContent));

        // The image grid appears only for a non-null, non-empty list. It uses three columns with
        // matching spacing, and tapping a picture opens ImgPreviewActivity with that picture's
        // URL.
        if(detail.messagePicList != null && detail.messagePicList.size() > 0) {
            img_ll.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            img_recycle_view.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2), 3));
            img_recycle_view.setLayoutManager(layoutManager);
            imgAdapter = new ImgListAdapter(this);
            img_recycle_view.setAdapter(imgAdapter);
            // The images are added after the adapter is attached, and a single notify redraws the
            // grid.
            imgAdapter.getImages().addAll(detail.messagePicList);
            imgAdapter.notifyDataSetChanged();
            imgAdapter.setOnImageClickListener(new ImgListAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(String url) {
                    ImgPreviewActivity.start(DemandMessageDetailActivity.this, url);
                }
            });
        }else{
            img_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // An error leaves the views as loadDetail set them and only shows the message.
        showMessage(error);
    }
}
