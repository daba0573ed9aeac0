/*
 * Displays a web page whose title and url come from the launch intent. onCreate binds views and
 * attaches the app bar, whose callback reads the title, then loads the url. loadUrl configures the
 * WebView settings and a progress-tracking chrome client, and sets a WebViewClient that shows the
 * progress bar when a page starts and cancels on SSL errors. Back moves through the WebView
 * history before closing the screen.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

import unnamed.ProgressWebChromeClient;

/**
 * <p>网页H5
 * */

public class WebActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private String url;
    private String title;

    private AppBarFragment appBarFragment;

    /**
     * The two extra keys must match the ones read in loadUrlFromIntent and onAppBarCreated.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("WEB_TITLE_DATA", title);
        intent.putExtra("WEB_URL_DATA", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initAppBar();
        loadUrlFromIntent();

    }

    private void loadUrlFromIntent() {
        url = getIntent().getStringExtra("WEB_URL_DATA");
        loadUrl(url);
    }


    private void loadUrl(String url) {
        WebSettings settings = mWebView.getSettings();
        // The chrome client is given the progress bar so it can follow loading progress;
        // onPageStarted below makes the bar visible again for each new page.
        mWebView.setWebChromeClient(new ProgressWebChromeClient(mProgressBar));
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持JS
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        //启用内置缩放装置
        settings.setBuiltInZoomControls(true);
        //支持viewport
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, overview mode scales the page so its width fits the
        // screen.
        settings.setLoadWithOverviewMode(true);

        // setMixedContentMode exists only from API 21, so older versions keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
                // Alpha is reset to fully opaque together with visibility at the start of each
                // page.
                mProgressBar.setAlpha(1.0f);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the url itself; true is returned only when
                // there is no hit-test result, after this code has loaded the url into the same
                // view. For example, an empty url returns false, and a link tap with a non-null
                // hit result also returns false, so the WebView loads it normally.
                boolean ret = false;
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (TextUtils.isEmpty(url)) {
                    ret = false;
                } else if (hitTestResult == null) {
                    view.loadUrl(url);
                    ret = true;
                }
                return ret;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load for any page whose certificate check fails, and no
                // message is shown to the user here.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, final String url) {
                super.onPageFinished(webView, url);
            }
        });
    }


    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    @Override
    public void onAppBarCreated(AppBarFragment fragment) {
        // The title is read in the app bar callback because that is where it is applied to the
        // bar.
        title = getIntent().getStringExtra("WEB_TITLE_DATA");
        Drawable dw = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bgColor = getResources().getDrawable(R.color.app_color);
        ColorStateList contentCor = getResources().getColorStateList(R.color.white);
        fragment.getBuilder().setTitle(title).setTitleColor(contentCor).setBackVisible(true).setBackImage(dw).setBackground(bgColor).apply();
        fragment.showMessageFragment(true);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and finishes the screen only when there
        // is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
