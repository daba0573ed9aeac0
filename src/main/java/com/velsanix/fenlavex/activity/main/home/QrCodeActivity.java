/*
 * Shows the user's name, avatar and gender, read from stored preferences, together with a QR code,
 * and lets the user save that code as an image. loadUserInfo fills the profile views right away
 * and sends a QrdownloadRequest through UpdateDialogPresenter. onLoaded encodes the returned
 * dictValue into a bitmap, shows it, and keeps it in qrBitmap for onClickPhoto to save. Until a
 * reply produces a bitmap, the save click does nothing.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenlavex.network.entity.model.QrdownloadModel;
import com.fenlavex.network.entity.request.QrdownloadRequest;

import unnamed.CommonUtils;
import unnamed.FileUtil;
import unnamed.ImageLoader;
import unnamed.PreferenceStore;
import unnamed.QrDownloadCallback;
import unnamed.UpdateDialogPresenter;

public class QrCodeActivity extends BaseActivity implements AppBarFragment.AppBarCallback,QrDownloadCallback {

    @BindView(R.id.qrcode_img) ImageView qrcode_img;
    @BindView(R.id.head_img) CircleImageView head_img;
    @BindView(R.id.user_name) TextView user_name;
    @BindView(R.id.gender_img) ImageView gender_img;

    /**
     * Public static key that start uses for its extra.
     */
    public static String imgUrlKey = "IMGURL_DATA";

    private AppBarFragment appBarFragment;
    /**
     * Null until onLoaded builds a code; onClickPhoto checks it before saving.
     */
    Bitmap qrBitmap;
    private UpdateDialogPresenter presenter;

    public static void start(Activity activity, String url_data) {
        Intent intent = new Intent(activity, QrCodeActivity.class);
        intent.putExtra(imgUrlKey, url_data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);

        initAppBar();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Each of the three reads yields null when its key has never been stored.
        String userName = PreferenceStore.getInstance().getPreferences().getString("userName",null);
        String headImg = PreferenceStore.getInstance().getPreferences().getString("picUrl",null);
        String gender = PreferenceStore.getInstance().getPreferences().getString("userGender",null);
        user_name.setText(CommonUtils.emptyToDash(userName));
        ImageLoader.loadAvatar(this, headImg,head_img);

        // An empty or missing gender leaves the icon as the layout sets it; "1" picks the boy icon
        // and any other value the girl icon.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("1")) {
                gender_img.setImageResource(R.mipmap.icon_boy_nor);
            } else {
                gender_img.setImageResource(R.mipmap.icon_girl_nor);
            }
        }

        presenter = new UpdateDialogPresenter(QrCodeActivity.this,this);
        QrdownloadRequest req = new QrdownloadRequest();
        req.system = "1";
        req.type = "2";
        presenter.loadQrDownload(req);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }


    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        fragment.getBuilder()
                .setTitle(getString(R.string.my_qrcode))
                .setBackVisible(true)
                .apply();

        fragment.showMessageFragment(true);
    }

    @Override
    public void onError(String error) {
        // Errors only show a long toast; the profile views stay filled and qrBitmap keeps whatever
        // it held.
        showLongToast(error);
    }

    @Override
    public void onLoaded(QrdownloadModel model) {
        // Only a non-empty dictValue is encoded. If createQrCode returns null, qrBitmap becomes
        // null and the image view keeps its previous content.
        if(!TextUtils.isEmpty(model.dictValue)) {
            String url = model.dictValue;
            qrBitmap = CommonUtils.createQrCode(url);
            if (qrBitmap != null) {
                qrcode_img.setImageBitmap(qrBitmap);
            }
        }
    }

    @OnClick(R.id.pick_photoTo) void onClickPhoto() {
        // Saving needs a bitmap from onLoaded; before that, taps are ignored.
        if (qrBitmap != null) {
            FileUtil.saveBitmap(this,qrBitmap);
        }
    }
}
