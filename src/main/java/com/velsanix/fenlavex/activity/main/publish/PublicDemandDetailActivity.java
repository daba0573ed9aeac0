/*
 * Lets a user compose and publish a service demand under the category passed to start(). The form
 * holds a sub-category grid loaded through CategoryPublishPresenter, a price, a date, a gender
 * preference, a description, an optional recorded video and up to nine images. Publishing
 * validates the form and asks the presenter for a charge; the presenter answers through the
 * PublicCategoryCallback methods, and onTip either uploads at once or places a WeChat recharge
 * order that onOrderLoaded hands to the payment SDK. rechargeReceiver resumes on the
 * recharge-success broadcast by calling uploadAttachments, which chains video, thumbnail and image
 * uploads before submitDemand sends the final request. Form values are copied into fields at click
 * time and read later by submitDemand.
 */
package com.velsanix.fenlavex.activity.main.publish;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsabex.pickerview.TimePickerView;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.DemandDetailAdapter;
import com.velsanix.fenlavex.adapter.ImgListDelAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.recordvideo.RecordVideoActivity;
import com.velsanix.fenlavex.views.FullyGridLayoutManager;
import com.velsanix.fenlavex.views.GlideLoader;
import com.velsanix.fenlavex.views.GridSpacingItemDecoration;
import com.fenlavex.network.entity.model.AttachMoneyModel;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.LocationModel;
import com.fenlavex.network.entity.model.PublicSubCategoryDetailModel;
import com.fenlavex.network.entity.model.SubMessageCategoryModel;
import com.fenlavex.network.entity.request.DoWxOrderRequest;
import com.fenlavex.network.entity.request.GetCategoryAttrRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgChargeRequest;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgRequest;
import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryPublishPresenter;
import unnamed.DateUtils;
import unnamed.EventTracker;
import unnamed.FileUtil;
import unnamed.JsonUtils;
import unnamed.PickerDialogs;
import unnamed.PreferenceStore;
import unnamed.PublicCategoryCallback;
import unnamed.ToastUtil;
import unnamed.UploadManager;
import unnamed.CommonUtils;

/**
 * Serves as click listener for its own views, app-bar callback target and presenter callback
 * target, so UI events and server results all arrive on this one instance.
 */
public class PublicDemandDetailActivity extends BaseActivity implements
        View.OnClickListener, AppBarFragment.AppBarCallback, PublicCategoryCallback {
    /**
     * The views below are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_video_image)
    ImageView iv_video_image;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_video_del)
    ImageView iv_video_del;
    @BindView(R.id.add_video)
    ImageView add_video;
    @BindView(R.id.add_image)
    ImageView add_image;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_recycle_view)
    RecyclerView img_recycle_view;
    @BindView(R.id.demand_content)
    EditText demand_content;
    @BindView(R.id.et_money_each_hour)
    EditText et_money_each_hour;
    @BindView(R.id.personal_man)
    RadioButton personal_man;
    @BindView(R.id.date)
    TextView date;
    /**
     * Shows the name from the first loaded attribute entry in onLoaded, while type_nameTv shows
     * the name of the category passed in through start().
     */
    @BindView(R.id.category_name)
    TextView category_name;
    @BindView(R.id.gender_group)
    RadioGroup gender_group;
    @BindView(R.id.check_date)
    ImageView check_date;
    @BindView(R.id.publish_btn)
    Button publish_btn;
    @BindView(R.id.type_name)
    TextView type_nameTv;
    private AppBarFragment appBarFragment;
    /**
     * Created in onCreate with this activity as both context and callback; every server call made
     * here goes through it.
     */
    private CategoryPublishPresenter presenter;
    /**
     * Category read from the intent extra; its id and name feed both the attribute request and the
     * final publish request.
     */
    private SubMessageCategoryModel category;
    private DemandDetailAdapter demandAdapter;
    private ImgListDelAdapter imageAdapter;

    /**
     * Set once a non-empty recorded video comes back; while it is true the add-video button does
     * nothing.
     */
    private boolean videoSelected = false;
    private String videoPath;
    /**
     * Passed to the image selector config as its path list; uploadAttachments branches on its size
     * and uploads its entries.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Keys returned by the multi-image upload, which submitDemand joins into the messagePics
     * field.
     */
    private List<String> uploadedImagePaths = new ArrayList<>();
    /**
     * Upload keys for the video and its thumbnail; they start as empty strings and submitDemand
     * sends whatever they hold.
     */
    private String videoKey = "";
    private String thumbKey = "";
    /**
     * The recorded video file; uploadAttachments checks exists() on it, so deleting the file makes
     * a later publish take a no-video branch.
     */
    private File videoFile;
    /**
     * PNG of a frame taken from the video, written to the cache dir by saveFrameToCache and
     * uploaded as the video picture.
     */
    private File thumbFile;
    /**
     * Form values captured by the publish click before the charge request, then read by
     * submitDemand after the asynchronous charge, payment and upload steps.
     */
    private String appointmentTime;
    private String content;
    private String categoryIds;
    private String genderValue;
    private String priceValue;
    /**
     * Built once in initImageList and reused each time the selector opens.
     */
    private ImageConfig imageConfig;

    /**
     * The category must be Serializable, because initData reads it back with getSerializableExtra
     * under the same key and dereferences it straight away.
     */
    public static void start(Context context, SubMessageCategoryModel category) {
        Intent intent = new Intent(context, PublicDemandDetailActivity.class);
        intent.putExtra("PUBLICDEMANDDETAIL_DATA", category);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_demand_detail);
        ButterKnife.bind(this);

        initActionBar();
        // The presenter must exist before initData runs, because the attribute request goes
        // through it.
        presenter = new CategoryPublishPresenter(this, this);

        // 充值成功后继续上传并发布
        registerReceiver(rechargeReceiver,
                new IntentFilter("com.velsanix.fenlavex.RECHARGE_SUCCESS"));

        // Order matters here: initCategoryGrid checks the default gender before initListeners
        // attaches the gender listener, and initData runs last because its request ends in
        // onLoaded, which fills demandAdapter.
        initCategoryGrid();
        initListeners();
        initData();
    }

    /**
     * Routes the five clickable views to onClick and keeps genderValue in step with the radio
     * group.
     */
    private void initListeners() {
        check_date.setOnClickListener(this);
        add_video.setOnClickListener(this);
        iv_video_del.setOnClickListener(this);
        add_image.setOnClickListener(this);
        publish_btn.setOnClickListener(this);

        gender_group
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Maps the checked button to the value sent as genderNeed: man gives "1",
                        // woman gives "0", and any other id gives "2".
                        switch (checkedId) {
                            case R.id.personal_man:
                                genderValue = "1";
                                break;
                            case R.id.personal_woman:
                                genderValue = "0";
                                break;
                            default:
                                genderValue = "2";
                                break;
                        }
                    }
                });

        CommonUtils.setNoSpecialCharFilter(demand_content);
    }

    /**
     * Sets up the three-column sub-category grid whose items' checked flags the publish handler
     * reads, then sets the default gender and builds the image grid.
     */
    private void initCategoryGrid() {
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(
                this, 3);
        mLayoutManager
                .setOrientation(1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // add divider
        int spacing = getResources()
                .getDimensionPixelSize(
                        R.dimen.recyclerView_item_decoration2);
        mRecyclerView
                .addItemDecoration(new GridSpacingItemDecoration(spacing, 3));
        demandAdapter = new DemandDetailAdapter(this);
        mRecyclerView.setAdapter(demandAdapter);

        demandAdapter
                .setOnItemClickListener(new DemandDetailAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            PublicSubCategoryDetailModel category) {
                        // The click only records a tracking event here; the publish step reads the
                        // checked flag on each adapter item instead.
                        EventTracker.recordStart("PublicDemandDetailActiv", "选择的是：" + category.messageCategoryName);
                    }
                });

        // The gender listener is not attached yet at this point, so checking the button does not
        // reach it, and genderValue is set by hand to the matching "1".
        personal_man.setChecked(true);
        genderValue = "1";
        initImageList();
    }

    /**
     * 初始化9宫格图片
     */
    private void initImageList() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        // add divider
        int space = getResources()
                .getDimensionPixelSize(
                        R.dimen.recyclerView_item_decoration2);
        img_recycle_view
                .addItemDecoration(new GridSpacingItemDecoration(space, 3));
        img_recycle_view.setLayoutManager(layoutManager1);
        imageAdapter = new ImgListDelAdapter(
                this);
        img_recycle_view.setAdapter(imageAdapter);
        imageAdapter.setOnImageDeleteListener(new ImgListDelAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int pos, String path) {
                // Removes the entry by its path value rather than by pos; the size check skips the
                // removal when the list is already empty.
                if (imageAdapter.getImages().size() != 0) {
                    imageAdapter.getImages().remove(path);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });

        // Allows multi-select of up to nine images, with cropping and a camera entry, which
        // matches the nine-image check in onClick before the selector opens.
        imageConfig =
                new ImageConfig.Builder(
                        new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.app_color))
                        .titleBgColor(getResources().getColor(R.color.app_color))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))
                        // 多选
                        .mutiSelect()
                        .crop()
                        // 多选时的最大数量
                        .mutiSelectMaxSize(9)
                        // 已选择的图片路径
                        .pathList(imagePaths)
                        // 保存文件的路径
                        .filePath("/ImageSelector/Pictures")
                        // 显示照相
                        .showCamera()
                        .build();
    }

    /*初始化数据*/
    private void initData() {
        category = (SubMessageCategoryModel) getIntent().getSerializableExtra("PUBLICDEMANDDETAIL_DATA");
        type_nameTv.setText(CommonUtils.emptyToDash(category.messageCategoryName));
        // Pre-fills the date field from DateUtils.getDate(), so publishing works without ever
        // opening the picker.
        date.setText(CommonUtils.emptyToDash(DateUtils.getDate()));
        requestCategoryAttr();
    }

    /**
     * 获取当前分类选择的属性
     */
    private void requestCategoryAttr() {
        GetCategoryAttrRequest request = new GetCategoryAttrRequest();
        // The result arrives asynchronously in onLoaded, which replaces the grid's items.
        request.messageCategoryId = category.messageCategoryId;
        request.pushUserId = "";
        presenter.loadCategoryAttr(request);
    }

    /*
    ActionBar初始化
     */
    private void initActionBar() {
        // The app bar is styled later, in onAppBarCreated, once the fragment calls back.
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable leftIcon = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable topbarBackground = getResources().getDrawable(R.color.app_color);
        ColorStateList rightText = getResources().getColorStateList(R.color.white);

        // Title, colours, back icon and background are all staged on the builder and take effect
        // together in apply().
        fragment.getBuilder()
                .setTitle(getString(R.string.publish_demand))
                .setTitleColor(rightText)
                .setBackVisible(true)
                .setBackImage(leftIcon)
                .setBackground(topbarBackground)
                .apply();
        // Turns on the fragment's message entry in the bar.
        fragment.showMessageFragment(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in the order price, date, content, sub-categories; each failure shows a
            // toast and breaks out of the switch, so nothing is sent and the button stays enabled.
            case R.id.publish_btn:
                priceValue = et_money_each_hour.getText().toString().trim();
                if (TextUtils.isEmpty(priceValue)) {
                    showToast("请输入价格");
                    break;
                }
                // Non-numeric input such as "abc" throws NumberFormatException and gets the same
                // prompt as an empty field; "0" or "-5" parse but fail the positive check below.
                double price;
                try {
                    price = Double.parseDouble(priceValue);
                } catch (NumberFormatException e) {
                    showToast("请输入价格");
                    break;
                }
                if (price <= 0) {
                    ToastUtil.show(this, "服务报价不能小于或等于零");
                    break;
                }
                appointmentTime = date.getText().toString();
                if (TextUtils.isEmpty(appointmentTime)) {
                    showToast("请选择日期");
                    break;
                }
                content = demand_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请描述下您的服务内容");
                    break;
                }

                // Joins the ids of the checked items with commas; with items 3 and 7 checked the
                // builder holds "3,7," and dropping the last char gives "3,7".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < demandAdapter.getItems().size(); i++) {
                    PublicSubCategoryDetailModel category = (PublicSubCategoryDetailModel) demandAdapter.getItems().get(i);
                    if (category.checked) {
                        builder.append(category.messageCategoryId).append(",");
                    }
                }

                // An empty builder means no item is checked, which blocks publishing.
                if (builder.length() > 0) {
                    categoryIds = builder.deleteCharAt(builder.length() - 1)
                            .toString();
                } else {
                    ToastUtil.show(this, "必应菜单必须选择一项");
                    break;
                }
                // Asks the server what this publish costs; the answer returns through onTip, which
                // decides between paying and uploading.
                UserPublishReceiveMsgChargeRequest request = new UserPublishReceiveMsgChargeRequest();
                request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
                presenter.publishReceiveMsgCharge(request);

                // Disabled so a second publish cannot start while the charge, payment and upload
                // chain runs; onMessage and onWarning turn it back on.
                publish_btn.setEnabled(false);
                break;
            case R.id.check_date:
                // The picker returns the chosen day as yyyy-MM-dd text, stored straight into the
                // date view that the publish check reads later.
                PickerDialogs.showTimePicker(this,
                        TimePickerView.Type.YEAR_MONTH_DAY,
                        "yyyy-MM-dd", new PickerDialogs.OnTextSelectListener() {
                            @Override
                            public void onTextSelect(String text) {
                                date.setText(text);
                            }
                        });
                break;
            case R.id.add_video:
                // Ignored while a video is attached; the delete button has to clear it first.
                if (!videoSelected) {
                    // 至少需要 5MB 剩余空间才能录制
                    boolean hasEnoughSpace = CommonUtils
                            .getAvailableStorageSize() >= 5 * 1024 * 1024;

                    // 5 * 1024 * 1024 is 5,242,880 bytes of free storage required before recording
                    // may start.
                    if (hasEnoughSpace) {
                        requestRecordPermissions();
                    } else {
                        Toast.makeText(this, "剩余空间不够充足，请清理一下再试一次", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_video_del:
                // Restores the add-video state and deletes the recorded file, so uploadAttachments
                // no longer sees an existing video file.
                videoSelected = false;
                add_video.setVisibility(View.VISIBLE);
                iv_video_image.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                iv_video_del.setVisibility(View.GONE);

                if (videoFile.exists()) {
                    videoFile.delete();
                }
                break;
            case R.id.add_image:
                // At nine images the selector is not opened, matching its own maximum of nine.
                if (imageAdapter.getImages().size() == 9) {
                    showToast("最多选择九张！");
                } else {
                    ImageSelector.open(this, imageConfig);
                }
                break;
        }
    }

    /**
     * Collects only the permissions not yet granted among camera, audio and external storage; if
     * none are missing the recorder opens at once with request code 101, otherwise they are
     * requested together under 9001.
     */
    private void requestRecordPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[permissions.size()]),
                    9001);
        } else {
            RecordVideoActivity.startForResult(this,
                    101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9001:
                // The recorder opens only when every requested permission was granted; a partial
                // grant counts as a refusal.
                if (CommonUtils.allGranted(grantResults)) {
                    RecordVideoActivity.startForResult(this,
                            101);
                } else {
                    showToast("您拒绝相应权限！");
                }
                break;
        }
    }

    /**
     * Only the first response entry is used: its name labels the grid, and its sub-category list
     * replaces the adapter's items wholesale.
     */
    @Override
    public void onLoaded(List<PublicSubCategoryDetailResponse> data) {
        category_name.setText(CommonUtils.emptyToDash(data.get(0).messageCategoryName));

        demandAdapter.getItems().clear();
        demandAdapter.getItems().addAll(data.get(0).subMessageCategoryList);
        demandAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onMessage(String message) {
        // Re-enables publishing so the user can retry after a failed step, such as the
        // missing-thumbnail message from uploadAttachments.
        publish_btn.setEnabled(true);
        showToast(message);
    }

    @Override
    public void onWarning(String message) {
        // Re-enables the button and shows the message, then closes the screen.
        publish_btn.setEnabled(true);
        showToast(message);
        finish();
    }

    @Override
    public void onInfo(String info) {
        showToast(info);
    }

    @Override
    public void onTip(String tipMoney) {
        // An empty or null tip, or the exact string "0", goes straight to uploading; any other
        // amount, such as "12.5", becomes a recharge order with totalFee 12.5 and attach detail
        // {"amount":12.5}.
        if (TextUtils.isEmpty(tipMoney)) {
            uploadAttachments();
        } else {

            if (tipMoney.equals("0")) {
                uploadAttachments();
            } else {
                DoWxOrderRequest wxOrderRequest = new DoWxOrderRequest();
                // AttachVo is an inner class, so it has to be created through an outer
                // DoWxOrderRequest instance.
                wxOrderRequest.attach = new DoWxOrderRequest().new AttachVo();
                AttachMoneyModel hasPayMoney = new AttachMoneyModel();
                hasPayMoney.amount = Float.valueOf(tipMoney);
                wxOrderRequest.attach.detail = "{\"amount\":" + tipMoney + "}";
                wxOrderRequest.attach.type = "TOP_UP";
                wxOrderRequest.desc = "充值";
                wxOrderRequest.detail = "充值";
                wxOrderRequest.totalFee = Float.valueOf(tipMoney);
                wxOrderRequest.tradeType = "APP";
                presenter.doWxOrder(wxOrderRequest);
            }
        }
    }

    @Override
    public void onOrderLoaded(DoWxOrderEntity data) {

        // Builds the payment request from the order the server prepared and sends it through the
        // WeChat SDK; this method does not wait on the outcome, and publishing here resumes when
        // the recharge-success broadcast reaches rechargeReceiver.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(data.appId);

        PayReq request = new PayReq();
        request.appId = data.appId;
        request.partnerId = data.partnerId;
        request.prepayId = data.prepayId;
        // Fixed package value that the SDK's app payment expects alongside the server-signed
        // fields.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.nonceStr;
        request.timeStamp = data.timeStamp;
        request.sign = data.paySign;

        msgApi.sendReq(request);
    }

    @Override
    public void onNotice(String notice) {
        showToast(notice);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so the form keeps its earlier video and images.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The recorder returns the saved path under BACK_PATH_DATA; a zero length,
                    // which File.length() also gives for a missing file, leaves the video state
                    // unchanged.
                    videoPath = intent
                            .getStringExtra("BACK_PATH_DATA");
                    videoFile = new File(videoPath);
                    if (videoFile.length() != 0) {
                        videoSelected = true;
                        iv_play.setVisibility(View.VISIBLE);
                        // The frame is read inside try/finally so the retriever is released even
                        // when setDataSource throws; an exception from release itself is only
                        // printed.
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        Bitmap bitmap;
                        try {
                            mmr.setDataSource(videoPath);
                            bitmap = mmr.getFrameAtTime();
                        } finally {
                            try {
                                mmr.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The thumbnail is written to the cache before it is shown, and
                        // uploadAttachments later uploads that file as the video picture.
                        saveFrameToCache(bitmap);

                        iv_video_image.setImageBitmap(bitmap);
                        iv_video_image.setVisibility(View.VISIBLE);
                        iv_video_del.setVisibility(View.VISIBLE);
                        add_video.setVisibility(View.GONE);
                    }
                    break;
                case 1002:
                    // Result of the image selector: a non-empty list replaces the adapter's
                    // images, while an empty or missing list keeps the current ones.
                    List<String> imgPaths = intent
                            .getStringArrayListExtra("select_result");
                    if (imgPaths != null && imgPaths.size() != 0) {
                        imageAdapter.getImages().clear();
                        imageAdapter.getImages().addAll(imgPaths);
                        imageAdapter.notifyDataSetChanged();
                        EventTracker.recordEvent("sss", imagePaths.toString());
                    }
                    break;
            }
        }
    }

    /**
     * Writes to the same cache file name each time and deletes any earlier file first, so only the
     * latest video's frame is kept; a failed write is printed and can leave thumbFile absent,
     * which uploadAttachments reports.
     */
    private void saveFrameToCache(Bitmap bitmap) {
        thumbFile = new File(getCacheDir(),
                "ssb.png");
        if (thumbFile.exists()) {
            thumbFile.delete();
        }

        // try-with-resources closes the stream whether or not compress succeeds.
        try (FileOutputStream out = new FileOutputStream(thumbFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            EventTracker.recordEvent("sss", "保存图片成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传视频、视频缩略图和图片，完成后提交需求。
     */
    public void uploadAttachments() {
        // Picks one of four branches by video presence and image count (video only, video plus
        // images, images only, neither); each ends in submitDemand unless the thumbnail file is
        // missing.
        if (videoFile != null && videoFile.exists() && imagePaths.size() == 0) {
            EventTracker.recordEvent("sss", "有视频没有图片");
            // The key is "video_" plus a random UUID plus the file's suffix, so each upload gets a
            // fresh name.
            videoKey = "video_" + CommonUtils.randomUuid() + FileUtil.getFileSuffix(videoFile);
            UploadManager.uploadFile(this, videoKey, videoFile.getAbsolutePath(), new UploadManager.UploadCallback() {
                // Single-file uploads continue from onComplete, so onAllUploaded is left empty for
                // them.
                @Override
                public void onAllUploaded(List<String> successKeyList) {

                }

                @Override
                public void onComplete() {
                    // A missing thumbnail stops the chain, and onMessage re-enables the publish
                    // button.
                    if (thumbFile.exists()) {
                        thumbKey = "imge_" + CommonUtils.randomUuid() + FileUtil.getFileSuffix(thumbFile);
                        UploadManager.uploadFile(PublicDemandDetailActivity.this, thumbKey, thumbFile.getAbsolutePath(), new UploadManager.UploadCallback() {
                            @Override
                            public void onAllUploaded(List<String> successKeyList) {

                            }

                            @Override
                            public void onComplete() {
                                submitDemand();
                            }
                        });
                    } else {
                        onMessage("视频缩略图生成失败，请重新选择视频");
                    }
                }
            });
        } else if (videoFile != null && videoFile.exists() && imagePaths.size() != 0) { //既有视频又有图片
            // Runs strictly video, then thumbnail, then images, each step starting from the
            // previous one's callback, so all keys are set before submitDemand reads them.
            EventTracker.recordEvent("sss", "有视频也有图片");
            videoKey = "video_" + CommonUtils.randomUuid() + FileUtil.getFileSuffix(videoFile);
            UploadManager.uploadFile(this, videoKey, videoFile.getAbsolutePath(), new UploadManager.UploadCallback() {
                @Override
                public void onAllUploaded(List<String> successKeyList) {

                }

                @Override
                public void onComplete() {
                    if (thumbFile.exists()) {
                        thumbKey = "imge_" + CommonUtils.randomUuid() + FileUtil.getFileSuffix(thumbFile);
                        UploadManager.uploadFile(PublicDemandDetailActivity.this, thumbKey, thumbFile.getAbsolutePath(), new UploadManager.UploadCallback() {
                            @Override
                            public void onAllUploaded(List<String> successKeyList) {

                            }

                            @Override
                            public void onComplete() {
                                // The multi-file upload continues from onAllUploaded instead,
                                // since that callback carries the returned keys.
                                UploadManager.uploadFiles(PublicDemandDetailActivity.this, imagePaths, null, new UploadManager.UploadCallback() {
                                    @Override
                                    public void onAllUploaded(List<String> successKeyList) {
                                        uploadedImagePaths = successKeyList;
                                        EventTracker.recordEvent("sss", successKeyList.toString());
                                        submitDemand();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }
                        });
                    } else {
                        onMessage("视频缩略图生成失败，请重新选择视频");
                    }
                }
            });
        } else if ((videoFile == null || !videoFile.exists()) && imagePaths.size() != 0) { //有图片没有视频
            EventTracker.recordEvent("sss", "没有视频有图片");
            // With no video, only the images are uploaded; videoKey and thumbKey keep whatever
            // they already hold.
            UploadManager.uploadFiles(this, imagePaths, null, new UploadManager.UploadCallback() {
                @Override
                public void onAllUploaded(List<String> successKeyList) {
                    uploadedImagePaths = successKeyList;
                    EventTracker.recordEvent("sss", successKeyList.toString());
                    submitDemand();
                }

                @Override
                public void onComplete() {
                }
            });
        } else { //即没有视频也没有图片
            EventTracker.recordEvent("sss", "4没有视频没有图片");
            // With neither video nor images, the demand is submitted at once with only the
            // captured text fields.
            submitDemand();
        }
    }

    /**
     * Builds the publish request from the fields captured at the publish click plus the upload
     * keys; the server's answer comes back through the presenter callbacks.
     */
    private void submitDemand() {
        String categoryPicPaths = null;
        // Uploaded keys a, b and c become "a,b,c"; with no uploaded images messagePics stays null.
        if (uploadedImagePaths != null && uploadedImagePaths.size() != 0) {
            StringBuilder imagesBuilder = new StringBuilder();
            for (String path : uploadedImagePaths) {
                imagesBuilder.append(path).append(",");
            }
            categoryPicPaths = imagesBuilder.deleteCharAt(imagesBuilder.length() - 1).toString();
        }

        // The location is JSON saved in preferences under CURRENT_POSITION, parsed into
        // LocationModel, and its coordinates are sent as strings.
        String value = PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null);
        LocationModel locationModel = JsonUtils.fromJson2(value, LocationModel.class);

        UserPublishReceiveMsgRequest receiveOrderRequest = new UserPublishReceiveMsgRequest();
        receiveOrderRequest.appointmentStartTime = appointmentTime;
        receiveOrderRequest.genderNeed = genderValue;
        receiveOrderRequest.latitude = locationModel.currentLatitude + "";
        receiveOrderRequest.longitude = locationModel.currentLongitude + "";
        receiveOrderRequest.messageCategoryId = category.messageCategoryId;
        receiveOrderRequest.messageTitle = category.messageCategoryName;
        receiveOrderRequest.messageCategoryIds = categoryIds;
        receiveOrderRequest.messageContent = content;
        receiveOrderRequest.messagePics = categoryPicPaths;
        receiveOrderRequest.price = priceValue;
        receiveOrderRequest.videoKey = videoKey;
        receiveOrderRequest.videoPicKey = thumbKey;
        // User id and name come from preferences with a null default.
        receiveOrderRequest.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        receiveOrderRequest.userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);

        presenter.publishReceiveMsg(receiveOrderRequest);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stays active for the activity's
        // whole lifetime.
        unregisterReceiver(rechargeReceiver);
    }

    /**
     * Checks the action and then re-enters uploadAttachments, which uses the form fields captured
     * at the most recent publish click.
     */
    private BroadcastReceiver rechargeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.velsanix.fenlavex.RECHARGE_SUCCESS")) {
                uploadAttachments();
            }
        }
    };
}
