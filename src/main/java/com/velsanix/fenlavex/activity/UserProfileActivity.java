/*
 * Shows and edits the signed-in user's profile: nickname, gender, birthday, description and
 * avatar. Fields are filled from the application's stored user info. The gender and image rows
 * open bottom dialogs that share one click listener, and the birthday row opens a date picker. A
 * picked photo comes back through onActivityResult into a Handler that records its path. Saving
 * validates the fields, copies them into mUserBean, uploads the avatar file to OSS, then posts the
 * profile with the upload key to the server. Only after that succeeds is the local user info
 * updated, an EmptyEvent broadcast and a confirmation dialog shown.
 */
package com.velsanix.fenlavex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.model.UserBean;
import com.velsanix.fenlavex.network.NetworkManager;
import com.velsanix.fenlavex.network.upload.OSSUtil;
import com.velsanix.fenlavex.network.upload.PutObjectSamples;
import com.velsanix.fenlavex.utils.FileUtils;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.MediaManager;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.TextUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.date.TimeSelector;
import com.velsanix.fenlavex.views.dialog.DateUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserProfileActivity extends BaseActivity {

    /**
     * Filled by UserProfileActivity$$ViewBinder from the activity_user_profile layout during
     * ButterKnife.bind, and cleared by its unbind.
     */
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.profile_rl_update_icon)
    PercentRelativeLayout mProfileRlUpdateIcon;
    @Bind(R.id.profile_edt_nickname)
    EditText mProfileEdtNickname;
    @Bind(R.id.profile_rl_update_nickname)
    PercentRelativeLayout mProfileRlUpdateNickname;
    @Bind(R.id.profile_tv_gender)
    TextView mProfileTvGender;
    @Bind(R.id.profile_rl_update_gender)
    PercentRelativeLayout mProfileRlUpdateGender;
    @Bind(R.id.profile_rl_update_birthday)
    PercentRelativeLayout mProfileRlUpdateBirthday;
    @Bind(R.id.profile_edt_profile)
    EditText mProfileEdtProfile;
    @Bind(R.id.profile_rl_update_profile)
    RelativeLayout mProfileRlUpdateProfile;

    @Bind(R.id.profile_tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.profile_civ_icon)
    ImageView mCivIcon;
    /**
     * Kept so the anonymous dialog listener can pass this activity to MediaManager.
     */
    private UserProfileActivity mContext;

    /**
     * Created once in initView and reused for every tap on the birthday row.
     */
    private TimeSelector mTimeSelector;
    /**
     * A new dialog is made on each save attempt, and the upload and request callbacks dismiss the
     * one made last.
     */
    private ProgressDialog mProgressDialog;

    /* 请求识别码 */
    private static final int REQ_CODE_TAKE_PHTOTO = 100;
    private static final int REQ_CODE_ZOOM = 101;
    private static final int REQ_CODE_PICK_PHTOTO = 102;

    /**图片地址*/
    private String mUrlPath;//上传头像时,选择的图片地址
    /**
     * Holds the values being saved, not the stored user. It is created empty in initData, filled
     * by the save handler and the image Handler, and read by uploadUserInfo and
     * updateLocalUserInfo.
     */
    private UserBean mUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        //设置状态栏颜色和透明度
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);
        // This must follow setContentView, since the views are looked up in the layout it sets. It
        // must also come before initView and initData, which write to the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        init();
        initData();
        initTitleBar();
    }

    private void initData() {
        mUserBean = new UserBean();//新的对象

        UserBean userinfo = BaseApplication.getInstance().getUserinfo();
        System.out.println("登录的用户信息info: " + userinfo.toString());
        mProfileEdtNickname.setText(userinfo.getNickName());
        // A sex of "1" shows the man string, and any other value shows the woman string. The save
        // handler maps the text back to a code.
        mProfileTvGender.setText(userinfo.getSex().equals("1")?getString(R.string.man):getString(R.string.woman));
        mTvBirthday.setText(userinfo.getBirthday());
        mProfileEdtProfile.setText(userinfo.getProfile());

        String iconUrl = userinfo.getIconUrl();
        UIUtils.loadImage(this, iconUrl, mCivIcon);
        // The same URL is loaded twice, once via UIUtils and once via Picasso. Only the Picasso
        // load has the callback that writes the shown bitmap to userIcon.jpg, which gives the save
        // step a local file to upload when no new photo was picked.
        Picasso.with(this)
                .load(iconUrl)
                .into(mCivIcon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // The cast to BitmapDrawable relies on Picasso having just set the loaded
                        // bitmap on mCivIcon before this success callback.
                        Bitmap bitmap = ((BitmapDrawable)mCivIcon.getDrawable()).getBitmap();
                        //存储
                        try {
                            FileUtils.saveFile(bitmap, "userIcon.jpg");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError() {
                    }
                });
    }

    private void initTitleBar() {
        // The left button finishes the activity. The right button, labelled with the save text,
        // runs the whole save path.
        mTitlebar.setTitle(R.drawable.back_selector, "", getString(R.string.User_profile),
                0, getString(R.string.save_1),
                new View.OnClickListener() {

                    //返回
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {

                    //保存
                    @Override
                    public void onClick(View v) {
                        //如果输入框中内容不为空,则保存到对象中
                        String name = mProfileEdtNickname.getText().toString().trim();
                        String profile = mProfileEdtProfile.getText().toString().trim();
                        String gender = mProfileTvGender.getText().toString().trim();
                        // The gender text is compared with the localized man string. Equal gives
                        // "1"; anything else, including the woman string, gives "2".
                        if(gender.equals(getString(R.string.man))){
                            gender = "1";
                        }else {
                            gender = "2";
                        }
                        String birthday = mTvBirthday.getText().toString().trim();

                        // Checks run in the order nickname, gender, birthday, profile, and only
                        // the first empty field shows its toast. Nothing is saved until all pass.
                        // For example, an empty nickname and an empty profile show only the
                        // nickname prompt.
                        if (TextUtil.isEmpty(name)){
                            ToastUtil.show(getString(R.string.input_nickname));
                        }else if(TextUtil.isEmpty(gender)){
                            ToastUtil.show(getString(R.string.choose_gender));
                        }else if(TextUtil.isEmpty(birthday)){
                            ToastUtil.show(getString(R.string.choose_birthday));
                        }else if (TextUtil.isEmpty(profile)){
                            ToastUtil.show(getString(R.string.input_profile));
                        }else {
                            mUserBean.setNickName(name);
                            mUserBean.setProfile(profile);
                            mUserBean.setSex(gender);
                            mUserBean.setBirthday(birthday);

                            //查看用户有没有选择新的头像, 如果没有新的上传头像的话, 则将本地的头像上传上去
                            mProgressDialog = new ProgressDialog(UserProfileActivity.this);
                            mProgressDialog.setIcon(R.mipmap.logo);
                            mProgressDialog.setTitle(getString(R.string.uploading));
                            mProgressDialog.setMessage(getString(R.string.please_wait));
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            // The dialog is shown before the upload starts. Each callback that
                            // ends the save, whether success or failure, dismisses it.
                            mProgressDialog.show();


                            final String tempPath;
                            // A photo picked through the Handler sets mUrlPath and takes priority.
                            // Otherwise the path falls back to userIcon.jpg under
                            // FileUtils.getDir("portrait"), the same file name the Picasso
                            // callback in initData saves the current icon under.
                            if (!TextUtils.isEmpty(mUrlPath)){
                                tempPath = mUrlPath;
                            }else {
                                 tempPath = FileUtils.getDir("portrait") + "/userIcon.jpg";
                                System.out.println("temPath:" + tempPath);
                            }

                            // The OSS object key is the literal "protrait_" followed by a fresh
                            // TextUtil.getUUID() value and the suffix FileUtils.getFileSuffix
                            // returns for the file, so each save writes a new object. key and
                            // fileName are final because the callbacks below use them.
                            final String key = "protrait_"+TextUtil.getUUID()+FileUtils.getFileSuffix(new File(tempPath));
                            final String fileName = FileUtils.getFileName(tempPath);
                            System.out.println("path:" + tempPath);
                            //tempPath   图片地址     key 上传到OSS后的文件名
                            OSSUtil.putObjects(key, tempPath, new  PutObjectSamples.OnResponseHandler(){

                                @Override
                                public void onProgress(long currentSize, long totalSize) {

                                }

                                @Override
                                public void onSuccess(PutObjectResult result) {
                                    System.out.println("上传成功");

                                    uploadUserInfo(key, fileName);//参数oss中图片地址
                                }

                                @Override
                                public void onFailure(ClientException clientExcepion, ServiceException serviceException) {
                                    System.out.println("上传失败");
                                    // On failure only the dialog is dismissed. No message is
                                    // shown, and the edited values stay in mUserBean and the
                                    // fields.
                                    mProgressDialog.dismiss();
                                }
                            });

                        }
                    }
                });
    }

    //更新用户信息
    private void uploadUserInfo(final String key, String fileName) {//参数oss中的文件名

        // userinfo is final because the success callback passes this same object on to
        // updateLocalUserInfo.
        final UserBean userinfo = BaseApplication.getInstance().getUserinfo();
        String phone = userinfo.getPhone();  //phone  userNmae
        int userId = userinfo.getUserId();

        // The request body maps the stored phone to userName and the edited values from mUserBean
        // to the other keys. It also carries the OSS key, the local file name and the user id as a
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("userName", phone);
        map.put("userRealName", mUserBean.getNickName());
        map.put("userGender", mUserBean.getSex());
        map.put("userBirthday", mUserBean.getBirthday());
        map.put("userDesc", mUserBean.getProfile());
        map.put("key", key);
        map.put("picName", fileName);
        map.put("userId", String.valueOf(userId));

        String json = JsonUtils.map2Json(map);
        System.out.println("json参数: " + json);
        NetworkManager<Void> manager = new NetworkManager<>();
        //post请求更新用户信息

        manager.post(json, "/user/updateUserInfoByUserName.do", Void.class, new ResponseListener<Void>() {
            @Override
            public void onSuccessResult(Void resultObject) {
                System.out.println("成功");
                //更新本地  UserBean 属性值
                updateLocalUserInfo(userinfo, key);
                // This is posted after the local copy is updated, so EventBus subscribers that
                // reload user info see the new values.
                EventBus.getDefault().post(new EmptyEvent());

                // The confirmation dialog uses dialogClickListener, whose confirm button shows a
                // toast and finishes this activity.
                showEditUserInfoSuccessDialog();

                mProgressDialog.dismiss();
            }

            @Override
            public void onFailureResult(int resultCode) {
                System.out.println("失败");
                mProgressDialog.dismiss();
            }
        });
    }

    //更新本地 应用程序用户信息
    private void updateLocalUserInfo(UserBean userinfo, String key) {
        // Writes the edited values into the stored user object and saves it through
        // BaseApplication, so later getUserinfo calls return them.
        userinfo.setBirthday(mUserBean.getBirthday());
        userinfo.setSex(mUserBean.getSex());
        userinfo.setProfile(mUserBean.getProfile());
        userinfo.setNickName(mUserBean.getNickName());
        // The icon URL is built from a fixed bucket address plus the uploaded key. It does not use
        // mUserBean's icon path, which holds a local file path.
        userinfo.setIconUrl("http://oss-bucket.example/" + key);
        BaseApplication.getInstance().saveUserinfo(userinfo);
        System.out.println("info1:" + BaseApplication.getInstance().getUserinfo().toString());
    }

    private void showEditUserInfoSuccessDialog(){
        ViewHolder holder = new ViewHolder(R.layout.dialog_confoirm_layout);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(dialogClickListener)
                .create();
        dialog.show();

    }
    private void init() {


    }

    private void initView() {
        // The picker accepts dates from 1900-01-01 to 2020-12-31.
        mTimeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time, String showTime) {
                Date date = DateUtil.stringtoDate(time, "yyyy-MM-dd HH:mm:ss");
                Date date1 = new Date();
                // Keeps the part before the first space. For example, time "1990-05-20 00:00:00"
                // gives str "1990-05-20", which is what is shown and later saved as the birthday.
                String str = time.substring(0, time.indexOf(" "));
                mTvBirthday.setText(str);
                if (date.compareTo(date1) > 0) { //所选时间大于当前时间

                }
            }
        }, "1900-01-01 00:00", "2020-12-31 00:00");
        mTimeSelector.setIsLoop(true);
        // YMD mode limits the picker to year, month and day.
        mTimeSelector.setMode(TimeSelector.MODE.YMD);
    }

    /**
     * The listed ids match the three rows that $$ViewBinder wires to onClick. The nickname and
     * profile rows do not reach this method.
     */
    @OnClick({R.id.profile_rl_update_icon, R.id.profile_rl_update_gender, R.id.profile_rl_update_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_rl_update_icon://修改图片
                showSelectImgDialog();
                break;
            case R.id.profile_rl_update_gender://修改性别
                showSeleGenderDialog();
                break;
            case R.id.profile_rl_update_birthday://修改生日
                ToastUtil.show(this, "dianji");
                // The picker opens at the current date, not at the birthday already shown.
                Calendar current = Calendar.getInstance();
                Date date = new Date();
                current.setTime(date);
                mTimeSelector.show(true, current);
                break;
        }

    }

    private void showSeleGenderDialog() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_select_gender_layout);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(dialogClickListener)
                .create();
        dialog.show();
    }

    private void showSelectImgDialog() {
        ViewHolder holder = new ViewHolder(R.layout.dialog_select_image_layout);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(dialogClickListener)
                .create();
        dialog.show();
    }

    /**
     * Shared by the image, gender and confirmation dialogs. Each dialog layout holds only some of
     * these ids, so the switch handles whichever button was tapped.
     */
    OnClickListener dialogClickListener = new OnClickListener() {
        @Override
        public void onClick(DialogPlus dialog, View view) {
            switch (view.getId()) {
                case R.id.action_sheet_photo_camera_bt://拍照
                    // The chosen photo returns through onActivityResult, which hands it to
                    // MediaManager and from there to handler.
                    MediaManager.getPhotoFromCamera(mContext);
                    dialog.dismiss();
                    break;

                case R.id.action_sheet_photo_album_bt://从相册中选择

                    MediaManager.getPhotoFromAlbum(mContext);
                    dialog.dismiss();
                    break;

                case R.id.action_sheet_male://男
                    // Only the displayed text changes here. The save handler turns it into "1" or
                    // "2".
                    mProfileTvGender.setText(getString(R.string.man));
                    dialog.dismiss();
                    break;

                case R.id.action_sheet_female://女
                    mProfileTvGender.setText(getString(R.string.woman));
                    dialog.dismiss();
                    break;

                case R.id.action_sheet_cancel_bt://取消
                    dialog.dismiss();
                    break;

                // This button belongs to the confirmation dialog shown after a successful save,
                // and it closes the profile screen.
                case R.id.action_sheet_confirm://确定
                    ToastUtil.show(getString(R.string.edit_success));
                    finish();
                    break;
            }
        }
    };


    private String mTempPath = FileUtils.getCachePath();
    private File mTempFile = new File(mTempPath, "icon.jpg");

    /**
     * A message with what 1 carries a picked image's file path in obj. The path is decoded into
     * the avatar, kept in mUrlPath for the next upload and stored as mUserBean's icon path. Other
     * codes are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String urlPath = msg.obj.toString();  //urlpath 图片地址
                    Bitmap bitmap = BitmapFactory.decodeFile(urlPath);
                    //设置
                    mCivIcon.setImageBitmap(bitmap);
                    Log.e("#####", "图片地址###" + urlPath);
                    mUrlPath = urlPath;
                    mUserBean.setIconUrl(urlPath);
                    break;
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // handler is passed to MediaManager, which delivers the picked image path back to it.
        // super is still called afterwards.
        MediaManager.onActivityResult(this, handler, requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }


}
