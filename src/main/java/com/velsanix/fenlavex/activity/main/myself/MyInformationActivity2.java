/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname and region,
 * bind or unbind WeChat, and save the result. onCreate binds the views, registers a broadcast
 * receiver and creates a UserInfoPresenter whose loadUserInfo call reports back through the
 * UserProfileCallback methods, mainly onLoaded. Edits are kept in fields until the app-bar save
 * button is pressed: the region picker fills province/city/district, camera or gallery results
 * fill headImagePath, and the nickname screen's result fills nickName. Saving uploads the chosen
 * avatar first, if there is one, and only then sends the update request built from those fields.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsabex.wheelview.model.AddressDtailsEntity;
import com.dorsabex.wheelview.model.AddressModel;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.login.UserModifyPwdActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenlavex.network.entity.model.LocationModel;
import com.fenlavex.network.entity.model.UserModel;
import com.fenlavex.network.entity.request.UpdateUserInfoByUserNameRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AddressPickerPopup;
import unnamed.AddressSelectListener;
import unnamed.AssetFileHelper;
import unnamed.CommonUtils;
import unnamed.EventTracker;
import unnamed.ImagePicker;
import unnamed.ImageLoader;
import unnamed.JsonFileParser;
import unnamed.JsonUtils;
import unnamed.PhotoPopupWindow;
import unnamed.PreferenceStore;
import unnamed.UploadManager;
import unnamed.UserInfoPresenter;
import unnamed.UserProfileCallback;
import unnamed.WeChatAuth;

/**
 * 完善我的信息
 */
public class MyInformationActivity2 extends BaseActivity implements View.OnClickListener, AppBarFragment.AppBarCallback, UserProfileCallback {
    @BindView(R.id.head_img)
    CircleImageView head_img;

    @BindView(R.id.nick_name)
    TextView nick_name;

    @BindView(R.id.mobile)
    TextView mobileTv;

    @BindView(R.id.real_name)
    TextView real_name;

    @BindView(R.id.tv_identity)
    TextView tv_identity;

    @BindView(R.id.address)
    TextView addressTv;

    @BindView(R.id.identity_card)
    TextView identity_card;

    @BindView(R.id.modify_pwd)
    TextView modify_pwd;

    @BindView(R.id.head_img_ll)
    LinearLayout head_img_ll;

    @BindView(R.id.modify_pwd_ll)
    LinearLayout modify_pwd_ll;

    @BindView(R.id.real_name_authentication_ll)
    LinearLayout real_name_authentication_ll;

    @BindView(R.id.real_name_authentication)
    TextView real_name_authentication;

    @BindView(R.id.my_information_ll)
    LinearLayout my_information_ll;

    @BindView(R.id.wx_ll)
    LinearLayout wx_ll;

    @BindView(R.id.bing_wx)
    TextView bing_wx;

    @BindView(R.id.tv_unbind_wechat)
    TextView mTvUnbindWechat;

    @BindView(R.id.ll_unbind_wechat)
    LinearLayout mLlUnbindWechat;

    @BindView(R.id.ll_realname)
    LinearLayout ll_realname;

    @BindView(R.id.ll_identity)
    LinearLayout ll_identity;


    /**
     * Attached in initActionBar; its callback onAppBarCreated sets up the title and the save
     * button.
     */
    private AppBarFragment appBarFragment;
    /**
     * Set only at the end of onLoaded, so it is null until the first load has completed.
     */
    private UserModel userModel;
    private UserInfoPresenter userPresenter;
    private PhotoPopupWindow avatarPopup;
    private ImagePicker photoPicker;

    /**
     * Local path of a newly chosen avatar, set by onActivityResult; when non-empty, the save
     * button uploads it before saving.
     */
    private String headImagePath;
    private Uri photoUri;
    /**
     * Upload name of the avatar, created in uploadHeadImageAndSave and sent in both the key and
     * picName fields of the update request.
     */
    private String picName;
    /**
     * Address text sent on save, computed in uploadHeadImageAndSave just before the request is
     * built.
     */
    private String detailAddress ;
    /**
     * province, city and district stay null until the region picker reports a selection, and they
     * are sent as they are.
     */
    private String city;
    private String province;
    private String district;
    private String nickName;
    private String mobile;

    /**
     * Any of the three recognised actions reloads the profile through the presenter, which then
     * refreshes the screen through onLoaded.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.velsanix.mob.IDENTITYAUTHSUCCESS_NOFITY")) {//实名成功
                loadUserInfo();
            } else if (intent.getAction().equals("com.velsanix.mob.USERINFO_NOFITY")) {

                loadUserInfo();
            } else if (intent.getAction().equals("com.velsanix.mob.BIND_WX_NOFITY")) {

                loadUserInfo();
            }

        }
    };

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyInformationActivity2.class);

        activity.startActivity(intent);
    }

    /**
     * Only carries the edited nickname back as an activity result; the key must match the one
     * onActivityResult reads for request code 101, and the calling activity must finish for the
     * result to be delivered.
     */
    public static void returnNickName(Activity activity,String nickName) {
        Intent intent = new Intent(activity, MyInformationActivity2.class);
        intent.putExtra("INF_NICK_NAME_DATA", nickName);
        activity.setResult(RESULT_OK, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information2);
        // Views must be bound before the presenter starts loading, because onLoaded writes
        // straight into them.
        ButterKnife.bind(this);
        initActionBar();
        // Registering the same receiver under two filters needs only the single unregisterReceiver
        // call in onDestroy.
        registerReceiver(receiver, new IntentFilter("com.velsanix.mob.IDENTITYAUTHSUCCESS_NOFITY"));//实名成功
        registerReceiver(receiver, new IntentFilter("com.velsanix.mob.BIND_WX_NOFITY"));//绑定微信成功

        initPresenters();
    }

    private void initPresenters() {
        userPresenter = new UserInfoPresenter(this, this);
        photoPicker = new ImagePicker(this);
        // The load finishes in onLoaded, which also attaches the click listeners.
        loadUserInfo();
    }

    private void loadUserInfo() {
        userPresenter.loadUserInfo();
    }

    private void initActionBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable backShape = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable background = getResources().getDrawable(R.color.app_color);
        ColorStateList textColors = getResources().getColorStateList(R.color.white);

        fragment.getBuilder()
                .setTitle(getString(R.string.personal_data))
                .setTitleColor(textColors)
                .setBackVisible(true)
                .setBackImage(backShape)
                .setBackground(background)
                .setRightText(getString(R.string.save))
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Saving starts here: optional avatar upload, then saveUserInfo.
                        uploadHeadImageAndSave();

                    }
                })
                .apply();

        fragment.showMessageFragment(true);
    }

    /**
     * Called from each onLoaded, so these views ignore taps until the profile has loaded at least
     * once.
     */
    private void setClickListeners() {
        nick_name.setOnClickListener(this);
        head_img_ll.setOnClickListener(this);
        modify_pwd_ll.setOnClickListener(this);
        real_name_authentication_ll.setOnClickListener(this);
        addressTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            // Does nothing unless a current position is stored in preferences, because that
            // position is used to preselect the picker.
            case R.id.address://选择地区
                //弹出三级联动
                String positionJson = PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null);
                if (positionJson != null) {

                    LocationModel locationModel = JsonUtils.fromJson2(positionJson, LocationModel.class);
                    //Wheel的json文件需要手动加载
                    AddressPickerPopup wheelDialog =  new AddressPickerPopup(this);
                    wheelDialog.setListener(new AddressSelectListener() {
                        @Override
                        public void onAddressSelected(String province, String city, String district){
                            MyInformationActivity2.this.district=district;
                            MyInformationActivity2.this.city=city;
                            MyInformationActivity2.this.province=province;
                            addressTv.setText(province+city+district);
                        }
                    });

                    // Region data comes from the bundled address.txt asset and is parsed into
                    // province/city/district lists for the wheel.
                    String str = AssetFileHelper.readAsset(this, "address.txt");
                    //解析addrss的json文件
                    AddressModel addressModel = JsonFileParser.parse(str, AddressModel.class);
                    if(addressModel != null){

                        AddressDtailsEntity addressDtailsEntity = addressModel.Result;

                        if(addressDtailsEntity == null){
                            // Leaving here skips clearCache and show, so a parsed file without a
                            // Result opens no picker.
                            break;
                        }

                        if (addressDtailsEntity.ProvinceItems != null && addressDtailsEntity.ProvinceItems.Province != null) {
                            wheelDialog.setProvinces(addressDtailsEntity.ProvinceItems.Province);
                            // Provinces are loaded and the stored location preselected only when
                            // the list exists; a file that fails to parse still shows the picker,
                            // just without these steps.
                            wheelDialog.selectAddress(locationModel.currentProvince, locationModel.currentCity, locationModel.currentDistrict);
                        }
                    }
                    AssetFileHelper.clearCache(this);

                    wheelDialog.show(my_information_ll);
                }
                break;
            case R.id.nick_name:
                // A single space stands in for an empty nickname; userModel is non-null here
                // because this listener is set in onLoaded, which assigns it.
                MyNickNameActivity.start(this,TextUtils.isEmpty(userModel.userNickName)?" ":userModel.userNickName);
                break;
            case R.id.head_img_ll:

                // The popup receives this activity as its click listener, so its take_photo and
                // pick_photo buttons are handled further down in this switch.
                avatarPopup = new PhotoPopupWindow(this, this);
                avatarPopup.showAtLocation(my_information_ll, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.modify_pwd_ll:

                //修改密码
                UserModifyPwdActivity.start(this);
                break;
            case R.id.tv_unbind_wechat:
                showUnbindWechatDialog();
                break;
            // avatarPopup is set by the head_img_ll case, which has to run before these popup
            // buttons exist.
            case R.id.take_photo:
                requestCameraPermissions();
                avatarPopup.dismiss();
                break;
            case R.id.pick_photo:
                photoPicker.pickImage();
                avatarPopup.dismiss();
                break;
        }
    }

    private void showUnbindWechatDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("是否解绑当前微信账号?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unbinding goes through the presenter's logout call; the unbound state is shown
                // later in onDone.
                userPresenter.logout();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void onLoaded(final UserModel model) {
        // Listeners are attached before userModel is assigned below, but on the same call, so no
        // click can see it unset.
        setClickListeners();
        ImageLoader.loadAvatar(this, model.picUrl, head_img);
        nick_name.setText(CommonUtils.emptyToDash(model.userNickName));
        mobileTv.setText(CommonUtils.emptyToDash(model.userName));
        real_name.setText(CommonUtils.emptyToDash(model.userRealName));
        //1 普通用户 8 经理人 9 VIP会员
        showRole(Integer.parseInt("" + model.roleId));
        addressTv.setText(CommonUtils.emptyToDash(model.userProvince) + CommonUtils.emptyToDash(model.userCity) + CommonUtils.emptyToDash(model.userDistrict));
        String identity_card_str = "";
        if (!TextUtils.isEmpty(model.userIdNum)) {
            // Keeps the first three and last four characters, e.g. "ABCDEFGHIJ" becomes
            // "ABC********GHIJ"; an ID shorter than four characters makes substring throw.
            identity_card_str = model.userIdNum.substring(0, 3) + "********" + model.userIdNum.substring(model.userIdNum.length()-4);
        }
        identity_card.setText(CommonUtils.emptyToDash(identity_card_str));


        // Verified users see the ID and real-name rows; otherwise those rows are hidden and
        // tapping the status text opens the identity verification screen.
        if (model.userIdentityValidation) {
            ll_identity.setVisibility(View.VISIBLE);
            ll_realname.setVisibility(View.VISIBLE);
            real_name_authentication.setText("已认证");
        } else {
            ll_identity.setVisibility(View.GONE);
            ll_realname.setVisibility(View.GONE);
            real_name_authentication.setText("未认证");
            real_name_authentication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserIdentityAuthenticationActivity.start(MyInformationActivity2.this);
                }
            });
        }

        updateWechatBinding(model.openid);
        userModel = model;

    }

    private void showRole(int roleId) {

        switch (roleId) {
            case 1:
                tv_identity.setText("普通用户");
                break;
            case 8:
                tv_identity.setText("经理人");
                break;
            case 9:
                tv_identity.setText("VIP会员");
                break;
        }
    }

    /**
     * An empty or null openid means unbound: the bind row is shown and can be tapped, and the
     * unbind row is hidden; any other value reverses this and disables the bind text.
     */
    private void updateWechatBinding(String openid) {
        if (TextUtils.isEmpty(openid)) {
            //未绑定
            mLlUnbindWechat.setVisibility(View.GONE);
            wx_ll.setVisibility(View.VISIBLE);

            bing_wx.setText("未绑定");
            bing_wx.setSelected(false);
            bing_wx.setEnabled(true);
            bing_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WeChat login is started only when the WeChat package is installed; otherwise
                    // the user gets a toast.
                    if (!CommonUtils.isPackageInstalled(MyInformationActivity2.this, getString(R.string.wx_package_name))) {
                        showToast("没有安装微信客户端,请下载");
                        return;
                    }

                    WeChatAuth.getInstance(MyInformationActivity2.this).login();
                }
            });

        } else {
            //已绑定
            mLlUnbindWechat.setVisibility(View.VISIBLE);
            wx_ll.setVisibility(View.GONE);
            // Routes the unbind text to this activity's onClick, whose tv_unbind_wechat case asks
            // for confirmation.
            mTvUnbindWechat.setOnClickListener(this);
            bing_wx.setText("已绑定");
            bing_wx.setSelected(true);
            bing_wx.setEnabled(false);
        }
    }

    @Override
    public void onError(String message) {
        // A not-logged-in message opens the login screen and closes this one, but the message is
        // still toasted.
        if ("用户未登录".equals(message)) {
            LoginActivity.start(this);
            finish();
        }
        showToast(message);
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void onWarning(String message) {
        showToast(message);
        // Starts a reload and then closes the screen straight away.
        loadUserInfo();
        finish();
    }

    @Override
    public void onDone() {
        // Passing an empty openid switches the WeChat rows to the unbound state without reloading
        // the profile.
        updateWechatBinding("");
        showToast("解绑成功");
    }

    @Override
    public void onInfo(String message) {
        showToast(message);
    }

    /**
     * 请求摄像头权限
     */
    private void requestCameraPermissions() {
        // Collects only the permissions not yet granted, so the request lists just those.
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //permissions不空的时候
        if (!permissions.isEmpty()) {
            String[] ps = permissions.toArray(new String[permissions.size()]);
            // Request code 2 sends the answer to the camera branch of onRequestPermissionsResult,
            // which starts the capture only if every permission was granted.
            ActivityCompat.requestPermissions(MyInformationActivity2.this, ps, 2);
        } else {
            startCameraCapture();
        }
    }

    /**
     * Where the current camera shot is written; onActivityResult reads it back when request code 1
     * returns.
     */
    public String photoPath;

    public void startCameraCapture(){
        String capturePath = Environment.getExternalStorageDirectory()+"/fenlavex/Images";
        try {

            File imageDir = new File(capturePath);
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",Locale.CHINA);
            // Files are named by capture time down to the second, so two captures within the same
            // second would share one file.
            photoPath = capturePath+"/"+sdfDate.format(new Date())+".png";
            File imageFile = new File(photoPath);
            if(!imageDir.exists())
                imageDir.mkdirs();
            if(!imageFile.exists())
                imageFile.createNewFile();
            // From Android N on, the camera app is given a content Uri from FileProvider, whose
            // authority must match the provider declared for the app; older versions get a plain
            // file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                photoUri = FileProvider.getUriForFile(this, "com.velsanix.mob.fileprovider", imageFile);
            } else {
                photoUri = Uri.fromFile(imageFile);
            }
            photoPicker.openCamera(photoUri);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("无法打开相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:// 相册
                // Only the first result is checked for request code 1 before the gallery opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoPicker.openGallery();
                } else {
                    showToast("您拒绝相应权限！");
                }
                break;

            case 2://摄像头

                if (CommonUtils.allGranted(grantResults)) {
                    startCameraCapture();
                } else {
                    showToast("您拒绝了相应权限！");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; cancelled or failed returns change nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {
                    case 1://拍照

                        try {

                            // Shows the shot from photoPath and keeps that path so the next save
                            // uploads it.
                            ImageLoader.loadAvatar(this, photoPath, head_img);
                            headImagePath = photoPath;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 2://相册

                        photoUri = data.getData();
                        String path;
                        // From KitKat on, the picked Uri is resolved through CommonUtils; older
                        // versions use the picker's own path lookup.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//>=4.4
                            path = CommonUtils.getFilePathFromUri(this, photoUri);
                        } else {
                            path = photoPicker.getPathFromIntent(data);
                        }
                        headImagePath = path;
                        ImageLoader.loadAvatar(this, path, head_img);

                        break;

                    // Code 101 matches MyNickNameActivity.start; nickName is stored even when
                    // empty, but the label changes only for a non-empty value.
                    case 101://编辑昵称
                        nickName = data.getStringExtra("INF_NICK_NAME_DATA");
                        if(!TextUtils.isEmpty(nickName)){

                            nick_name.setText(nickName);
                        }
                        break;
                }
                break;
        }
    }

    private void uploadHeadImageAndSave() {
        detailAddress = addressTv.getText().toString();
        // A null province means no region was picked this session, so the address is rebuilt from
        // the loaded profile rather than from the displayed text; nullToEmpty makes missing parts
        // add nothing.
        if (province == null && userModel != null) {
            detailAddress = nullToEmpty(userModel.userProvince) + nullToEmpty(userModel.userCity) + nullToEmpty(userModel.userDistrict);
        }
        if (!TextUtils.isEmpty(headImagePath)) {
            //要上传
            picName = "headimg_" + CommonUtils.randomUuid() + ".png";
            // Saving waits for onComplete, so the request is sent only after the upload callback
            // has run.
            UploadManager.uploadFile(this, picName, headImagePath, new UploadManager.UploadCallback() {


                @Override
                public void onAllUploaded(List<String> uploadedNames) {

                    EventTracker.recordEvent("sss", uploadedNames.toString());
                }

                @Override
                public void onComplete() {


                    saveUserInfo();
                }
            });
        } else {
            //不上传了
            saveUserInfo();
        }
    }

    /**
     * Fields never edited this session stay null in the request; the user id and name come from
     * stored preferences.
     */
    private void saveUserInfo() {
        UpdateUserInfoByUserNameRequest request = new UpdateUserInfoByUserNameRequest();
        request.userNickName = nickName;
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        request.key = picName;
        request.picName = picName;
        request.userMobile = mobile;
        request.userAddress = detailAddress;
        request.userCity = city;
        request.userDistrict = district;
        request.userProvince = province;
        userPresenter.updateUserInfo(request);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One call removes the receiver from both registrations made in onCreate.
        unregisterReceiver(receiver);
    }


}
