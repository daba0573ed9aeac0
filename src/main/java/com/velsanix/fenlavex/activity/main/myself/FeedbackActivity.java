/*
 * Collects feedback text with a live character count capped at wordLimit. onCreate binds the
 * views, attaches the app bar and installs a TextWatcher. The watcher either updates the count or
 * cuts the text back to the limit. Submitting shows a toast and finishes the activity.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class FeedbackActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    private AppBarFragment appBarFragment;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.ad_img_ll)
    LinearLayout ad_img_ll;
    @BindView(R.id.words_num_tv)
    TextView words_num_tv;
    @BindView(R.id.total_size)
    TextView total_sizeTv;
    @BindView(R.id.add_img)
    TextView add_img;
    /**
     * Maximum length in chars, shown once in total_sizeTv and used as the cut point; changing it
     * later would not refresh that label.
     */
    private int wordLimit = 500;

    @OnClick(R.id.ad_img_ll)
    void onClick() {
    }

    @OnClick(R.id.commit_btn)
    void onCommitClick() {
        showToast("提交成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        ButterKnife.bind(this);

        initAppBar();

        bindTextWatcher();
    }

    private void bindTextWatcher() {
        total_sizeTv.setText("" + wordLimit);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText's current content rather than s, and counts UTF-16 chars, so
                // one emoji may count as two.
                Editable editable = mEditText.getText();
                int len = editable.length();

                // Example: pasting 30 chars into 480 gives len 510. The text is cut to the first
                // 500, and an old cursor end of 510 is clamped to 500.
                if (len > wordLimit) {
                    showToast("超出字数限制");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, wordLimit);
                    // setText fires this watcher again with the 500-char text. That nested call
                    // takes the else branch, so the counter reads 500 after the cut.
                    mEditText.setText(newStr);
                    editable = mEditText.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                } else {
                    words_num_tv.setText("" + len);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // build app bar
        fragment.getBuilder()
                .setTitle(getString(R.string.feedback))
                .setBackVisible(true)
                .setRightBtnVisible(true)
                .setRightText(getString(R.string.feedback))
                .apply();
        fragment.showMessageFragment(true);
    }
}
