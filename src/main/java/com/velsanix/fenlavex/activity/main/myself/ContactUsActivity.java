/*
 * Shows the customer service number and offers to call it. The number is read from the shared
 * preference key SERVICE_PHONE, both when the label is filled and when a call is started. A tap on
 * the label goes through the ButterKnife handler to callServicePhone. That opens CommonUtils' call
 * dialog at once if CALL_PHONE is already granted, or asks for it with request code 9001.
 * onRequestPermissionsResult then opens the dialog only if every requested permission was granted.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.EventTracker;
import unnamed.PreferenceStore;

public class ContactUsActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    private AppBarFragment appBarFragment;
    @BindView(R.id.service_phone)
    TextView service_phone;

    /**
     * Wired by the generated binding through a debouncing listener on the service_phone view.
     */
    @OnClick(R.id.service_phone)
    void onServicePhoneClick() {
        callServicePhone();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ContactUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        ButterKnife.bind(this);

        initAppBar();
        showServicePhone();
    }

    private void showServicePhone() {
        // getString falls back to null when SERVICE_PHONE is unset, and string concatenation then
        // shows the text null after the label.
        String phone = PreferenceStore.getInstance().getPreferences().getString("SERVICE_PHONE", null);
        service_phone.setText("客服电话：" + phone);
    }

    private void callServicePhone() {
        // A list is built so that only permissions not yet granted are requested. With CALL_PHONE
        // alone it holds zero or one entry.
        List<String> permissionsList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.CALL_PHONE);
        }
        if (permissionsList.isEmpty()) {
            CommonUtils.showCallDialog(this, PreferenceStore.getInstance().getPreferences().getString("SERVICE_PHONE", null));
        } else {//请求权限
            // The code 9001 must match the case in onRequestPermissionsResult, which is where the
            // dialog opens after the user answers.
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 9001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 9001:
                // An empty result array comes back when the request is interrupted, and it skips
                // both the toast and the dialog.
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            showToast("必须同意所有权限才能使用本程序");
                            return;
                        }
                    }
                    //程序继续....
                    EventTracker.recordStart("ContactUsActivity", "我权限执行了");
                    // The number is read again rather than cached, so it reflects the preference
                    // at the moment permission was granted.
                    CommonUtils.showCallDialog(this, PreferenceStore.getInstance().getPreferences().getString("SERVICE_PHONE", null));
                }
                break;
        }
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable mLeftArrowDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable mBgDrawable = getResources().getDrawable(R.color.app_color);
        ColorStateList mTextColors = getResources().getColorStateList(R.color.white);
        // build app bar
        fragment.getBuilder()
                .setTitle(getString(R.string.contact_us))
                .setTitleColor(mTextColors)
                .setBackVisible(true)
                .setBackImage(mLeftArrowDrawable)
                .setBackground(mBgDrawable)
                .apply();
        fragment.showMessageFragment(true);
    }
}
