/*
 * Collects feedback text and at least one picked photo, then uploads them. onCreate binds the
 * views and sets up the title bar and the photo picker. Picker results come back through
 * onActivityResult, which forwards them to the picker view and keeps the selected paths in
 * mPhotos. The submit click checks both inputs before handing the text and photos to
 * UploadPicUtil.
 */
package com.velsanix.fenlavex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UploadPicUtil;
import com.velsanix.fenlavex.views.MultiPickResultView1;
import com.velsanix.fenlavex.views.TitleBar;

import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.feedback_edt_content)
    EditText mFeedbackEdtContent;
    @Bind(R.id.recycler_view)
    MultiPickResultView1 mMultiPickResultView;
    /**
     * The latest SELECTED_PHOTOS list. It is null until a result with data arrives.
     */
    private ArrayList<String> mPhotos;

    private static final int MESSAGE_PROGRESS = 0;
    private static final int MESSAGE_COMPLETED = 1;
    private static final int MESSAGE_FAILURE = 2;
    private static final int MESSAGE_SUCCESS = 3;
    private ArrayList<String> fileNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);
        ButterKnife.bind(this);
        initTitleBar();
        initListener();
        initData();

        initView();

    }

    private void initView() {
        mFeedbackEdtContent = (EditText) findViewById(R.id.feedback_edt_content);
    }

    private void initData() {
        mMultiPickResultView = (MultiPickResultView1) findViewById(R.id.recycler_view);
        // The picker is prepared here so that onActivityResult has a view to forward results to.
        mMultiPickResultView.init(this, 1, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mMultiPickResultView.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any result that carries an intent replaces the list. A result without the
            // SELECTED_PHOTOS extra sets it to null, which submit then treats as no photos.
            mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
    }

    private void initListener() {

    }

    private void initTitleBar() {
        //设置标题
        mTitleBar.setTitle(R.drawable.back_selector, "", getString(R.string.feedback), 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

    }

    @OnClick({R.id.feedback_btn_submit})
    public void onClick(View view) {
        switch (R.id.feedback_btn_submit) {
            case R.id.feedback_btn_submit:
                // trim makes whitespace-only input count as empty, so "   " shows the
                // input_feedback_content toast and stops.
                String content = mFeedbackEdtContent.getText().toString().trim();
                //如果内容是空
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(getString(R.string.input_feedback_content));
                    return;
                }
                //如果图片是空
                if (mPhotos == null || mPhotos.size() == 0) {
                    ToastUtil.show(getString(R.string.select_pic));
                    return;
                }

                //上传文件
                uploadFeedBackPic(content);
                break;
            default:
                break;
        }
    }


    /**
     * setContent must come before upload so the text is in place when the upload starts. Only
     * completion is handled, by showing a thank-you toast.
     */
    private void uploadFeedBackPic(String content) {
        //上传图片
        UploadPicUtil.setContent(content);
        UploadPicUtil.upload(this, mPhotos, "/media/uploadQuestion.do",
                new UploadPicUtil.OnResponseHandler() {
                    @Override
                    public void onCompleted() {
                        ToastUtil.show(getString(R.string.thanks_feedback));
                    }
                });
    }

}
