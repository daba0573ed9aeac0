/*
 * Settings screen that shows the cache size and offers clear-cache, about-us and logout actions.
 * onCreate binds the views, creates the logout presenter, attaches the app bar and reads the cache
 * size through CacheManager. Clicks arrive in onViewClicked through the ButterKnife binding.
 * Logout first asks for confirmation, then calls AccountPresenter2, whose result comes back
 * through the SessionCallback methods onDone and onError.
 */
package com.velsanix.fenlavex.activity.main.myself;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseActivity;

import unnamed.AccountPresenter2;
import unnamed.CacheManager;
import unnamed.LoginPresenter;
import unnamed.PreferenceStore;
import unnamed.SessionCallback;

/**
 * @dec 设置页
 */
public class SetUpActivity extends BaseActivity implements AppBarFragment.AppBarCallback, SessionCallback {
    @BindView(R.id.layout_actionbar)
    FrameLayout mLayoutActionbar;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    @BindView(R.id.clear_cache_ll)
    LinearLayout mClearCacheLl;
    @BindView(R.id.aboutus_ll)
    LinearLayout mAboutusLl;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    private AppBarFragment appBarFragment;
    private AccountPresenter2 logoutPresenter;

    public static void open(Activity from) {
        Intent intent = new Intent(from, SetUpActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);

        // Created in onCreate so it exists before the logout dialog can call it.
        logoutPresenter = new AccountPresenter2(this, this);
        initAppBar();
        // Every opening of this screen stores false under IS_RECEIVE_MESSAGE.
        PreferenceStore.getInstance().putBoolean(AppConstants.IS_RECEIVE_MESSAGE, false);
        initPlaceholder();

        // If reading the size throws, the label keeps the text from the layout.
        try {
            String cacheSize = CacheManager.getTotalCacheSize(this);
            mCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlaceholder() {


    }

    private void initAppBar() {
        // The app bar is styled later, in onAppBarCreated, when the fragment reports it is ready
        // through this callback.
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        // The color resource is loaded as a Drawable so it can be passed as the app bar
        // background.
        Drawable btnColor = getResources().getDrawable(R.color.app_color);
        ColorStateList textColorStateList = getResources().getColorStateList(R.color.white);
        fragment.getBuilder()
                .setTitle(getString(R.string.set_up))
                .setTitleColor(textColorStateList)
                .setBackVisible(true)
                .setBackImage(drawable)
                .setBackground(btnColor)
                .apply();
        fragment.showMessageFragment(true);
    }

    @OnClick({R.id.clear_cache_ll, R.id.aboutus_ll, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_cache_ll:
                // The callback is set before the dialog is shown, so a confirmed clear can update
                // the label. The message text is ignored and the label is set to "0KB".
                CacheManager.getInstance().setCallback(new CacheManager.MessageCallback() {

                    @Override
                    public void onResult(String message) {
                        mCacheSize.setText("0KB");
                    }
                });
                CacheManager.getInstance().showClearDialog(this, "是否清空缓存?");
                break;
            case R.id.aboutus_ll:
                AboutUsActivity.start(this);
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
        }
    }


    private void showLogoutDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("是否退出登录?");
        // Only the positive button starts the logout request; the null negative listener just
        // closes the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logoutPresenter.logout();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();

    }

    @Override
    public void onDone() {
        // Local login state is cleared first, then MainActivity and LoginActivity are started in
        // that order, so the login screen opens on top of the main screen.
        LoginPresenter.logout2();
        MainActivity.start(this);
        LoginActivity.start(this);
    }

    @Override
    public void onError(String errorCode) {
        // The error string is shown as a toast without change.
        showToast(errorCode);
    }

}
