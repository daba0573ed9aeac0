/*
 * Collects a text feedback message with an optional picture and sends it to the server. onCreate
 * attaches the app bar, creates the presenter with this activity as its result callback, builds
 * the image selector config, and installs the text watcher and the submit listener. On submit the
 * text is trimmed; empty text closes the screen, otherwise submit uploads any selected files first
 * and uploadFeedback then builds one request from content and the uploaded paths. onSuccess shows
 * a toast and closes the screen, while onError only shows the message, so the user can try again.
 */
package com.velsanix.fenlavex.activity.main.home.mywallet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.views.GlideLoader;
import com.fenlavex.network.entity.request.UploadQuestionRequest;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.PreferenceStore;
import unnamed.TextResultCallback;
import unnamed.UploadManager;
import unnamed.UploadQuestionPresenter;

/**
 * @description: 钱包反馈
 */

public class WalletFeedbackActivity extends BaseActivity implements View.OnClickListener, AppBarFragment
        .AppBarCallback, TextResultCallback {

    @BindView(R.id.edit)
    EditText mEditText;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.words_num_tv)
    TextView words_num_tv;

    @BindView(R.id.add_img)
    ImageView add_img;

    /**
     * Trimmed text captured when submit is tapped; uploadFeedback reads it, so it must be set
     * before submit runs.
     */
    private String content;

    private UploadQuestionPresenter presenter;

    /**
     * Local paths handed to the image selector config; submit uploads them when the list is not
     * empty.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Paths reported by the upload callback; uploadFeedback joins them with commas into the
     * request.
     */
    private List<String> imagePaths = new ArrayList<>();

    private ImageConfig imageConfig;

    private AppBarFragment appBarFragment;

    /**
     * Character limit enforced by the text watcher.
     */
    private int maxLength = 240;


    @OnClick(R.id.add_img)
    void onClick() {
        // The selector's result comes back through onActivityResult.
        ImageSelector.open(this, imageConfig);
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, WalletFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_feedback);
        ButterKnife.bind(this);
        initAppBar();

        presenter = new UploadQuestionPresenter(this, this);

        initImageConfig();

        initEditText();
    }

    /**
     * Builds the selector settings once. selectedPaths is passed in as the path list, the builder
     * is set to single selection last, and camera photos are saved under /ImageSelector/Pictures.
     */
    private void initImageConfig() {
        // 自由配置选项
        imageConfig = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.app_color))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.app_color))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 选择模式
                .mutiSelect().singleSelect()
                // 已选择的图片路径
                .pathList(selectedPaths)
                // 拍照保存路径
                .filePath("/ImageSelector/Pictures")
                // 显示拍照
                .showCamera()
                .build();
    }

    private void initEditText() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEditText.getText();
                int len = editable.length();

                // Over the limit, the text is cut to maxLength characters; pasting 250 characters
                // leaves the first 240. setText fires this watcher again, and that second pass
                // takes the else branch and shows 240.
                if (len > maxLength) {
                    showToast("超出字数限制");
                    // The cursor end is saved before setText, because setText resets the
                    // selection.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, maxLength);
                    mEditText.setText(newStr);
                    editable = mEditText.getText();

                    //光标位置超出新字符串长度时，移到末尾
                    int newLen = editable.length();
                    // Keeps the cursor inside the cut text, so a cursor at 250 moves to 240.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                } else {
                    // The counter shows the plain length and changes only while the text is within
                    // the limit.
                    words_num_tv.setText("" + len);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_submit.setOnClickListener(this);
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);

        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        // The right-hand button text uses the app colour.
        ColorStateList textColor = getResources().getColorStateList(R.color.app_color);

        appBarFragment.getBuilder()
                .setTitle(getString(R.string.feedback))
                .setBackVisible(true)
                .setRightText("联系客服")
                .setRightBtnTextColor(textColor)
                .setRightBtnVisible(true)
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in, without placing
                        // the call, so no call permission is needed here.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .apply();
        appBarFragment.showMessageFragment(true);
    }

    private void submit() {
        // With pictures selected, the feedback goes out only after onAllUploaded delivers the
        // uploaded paths; otherwise it is sent at once with imagePaths as it currently stands.
        if (selectedPaths.size() != 0) {
            UploadManager.uploadFiles(this, selectedPaths, null,
                    new UploadManager.UploadCallback() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onAllUploaded(List<String> paths) {
                            imagePaths = paths;
                            uploadFeedback();
                        }
                    });
        } else {
            uploadFeedback();
        }
    }

    private void uploadFeedback() {
        // Stays null when there are no uploaded paths, which leaves key and picName null.
        String urls = null;
        if (imagePaths != null && imagePaths.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (String path : imagePaths) {
                builder.append(path).append(",");
            }
            // Removes the trailing comma, so paths a and b give "a,b".
            builder.deleteCharAt(builder.length() - 1);
            urls = builder.toString();
        }
        List<UploadQuestionRequest> requests = new ArrayList<>();
        UploadQuestionRequest request = new UploadQuestionRequest();

        // The joined path string fills both key and picName.
        request.key = urls;
        request.picDesc = content;
        request.picName = urls;
        request.userId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.userName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        // The presenter takes a list; here it always holds exactly one request.
        requests.add(request);

        presenter.uploadQuestions(requests);
    }

    @Override
    public void onSuccess(String message) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 1002 is handled here.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // 获取返回的图片列表
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths == null || paths.size() == 0) {
                return;
            }
            // Only the first returned path is previewed, in the add_img view.
            ImageLoader.loadUrlPlain(this, paths.get(0), add_img);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                content = mEditText.getText().toString().trim();
                // Empty or whitespace-only text closes the screen without sending anything.
                if (TextUtils.isEmpty(content)) {
                    finish();
                    return;
                }
                submit();
                break;
        }
    }


}
