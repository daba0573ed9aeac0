/*
 * Collects three ID card photos and an ID number, then uploads them together. Tapping one of the
 * three images records its slot in type and shows a photo action sheet. The sheet's camera or
 * album button hands off to MediaManager, whose result comes back through onActivityResult into
 * the handler; the handler stores the picked file for that slot and shows it with Picasso. Submit
 * checks the number with TextUtil.isIDCard, then sendPostDataRequest requires all three files
 * before uploading.
 */
package com.velsanix.fenlavex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.utils.DialogUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.MediaManager;
import com.velsanix.fenlavex.utils.TextUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UploadPicUtil;
import com.velsanix.fenlavex.views.TitleBar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCertificationActivity extends BaseActivity1 {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_id_card_front)
    ImageView mIvIdCardFront;
    @Bind(R.id.iv_id_card_reverse)
    ImageView mIvIdCardReverse;
    @Bind(R.id.edt_id_numbers)
    EditText mEdtIdNumbers;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.iv_id_card_back)
    ImageView mIvIdCardBack;
    /**
     * Action sheet built in init with this activity as its click listener, so its camera and album
     * buttons arrive in onClick.
     */
    private Dialog choosePhotoDialog;
    /**
     * Slot of the last tapped image: 1 front, 2 reverse, 3 back. A photo goes to the latest slot,
     * so tapping front and then reverse before choosing sends it to reverse.
     */
    private int type;
    private File reverseFile;
    private File backFile;
    private File frontFile;
    private boolean isFront;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_certification;
    }

    @Override
    public void onRecvData(String type, JSONObject object) {

    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    public void init() {
        mTitleBar.setTitle(R.drawable.arrow_back, "返回", "我的认证", 0, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        choosePhotoDialog = DialogUtils.getPhotoActionSheet(this, this);
    }

    @Override
    public void setListener() {
        mIvIdCardFront.setOnClickListener(this);
        mIvIdCardReverse.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mIvIdCardBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Image taps only set type and open the sheet; nothing is loaded until a photo result
        // arrives.
        switch (v.getId()) {
            case R.id.iv_id_card_front:
                type = 1;
                choosePhotoDialog.show();


                break;
            case R.id.iv_id_card_reverse:
                type = 2;
                choosePhotoDialog.show();
                break;
            case R.id.iv_id_card_back:
                type = 3;
                choosePhotoDialog.show();
                break;
            case R.id.btn_submit:
                String idNumber = mEdtIdNumbers.getText().toString().trim();
                // An invalid number stops here with a toast, before the photo check in
                // sendPostDataRequest.
                boolean idCard = TextUtil.isIDCard(idNumber);
                if (idCard) {
                    //开始上传并请求
                    sendPostDataRequest(idNumber);
                } else {
                    ToastUtil.show("请输入正确的身份证号码");
                }


                break;

            case R.id.action_sheet_photo_camera_bt:
                // 相机拍照
                MediaManager.getPhotoFromCamera(this);
                // The sheet is dismissed after the camera or album request has been started.
                choosePhotoDialog.dismiss();
                break;

            case R.id.action_sheet_photo_album_bt:
                // 相册取照
                MediaManager.getPhotoFromAlbum(this);
                choosePhotoDialog.dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on together with the handler, so the chosen path arrives later as a
        // message rather than here.
        MediaManager.onActivityResult(this, handler, requestCode, resultCode, data);
    }

    /**
     * Messages with what 1 carry a file path in obj, and the current type picks the field and
     * image view it fills. Any other what value, or a type outside 1 to 3, is ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String urlPath = msg.obj.toString();
                    LogUtils.i("sss", urlPath);
                    if (type == 1) {
                        frontFile = new File(urlPath);
                        Picasso.with(MyCertificationActivity.this).load(frontFile).into(mIvIdCardFront);
                    } else if (type == 2) {

                        reverseFile = new File(urlPath);
                        Picasso.with(MyCertificationActivity.this).load(reverseFile).into(mIvIdCardReverse);

                    } else if (type == 3) {

                        backFile = new File(urlPath);
                        Picasso.with(MyCertificationActivity.this).load(backFile).into(mIvIdCardBack);

                    }
                    break;
            }
        }
    };

    private void sendPostDataRequest(String idNumber) {
        // All three photos are needed; if one is missing, a toast is shown and nothing is
        // uploaded.
        if (frontFile == null || reverseFile == null || backFile == null) {
            ToastUtil.show("请选择身份证照片");
            return;
        }
        // Paths are added in a fixed order: front, reverse, then back.
        List<String> mPhotos = new ArrayList<>();

        mPhotos.add(frontFile.getAbsolutePath());
        mPhotos.add(reverseFile.getAbsolutePath());
        mPhotos.add(backFile.getAbsolutePath());
        // The ID number is handed to UploadPicUtil through setContent before upload starts, not as
        // an argument to upload.
        UploadPicUtil.setContent(idNumber);
        UploadPicUtil.upload(this, mPhotos, "/media/identityAuth.do", new UploadPicUtil.OnResponseHandler() {
            @Override
            public void onCompleted() {
                ToastUtil.show("上传成功,请等待后台审核");
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
