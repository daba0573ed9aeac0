/*
 * Base fragment that sends Volley requests and passes each JSON reply to the subclass's
 * onRecvData, tagged with a caller-chosen type string. Public wrappers check connectivity first
 * and show the no-network dialog when offline. The flag overloads split an int into booleans and
 * hand them to three private builders: query-string GET, map-body POST and JSON-body POST. Those
 * builders share the loading dialog and the two optional pull-to-refresh lists, which every reply
 * or error resets. onAttach must run before onCreate, since onCreate uses the host activity that
 * onAttach stores.
 */
package com.velsanix.fenlavex.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.utils.DialogUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.BaseListView;
import com.velsanix.fenlavex.views.pullview.Pull2RefreshListener;
import com.velsanix.fenlavex.views.pullview.PullToRefreshBase;
import com.velsanix.fenlavex.views.pullview.PullToRefreshBase2;
import com.velsanix.fenlavex.views.pullview.PullToRefreshListView;
import com.velsanix.fenlavex.views.pullview.PullToRefreshListView2;
import com.velsanix.fenlavex.volley.MyJsonObjectRequest;
import com.velsanix.fenlavex.volley.NetManager;
import com.velsanix.fenlavex.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseFragment1 extends Fragment {
    public FragmentActivity fa;
    public FragmentManager fm;

    /**
     * Each flag is a distinct bit, so flags can be ORed. The overloads below test each bit in
     * turn: FLAG_SHOW_PROGRESS | FLAG_CANCEL (0x5) yields true, false, true, false in that order.
     */
    public static final int FLAG_DEFAULT = 0;
    public static final int FLAG_SHOW_PROGRESS = 0x1;
    public static final int FLAG_SHOW_ERROR = 0x2;
    public static final int FLAG_CANCEL = 0x4;
    public static final int FLAG_ENCRYPT = 0x8;    //加密

    @Override
    public void onAttach(Activity activity) {
        // The cast requires the host to be a FragmentActivity; any other Activity host throws
        // ClassCastException here.
        fa = (FragmentActivity) activity;
        fm = getFragmentManager();
        super.onAttach(activity);
    }

    /**
     * Read from RequestManager in onCreate; the builders below queue their requests through
     * RequestManager.addRequest, not through this field.
     */
    protected RequestQueue queue;
    protected Dialog dialog, noNetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RequestManager is initialised before its queue is read on the next line.
        initVolley(fa);
        queue = RequestManager.getRequestQueue();
        // Registers the host so BaseApplication.exit() finishes it; this runs once per fragment
        // created, not once per activity.
        BaseApplication.allActivity.add(fa);

        // Both dialogs are built once per fragment and reused by every request it makes.
        dialog = DialogUtils.getLoadingDialog(fa);
        noNetDialog = DialogUtils.getNoNetDialog(fa);
    }

    private void initVolley(Context context) {
        RequestManager.init(context);
    }

    /**
     * Offline, nothing is queued and onRecvData is not called; only the no-network dialog appears.
     * Online, the call forwards with FLAG_DEFAULT, so every decoded flag is false.
     */
    protected <T> void request(String url, HashMap<String, String> params, String type, boolean isLoading) {
        if (NetManager.isNetworkConnected(fa)) {
            request(url, params, FLAG_DEFAULT, type, isLoading);
        } else {
            noNetDialog.show();
        }
    }

    /**
     * POST counterpart with a map body, following the same offline rule as request above.
     */
    protected <T> void requestPost(String url, HashMap<String, Object> params, String type, boolean isLoading) {
        if (NetManager.isNetworkConnected(fa)) {
            post(url, params, FLAG_DEFAULT, type, isLoading);
        } else {
            noNetDialog.show();
        }
    }

    /**
     * POST counterpart with a JSONObject body, following the same offline rule.
     */
    protected <T> void requestPostJson(String url, JSONObject params, String type, boolean isLoading) {
        if (NetManager.isNetworkConnected(fa)) {
            postJson(url, params, FLAG_DEFAULT, type, isLoading);
        } else {
            noNetDialog.show();
        }
    }


    /**
     * Same as the four-argument form, except that when isNonet is false an offline call does
     * nothing at all: no dialog and no callback.
     */
    protected <T> void request(String url, HashMap<String, String> params, String type, boolean isLoading, boolean isNonet) {
        if (NetManager.isNetworkConnected(fa)) {
            request(url, params, FLAG_DEFAULT, type, isLoading);
        } else if (isNonet) {
            noNetDialog.show();
        }
    }

    protected <T> void requestPost(String url, HashMap<String, Object> params, String type, boolean isLoading, boolean isNonet) {
        if (NetManager.isNetworkConnected(fa)) {
            post(url, params, FLAG_DEFAULT, type, isLoading);
        } else if (isNonet) {
            noNetDialog.show();
        }
    }

    protected <T> void requestPostJson(String url, JSONObject params, String type, boolean isLoading, boolean isNonet) {
        if (NetManager.isNetworkConnected(fa)) {
            postJson(url, params, FLAG_DEFAULT, type, isLoading);
        } else if (isNonet) {
            noNetDialog.show();
        }
    }

    /**
     * Decodes flags bit by bit into the four booleans of the private GET builder; type and
     * isLoading pass through unchanged.
     */
    public <T> void request(String url, HashMap<String, String> params, final int flags, final String type, boolean isLoading) {
        request(url,
                params,
                (flags & FLAG_SHOW_PROGRESS) != 0,
                (flags & FLAG_SHOW_ERROR) != 0,
                (flags & FLAG_CANCEL) != 0,
                (flags & FLAG_ENCRYPT) != 0,
                type,
                isLoading);
    }

    public <T> void post(String url, HashMap<String, Object> params, final int flags, final String type, boolean isLoading) {
        post(url,
                params,
                (flags & FLAG_SHOW_PROGRESS) != 0,
                (flags & FLAG_SHOW_ERROR) != 0,
                (flags & FLAG_CANCEL) != 0,
                (flags & FLAG_ENCRYPT) != 0,
                type,
                isLoading);
    }

    public <T> void postJson(String url, JSONObject params, final int flags, final String type, boolean isLoading) {
        postJsonStr(url,
                params,
                (flags & FLAG_SHOW_PROGRESS) != 0,
                (flags & FLAG_SHOW_ERROR) != 0,
                (flags & FLAG_CANCEL) != 0,
                (flags & FLAG_ENCRYPT) != 0,
                type,
                isLoading);
    }


    /**
     * Net request
     *
     * @param url               request api address
     * @param params            request params
     * @param isShowProgress    is show progress
     * @param isShowError       is show error message
     * @param cancelable        is cancel request
     * @param param             encrypt request params
     * @param <T>
     */


    private <T> void request(final String finalUrl, HashMap<String, String> params,
                             boolean isShowProgress, boolean isShowError, boolean cancelable, boolean param, final String type, boolean isLoading) {
    	// The loading dialog opens only when isLoading is true, but every reply and error below
    	// dismisses it if it is showing.
    	if (isLoading == true) {
            dialog.show();
        }
        // Parameters are appended to the URL; the logged and sent URL both include them.
        String  url = builderUrl(finalUrl, params);

        LogUtils.e("volley-request", url);

        final String url2 = url;

        // The body is null, so all parameters travel in the query string built above.
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optBoolean returns false when the key is absent or not a boolean, so a
                        // reply without Success counts as a failure. In this GET path a failure
                        // never reaches onRecvData.
                        if (response.optBoolean("Success")) {
                            onRecvData(type, response);
                        } else {
                            LogUtils.e("####", "请求数据失败=" + response.optString("Message"));
                            LogUtils.e("####", "请求数据失败=" + response.toString());
                            // Code 500 shows a re-login toast, code 9 is silently ignored, and any
                            // other code only logs the request URL.
                            if (response.optInt("Code") == 500) {//无效的登录信息
                                Toast.makeText(fa, "无效的登录信息，请重新登录", Toast.LENGTH_SHORT).show();
                            } else if (response.optInt("Code") == 9) {

                            } else {
                                LogUtils.e("####", "请求失败地址：" + url2);
                            }
                        }
                        // Pull-to-refresh state is ended after success and failure alike, so the
                        // pull indicator stops once the reply arrives.
                        if (mListView != null) {
                            mListView.onRefreshComplete();
                        }
                        if (mPull2Refresh != null) {
                            mPull2Refresh.onPullDownRefreshComplete();
                            mPull2Refresh.setLastUpdatedLabel(new Date().toLocaleString());
                            mPull2Refresh.onPullUpRefreshComplete();
                        }

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport errors only reset the refresh widgets and the dialog; the
                        // subclass gets no callback.
                        if (mListView != null) {
                            mListView.onRefreshComplete();
                        }
                        if (mPull2Refresh != null) {
                            mPull2Refresh.onPullDownRefreshComplete();
                            mPull2Refresh.setLastUpdatedLabel(new Date().toLocaleString());
                            mPull2Refresh.onPullUpRefreshComplete();
                        }

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
        );

        RequestManager.addRequest(jsonObjectRequest);
    }

    private <T> void post(final String finalUrl, Map<String, Object> params,
                          final boolean isShowProgress, boolean isShowError, boolean cancelable, boolean param, final String type, boolean isLoading) {
        if (isLoading == true) {
            dialog.show();
        }
        LogUtils.e("volley-request", finalUrl + "[" + (params != null ? new Gson().toJson(params) : "") + "]");

        // new JSONObject(map) turns the map into the request body; a null map sends no body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, finalUrl,
                params != null ? new JSONObject(params) : null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Here the dialog is dismissed before onRecvData runs, unlike the GET and
                        // JSON paths, which dismiss it afterward.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // This path judges success by the key status, not Success. onRecvData runs
                        // in both branches, so the subclass must inspect the reply itself.
                        if (response.optBoolean("status")) {
                            onRecvData(type, response);
                        } else {
                            onRecvData(type, response);
                            LogUtils.e("####", "请求数据失败=" + response.optString("Message"));
                            LogUtils.e("####", "请求数据失败=" + response.toString());
                            // A failure toasts the server's Message, and code 500 adds a second
                            // re-login toast.
                            Toast.makeText(fa, response.optString("Message"), Toast.LENGTH_SHORT).show();
                            int code = response.optInt("Code");
                            LogUtils.e("####", "请求数据Code=" + code + "");
                            if (code == 500) {
                                Toast.makeText(fa, "登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (mListView != null) {
                            mListView.onRefreshComplete();
                        }
                        if (mPull2Refresh != null) {
                            mPull2Refresh.onPullDownRefreshComplete();
                            mPull2Refresh.setLastUpdatedLabel(new Date().toLocaleString());
                            mPull2Refresh.onPullUpRefreshComplete();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mListView != null) {
                            mListView.onRefreshComplete();
                        }
                        if (mPull2Refresh != null) {
                            mPull2Refresh.onPullDownRefreshComplete();
                            mPull2Refresh.setLastUpdatedLabel(new Date().toLocaleString());
                            mPull2Refresh.onPullUpRefreshComplete();
                        }

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

        RequestManager.addRequest(request);
    }

    private <T> void postJsonStr(final String url, JSONObject params,
                                 final boolean isShowProgress, boolean isShowError, boolean cancelable, boolean param, final String type, boolean isLoading) {
        if (isLoading == true) {
            dialog.show();
        }
        final String finalUrl = url;
        LogUtils.e("volley-request", finalUrl + "[" + (params != null ? new Gson().toJson(params) : "") + "]");
        // params is sent as the body exactly as given; null sends no body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, finalUrl, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Success here decides only the logging and the 500 toast, because
                        // onRecvData is called either way.
                        if (response.optBoolean("Success")) {

                            onRecvData(type, response);
                        } else {
                            onRecvData(type, response);
                            LogUtils.e("####", "请求数据失败=" + response.optString("Message"));
                            LogUtils.e("####", "请求数据失败=" + response.toString());
                            int code = response.optInt("Code");
                            LogUtils.e("####", "请求数据Code=" + code + "");
                            if (code == 500) {
                                Toast.makeText(fa, "登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (mListView != null) {
                            mListView.onRefreshComplete();
                        }
                        if (mPull2Refresh != null) {
                            mPull2Refresh.onPullDownRefreshComplete();
                            mPull2Refresh.setLastUpdatedLabel(new Date().toLocaleString());
                            mPull2Refresh.onPullUpRefreshComplete();
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mListView != null) {
                            mListView.onRefreshComplete();
                        }
                        if (mPull2Refresh != null) {
                            mPull2Refresh.onPullDownRefreshComplete();
                            mPull2Refresh.setLastUpdatedLabel(new Date().toLocaleString());
                            mPull2Refresh.onPullUpRefreshComplete();
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

        RequestManager.addRequest(request);
    }

    /**
     * Receives the type string given to the request, which lets one subclass route several
     * replies. obj is the whole reply, including failures from the two POST paths.
     */
    public abstract void onRecvData(String what, JSONObject obj);

    /**
     * if get add params
     *
     * @param params
     * @return
     */
    private String builderUrl(String url, HashMap<String, String> params) {
        // Example: url "/list" with {page: "1", q: "a b"} gives "/list?page=1&q=a+b", though the
        // pairs may come in another order because HashMap has no fixed order. Null or empty params
        // leave the URL unchanged, since sb stays null.
        if (params != null) {
            Iterator<String> keys = params.keySet().iterator();
            StringBuffer sb = null;
            while (keys.hasNext()) {
                String key = keys.next();
                String val = params.get(key);
                if (sb == null) {
                    sb = new StringBuffer();
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                // Only values are encoded; keys are appended as given.
                sb.append(key).append("=").append(encodeValue(val));
            }

            if (sb != null) {
                url += sb.toString();
            }
        }
        return url;
    }

    /** A query value, URL-encoded; a null value stays the text "null", as it was appended before. */
    static String encodeValue(String val) {
        if (val == null) {
            return "null";
        }
        // Every Java platform supports UTF-8, so in practice the catch branch that returns the raw
        // value is not reached.
        try {
            return URLEncoder.encode(val, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return val;
        }
    }

    /**
     * Set by initPullRefresh and null until then. Every request callback checks it before ending
     * its pull-down and pull-up states and stamping the current time.
     */
    private PullToRefreshListView2 mPull2Refresh;

    /**
     * Set by setPull2RefreshListener; only the list registered last is reset when replies arrive.
     */
    private PullToRefreshListView mListView = null;

    /**
     * 设置视图刷新操作
     *
     * @param listview 需要刷新的视图
     * @param listener 刷新的监听
     */
    public void setPull2RefreshListener(PullToRefreshListView listview, final Pull2RefreshListener listener) {
        mListView = listview;
        // BOTH allows pulling from either end; the current mode inside onRefresh tells which end
        // fired.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Abbreviated date and time, set as the last-updated label on every refresh.
                String label = DateUtils.formatDateTime(UIUtils.getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                PullToRefreshBase.Mode CurrentMode = refreshView.getCurrentMode();
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // compareTo returns 0 only for the same enum constant, so a pull from the start
                // calls refresh and any other mode calls loadMore.
                if (CurrentMode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {
                    listener.refresh();
                } else {
                    listener.loadMore();
                }
            }
        });
    }


    /**
     * 获得ListView组件
     *
     * @param pv pullToRefreshView
     * @return 获得ListView组件
     */
    public ListView getListView(PullToRefreshListView2 pv) {
        // getResources needs the fragment attached, so call this after onAttach. The divider takes
        // the divider color resource at 1 pixel high, and the cache color hint is opaque black.
        BaseListView mlv = pv.getRefreshableView();
        mlv.setDivider(new ColorDrawable(getResources().getColor(R.color.divider)));
        mlv.setDividerHeight(1);
        mlv.setCacheColorHint(Color.rgb(0, 0, 0));
        return mlv;
    }

    /**
     * 刷新添加
     *
     * @param pull2Refresh    控件的
     * @param refreshListener 刷新监听
     */
    public void initPullRefresh(PullToRefreshListView2 pull2Refresh, PullToRefreshBase2.OnRefreshListener<BaseListView> refreshListener) {
        mPull2Refresh = pull2Refresh;
        // Turns on pull-up and scroll loading, and keeps the widget in mPull2Refresh so replies
        // can end its refresh state.
        mPull2Refresh.setPullLoadEnabled(true);
        mPull2Refresh.setScrollLoadEnabled(true);
        mPull2Refresh.setOnRefreshListener(refreshListener);
    }

}
