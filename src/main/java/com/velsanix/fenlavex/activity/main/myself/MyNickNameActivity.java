/*
 * Lets the user edit the nickname and sends it back to the profile screen. start opens it for
 * result with request code 101 and passes the current name as an extra, onCreate fills the text
 * field from that extra, and the app-bar confirm button rejects an empty entry, otherwise returns
 * the text through MyInformationActivity2.returnNickName and finishes.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class MyNickNameActivity extends BaseActivity implements AppBarFragment.AppBarCallback {
    @BindView(R.id.nick_name_et)
    EditText nick_name_et;

    /**
     * Key for the incoming nickname extra; the returned value uses a different key, set by
     * MyInformationActivity2.returnNickName.
     */
    public static String NICK_NAME_EXTRA_KEY = "NICK_NAME_DATA";
    private AppBarFragment appBarFragment;

    private String nickName;

    public static void start(Activity activity, String nickName) {
        Intent intent = new Intent(activity, MyNickNameActivity.class);
        intent.putExtra(NICK_NAME_EXTRA_KEY,nickName);
        // Request code 101 is what MyInformationActivity2.onActivityResult checks for to read the
        // new nickname.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_nick_name);
        ButterKnife.bind(this);
        initActionBar();
        loadNickName();
    }

    private void loadNickName() {
        nickName = getIntent().getStringExtra(NICK_NAME_EXTRA_KEY);
        // A caller passing a single space, as the profile screen does for an empty name, makes
        // this field show that space because it counts as non-empty.
        if(!TextUtils.isEmpty(nickName)) {
            nick_name_et.setText(nickName);
        }
    }

    private void initActionBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        fragment.getBuilder()
                .setTitle(getString(R.string.nick_name))
                .setBackVisible(true)
                .setDefaultStyle(true)
                .setRightText(getString(R.string.sure))
                .setRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String nickName = nick_name_et.getText().toString();
                        // Only zero-length input is rejected; text made only of spaces passes and
                        // is returned.
                        if (TextUtils.isEmpty(nickName)) {
                            showToast("昵称不能为空");
                            return;
                        };

                        // The result is set on this activity before finish so it reaches the
                        // activity that started it.
                        MyInformationActivity2.returnNickName(MyNickNameActivity.this, nickName);
                        finish();
                    }
                })
                .apply();

        fragment.showMessageFragment(true);
    }
}
