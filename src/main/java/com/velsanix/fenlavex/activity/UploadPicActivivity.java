/*
 * Collects picture paths and a description, then hands both to UploadPicUtil. Paths come back from
 * onActivityResult as the SELECTED_PHOTOS extra and are held in mPhotos. Submit refuses to start
 * while no path is held. On completion the screen posts the event and closes, so any reaction to
 * the upload happens outside this class.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.model.EmptyEvent;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UploadPicUtil;
import com.velsanix.fenlavex.views.MultiPickResultView1;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传图片 (the add button of MyPictureActivivity): pictures and a description go into the user's
 * album as one group (OSS, then media/uploadPic.do); the album reloads on the EmptyEvent posted
 * when the upload is done.
 */
public class UploadPicActivivity extends BaseActivity {
    private EditText mEdtDesc;
    private MultiPickResultView1 mMultiPickResultView;
    /**
     * Null until a result carrying SELECTED_PHOTOS arrives; each such result replaces the whole
     * list rather than adding to it.
     */
    private ArrayList<String> mPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pic);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.app_color);
        titleBar.setTitle(R.drawable.back_selector, "", "上传图片", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        mEdtDesc = (EditText) findViewById(R.id.upload_edt_desc);
        mMultiPickResultView = (MultiPickResultView1) findViewById(R.id.recycler_view);
        mMultiPickResultView.init(this, 1, null);
        findViewById(R.id.upload_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards both the never-picked (null) and the emptied-list cases before anything
                // is sent.
                if (mPhotos == null || mPhotos.size() == 0) {
                    ToastUtil.show(getString(R.string.select_pic));
                    return;
                }
                // The trimmed description goes to UploadPicUtil before upload is started, so an
                // empty text box gives an empty string, not null.
                UploadPicUtil.setContent(mEdtDesc.getText().toString().trim());
                UploadPicUtil.upload(UploadPicActivivity.this, mPhotos, "/media/uploadPic.do",
                        new UploadPicUtil.OnResponseHandler() {
                            @Override
                            public void onCompleted() {
                                // Posted before finish so the event goes out while this screen is
                                // still alive.
                                EventBus.getDefault().post(new EmptyEvent());
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded on every call, before mPhotos is touched, whatever the request
        // code.
        mMultiPickResultView.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent keeps the earlier list. A result whose Intent lacks the extra
        // sets mPhotos to null, and submit then asks for a picture again.
        if (data != null) {
            mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
    }
}
