/*
 * Shows an invitation QR code for the logged-in user and a button that calls ShareUtil.share. init
 * encodes a link containing the user id into a bitmap and sets the title bar. The image appears
 * only when the encoder's success callback runs. onDestroy releases the ButterKnife binding.
 */
package com.velsanix.fenlavex.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.utils.ShareUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.TitleBar;
import com.velsanix.fenlavex.views.zxing.QRCodeEncoder;

import org.json.JSONObject;

public class InviteActivity extends BaseActivity1 {


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_qrcode)
    ImageView mIvQrcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void onRecvData(String type, JSONObject response) {

    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        createQrCode();
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.Invite_Friends), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }

    /**
     * The user id is read from the application's user info, so a user must be logged in. The QR
     * code size is 500dp converted to pixels.
     */
    private void createQrCode() {
        int userId = BaseApplication.getInstance().getUserinfo().getUserId();
        String invideUrl = "http://login.example/login/index/index.html?userId="+userId;

        int widthAndHeight = UIUtils.dp2px(this, 500);
        QRCodeEncoder.encodeQRCode(invideUrl, widthAndHeight, new QRCodeEncoder.Delegate() {
            @Override
            public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                mIvQrcode.setImageBitmap(bitmap);
            }

            // A failed encode leaves the image view empty and gives no message.
            @Override
            public void onEncodeQRCodeFailure() {
            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * The generated binder calls this for tv_submit clicks; any other id falls to default and does
     * nothing.
     */
    @OnClick({R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                ShareUtil.share();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the base class's teardown.
        ButterKnife.unbind(this);
    }
}
