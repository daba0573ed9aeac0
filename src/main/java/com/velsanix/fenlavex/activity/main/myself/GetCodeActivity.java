/*
 * Lets the user enter a verification code and move on to the next step of changing the account's
 * mobile number. start() puts the current mobile number into the launch intent under
 * "CURRENT_MOBILE", and loadMobileFromIntent reads it back under the same key. A TextWatcher on
 * code_et shows the delete icon only while the field has text, and tapping that icon clears the
 * field. The app bar's right button checks that the code is not empty before it opens
 * ChangeMobileSuccessActivity.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class GetCodeActivity extends BaseActivity implements AppBarFragment.AppBarCallback{
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.delect)
    ImageView delectImg;
    @BindView(R.id.count_down_time)
    TextView count_down_time;

    private AppBarFragment appBarFragment;
    private String mobile;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        // Binding must come before setupCodeEditListener, which uses code_et and delectImg; called
        // earlier, those fields would still be null.
        ButterKnife.bind(this);
        initAppBar();
        setupCodeEditListener();
        initData();
        loadMobileFromIntent();
    }

    private void setupCodeEditListener() {
        // The field starts empty, so the icon starts hidden; after that the watcher controls it.
        delectImg.setVisibility(View.GONE);
        code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including clear() from onClick, so clearing the text
                // also hides the icon again.
                if (!TextUtils.isEmpty(s.toString())) {
                    delectImg.setVisibility(View.VISIBLE);
                }else {
                    delectImg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadMobileFromIntent() {
        // The key must match the one start() writes; if the activity is launched without that
        // extra, mobile is null.
        mobile = getIntent().getStringExtra("CURRENT_MOBILE");
    }

    private void initData() {

    }

    /**
     * 顶部bar
     */
    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    /**
     * Invoked through the callback registered in initAppBar, so the bar is styled only once its
     * fragment exists.
     */
    @Override
    public void onAppBarCreated(AppBarFragment appBarFragment) {
        Drawable backIcon = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bg = getResources().getDrawable(R.color.app_color);
        ColorStateList color = getResources().getColorStateList(R.color.white);
        appBarFragment.getBuilder()
                .setTitle(getString(R.string.set_up))
                .setTitleColor(color)
                .setBackVisible(true)
                .setBackImage(backIcon)
                .setBackground(bg)
                .setRightBtnVisible(true)
                .setRightBtnTextColor(color)
                .setRightText(getString(R.string.next_step))
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only emptiness is checked here; any non-empty text, whatever its length,
                        // lets the user go on.
                        if (TextUtils.isEmpty(code_et.getText().toString())) {
                            showMessage("验证码不能为空");
                            return;
                        }

                        ChangeMobileSuccessActivity.start(GetCodeActivity.this);

                    }
                })
                .apply();

        appBarFragment.showMessageFragment(true);
    }

    @OnClick(R.id.delect)
    void onClick() {
        // Clearing the text fires the TextWatcher, which hides this same icon.
        code_et.getText().clear();
    }

    /**
     * Launch helper that carries the current mobile number under the key loadMobileFromIntent
     * reads.
     */
    public static void start(Activity activity, String currentMobile) {
        Intent i = new Intent(activity, GetCodeActivity.class);
        i.putExtra("CURRENT_MOBILE", currentMobile);
        activity.startActivity(i);
    }
}
