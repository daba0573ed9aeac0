/*
 * Evaluation screen with a text box capped at maxLength characters, a live character counter and a
 * clickable image area. A TextWatcher on the box updates words_num_tv with the current length
 * while the text fits. Once the text grows past the cap, the watcher warns the user, cuts the text
 * back to the cap and puts the cursor back. The app bar hides the back arrow and offers a cancel
 * button that finishes the activity.
 */
package com.velsanix.fenlavex.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.ad_img_ll)
    LinearLayout ad_img_ll;
    @BindView(R.id.words_num_tv)
    TextView words_num_tv;

    private AppBarFragment appBarFragment;

    /**
     * Upper bound on characters in mEditText; any length up to and including 200 is accepted.
     */
    private int maxLength = 200;

    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, EvaluateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);

        initAppBar();
        initEditText();
    }

    private void initEditText() {
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Reads the live Editable from the view so that its selection can be read and
                // later set on the same object.
                Editable editable = mEditText.getText();
                int len = editable.length();
                if (len > maxLength) {
                    showToast("超出字数限制");
                    // The cursor end is saved before setText, because setText replaces the text
                    // and loses the old position.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLength);
                    // setText fires this watcher again with 200 characters. That call takes the
                    // else branch and sets the counter to 200, so this branch does not need to
                    // update words_num_tv itself.
                    mEditText.setText(newStr);
                    editable = mEditText.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // Example: pasting past the cap to reach 230 characters with the cursor at
                        // 230 trims the text to 200 and clamps the cursor here to 200. A cursor at
                        // 50 is within the new length and is kept.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                } else {
                    // The length is turned into a string first, because TextView.setText(int)
                    // would treat the number as a resource id.
                    words_num_tv.setText(len + "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment host) {
        host.getBuilder()
                .setTitle(getString(R.string.evaluate))
                .setBackVisible(false)
                .setRightText(getString(R.string.cancel))
                .setRightBtnVisible(true)
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the back arrow hidden above, this cancel button is the bar's way to
                        // close the screen.
                        finish();
                    }
                })
                .apply();
        host.showMessageFragment(true);
    }

    @OnClick(R.id.ad_img_ll)
    void onClick() {

    }
}
