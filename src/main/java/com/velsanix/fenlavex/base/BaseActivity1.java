/*
 * Base screen that loads data over Volley and hands each JSON reply to subclasses through
 * onRecvData. onCreate registers the activity in BaseApplication.allActivity, creates the loading
 * and no-network dialogs, and sets the layout and status bar color. It then calls findViews, init
 * and setListener in that order. Subclasses start a call with request (GET with a query string),
 * requestPost (map body) or requestPostJson (JSON body); each first checks the network and, when
 * offline, shows the no-network dialog instead of sending. Every response or error closes the
 * loading dialog and, if setPull2RefreshListener was used, ends the list's refresh animation.
 * onResume and onPause report the screen to Umeng analytics.
 */
package com.velsanix.fenlavex.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.utils.DialogUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.StatusBarUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.pullview.Pull2RefreshListener;
import com.velsanix.fenlavex.views.pullview.PullToRefreshBase;
import com.velsanix.fenlavex.views.pullview.PullToRefreshListView;
import com.velsanix.fenlavex.volley.MyJsonObjectRequest;
import com.velsanix.fenlavex.volley.NetManager;
import com.velsanix.fenlavex.volley.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/****
 * Volley基类
 *
 */
public abstract class BaseActivity1 extends FragmentActivity implements View.OnClickListener {

    /**
     * Bit flags combined with |, for example FLAG_SHOW_PROGRESS|FLAG_CANCEL = 5; the int-flag
     * overloads split them back into booleans with &.
     */
    public static final int FLAG_DEFAULT = 0;
    public static final int FLAG_SHOW_PROGRESS = 1;
    public static final int FLAG_SHOW_ERROR = 2;
    public static final int FLAG_CANCEL = 4;
    public static final int FLAG_ENCRYPT = 8;

    /**
     * Set only by setPull2RefreshListener; while it is null, responses skip the refresh-complete
     * call.
     */
    private PullToRefreshListView mListView = null;

    protected RequestQueue queue;

    protected  Dialog dialog;

    /**
     * Assigned in onCreate before findViews, so subclasses can use it from findViews, init and
     * setListener onward.
     */
    public BaseActivity1 mContext;

    protected Dialog noNetDialog; //无网络dialog


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // RequestManager is initialized before its queue is read on the next line.
        initVolley(this); //队列

        queue = RequestManager.getRequestQueue();

        // Adds each created activity to the application-wide allActivity list.
        BaseApplication.allActivity.add(this);

        // Both dialogs are created before setContentView and before any subclass hook, so request
        // helpers called from init can show them.
        dialog = DialogUtils.getLoadingDialog(this);  //加载中dialog

        noNetDialog = DialogUtils.getNoNetDialog(this); //手机无网络

        // The layout is set before findViews, which needs the inflated views.
        setContentView(getLayoutId());


        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0);

        // Overrides the color set just above, so a subclass changes the status bar by overriding
        // setStatusBarUtilColor; by default both calls use app_color.
        StatusBarUtil.setColor(this, setStatusBarUtilColor(), 0);

        mContext = this;
        findViews();
        init();
        setListener();

    }

    /**
     * Default status bar color, which subclasses override to choose another.
     */
    public int setStatusBarUtilColor()
    {
        return getResources().getColor(R.color.app_color);
    }

    private void  initVolley(Context context) {

        RequestManager.init(context);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 解析网络数据
     * @param type
     * @param json
     */
    public abstract void onRecvData(String type, JSONObject json);


    public abstract int getLayoutId(); //初始化布局
    public abstract void findViews();//findView
    public abstract void init();
    public abstract void setListener();

    /**
     * Sends a GET only when NetManager reports a connection; otherwise it shows noNetDialog and
     * sends nothing. Passes flags 0, so all four flag booleans are false.
     */
    protected <T> void request(String url, HashMap<String,String> params, String type,boolean isLoading) {


        if(NetManager.isNetworkConnected(BaseActivity1.this))
        {
            request(url, params, 0,type,isLoading);
        }
        else
            {
                noNetDialog.show();
            }

    }


    /**
     * POST with the map turned into a JSONObject body; it follows the same offline rule as
     * request.
     */
    protected <T> void requestPost(String url, HashMap<String,Object> params, String type,boolean isLoading) {


        if(NetManager.isNetworkConnected(BaseActivity1.this))
        {
            post(url, params, 0,type,isLoading);
        }
        else
        {
            noNetDialog.show();
        }

    }

    /**
     * POST with a ready-made JSONObject body; it follows the same offline rule.
     */
    protected <T> void requestPostJson(String url, JSONObject params, String type,boolean isLoading) {


        if(NetManager.isNetworkConnected(BaseActivity1.this))
        {
            postJson(url, params, 0,type,isLoading);
        }
        else
        {
            noNetDialog.show();
        }

    }

    /**
     * 无网络时仅在isNonet为true时显示无网络dialog
     */
    protected <T> void request(String url, HashMap<String, String> params, String type, boolean isLoading, boolean isNonet) {


        if (NetManager.isNetworkConnected(BaseActivity1.this)) {
            request(url, params, 0, type, isLoading);
        } else {
            if(isNonet)
            noNetDialog.show();
        }
    }
    /**
     * With isNonet false, an offline call does nothing at all: no dialog and no callback.
     */
    protected <T> void requestPost(String url, HashMap<String, Object> params, String type, boolean isLoading, boolean isNonet) {


        if (NetManager.isNetworkConnected(BaseActivity1.this)) {
            post(url, params, 0, type, isLoading);
        } else {
            if(isNonet)
            noNetDialog.show();
        }
    }

    protected <T> void requestPostJson(String url, JSONObject params, String type, boolean isLoading, boolean isNonet) {


        if (NetManager.isNetworkConnected(BaseActivity1.this)) {
            postJson(url, params, 0, type, isLoading);
        } else {
            if(isNonet)
            noNetDialog.show();
        }
    }

    /**
     * Decodes the flags: for example, flags 3 gives isShowProgress true, isShowError true,
     * cancelable false and isEncrypt false.
     */
    public <T> void request(String url, HashMap<String,String> params, int flags, String type,boolean isLoading) {
        request(url, params, ((flags&FLAG_SHOW_PROGRESS)!=0), ((flags&FLAG_SHOW_ERROR)!=0), ((flags&FLAG_CANCEL)!=0), ((flags&FLAG_ENCRYPT)!=0), type,isLoading);
    }

    public <T> void post(String url, Map<String,Object> params, int flags, String type,boolean isLoading) {
        post(url, params, ((flags&FLAG_SHOW_PROGRESS)!=0), ((flags&FLAG_SHOW_ERROR)!=0), ((flags&FLAG_CANCEL)!=0), ((flags&FLAG_ENCRYPT)!=0), type,isLoading);
    }

    public <T> void postJson(String url, JSONObject params, int flags, String type,boolean isLoading) {
        postJsonStr(url, params, ((flags&FLAG_SHOW_PROGRESS)!=0), ((flags&FLAG_SHOW_ERROR)!=0), ((flags&FLAG_CANCEL)!=0), ((flags&FLAG_ENCRYPT)!=0), type,isLoading);
    }

    /**
     * 加载数据
     */
    private <T> void request(final String finalUrl, final HashMap<String,String> params, boolean isShowProgress, boolean isShowError, boolean cancelable, boolean isEncrypt, final String type,boolean isLoading) {

        // isLoading alone decides whether the loading dialog shows; both the success and error
        // listeners dismiss it.
        if(isLoading) //是否需要加载dialog
            dialog.show();

        // Params go into the URL, so GET requests send no body.
        String url = builderUrl(finalUrl, params);


        LogUtils.e("volley-request",url);


        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest( url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The reply reaches onRecvData before the refresh state and dialog are closed, so
                // the dialog is still showing while the subclass parses.
                onRecvData(type, response);
                if (mListView != null)
                    mListView.onRefreshComplete();
                if(dialog.isShowing()) dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Errors are not passed to onRecvData; the subclass gets no callback, and only the
                // dialog and refresh state are reset.
                if (mListView != null)
                    mListView.onRefreshComplete();
                if(dialog.isShowing()) dialog.dismiss();
            }
        });

        // The timeout is 500 * 1000 = 500000 ms (500 s), with one retry and a backoff multiplier
        // of 1.0, so the retry keeps the same timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 1, 1.0f));

        RequestManager.addRequest(jsonObjectRequest);




    }

    /**
     * 加载数据
     */
    private <T> void post(final String finalUrl, final Map<String,Object> params, boolean isShowProgress, boolean isShowError, boolean cancelable, boolean isEncrypt, final String type,boolean isLoading) {

        if(isLoading)
            dialog.show();

        // Logs the URL followed by the params as JSON in brackets, or empty brackets when params
        // is null.
        LogUtils.e("volley-request",finalUrl+"["+(params!=null?new Gson().toJson(params):"")+"]");

        // Null params send a POST with no JSON body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, finalUrl,
                params != null ? new JSONObject(params) : null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                LogUtils.e("dev返回的数据:"+response.toString());

                // optBoolean gives false when "status" is missing or not a boolean, so such
                // replies take the failure branch.
                boolean status = response.optBoolean("status");
                if(status) {

                    onRecvData(type, response);
                }
                else
                {

                    // Failure replies still reach onRecvData, so subclasses must check status
                    // themselves; this branch only adds logging and toasts.
                    onRecvData(type, response);

                    LogUtils.e("####","请求数据失败="+response.optString("message"));
                    LogUtils.e("####","请求数据失败="+response.toString());

                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(BaseActivity1.this,response.optString("message"),0).show();

                    // The key is "Code" with a capital C; optInt gives 0 when it is absent.
                    int code = response.optInt("Code");

                    LogUtils.e("####","请求数据Code="+code);

                    // Code 500 adds a second toast asking the user to log in again.
                    if(code==500)
                    {
                        Toast.makeText(BaseActivity1.this,"登录信息失效，请重新登录",0).show();
                    }

                }

                if (mListView != null)
                    mListView.onRefreshComplete();

                if(dialog.isShowing())
                    dialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                if (mListView != null)
                    mListView.onRefreshComplete();

                if(dialog.isShowing())
                    dialog.dismiss();

            }
        });

        // Unlike request and postJsonStr, no retry policy is set here, so Volley's default
        // applies.
        RequestManager.addRequest(request);

    }

    /**
     * Same flow as request, but it posts the JSONObject as it is and passes every reply, whatever
     * its status, straight to onRecvData.
     */
    private <T> void postJsonStr(final String url, final JSONObject params, boolean isShowProgress, boolean isShowError, boolean cancelable, boolean isEncrypt, final String type,boolean isLoading) {

        if(isLoading)
            dialog.show();

        String finalUrl=url;

        LogUtils.e("volley-request", finalUrl + "[" + (params != null ? new Gson().toJson(params) : "") + "]");

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, finalUrl, params,  new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                onRecvData(type, response);

                if (mListView != null)
                    mListView.onRefreshComplete();

                if(dialog.isShowing())
                    dialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                if (mListView != null)
                    mListView.onRefreshComplete();

                if(dialog.isShowing())
                    dialog.dismiss();

            }
        });

        // Same 500 s timeout and single retry as the GET path.
        request.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 1, 1.0f));

        RequestManager.addRequest(request);

    }

    /**
     * This appends params as a query string. For example, {"a":"1","b":"2"} gives url?a=1&b=2, in
     * HashMap iteration order rather than insertion order. Values are URL-encoded; keys are appended
     * as given. A null or empty map returns url unchanged.
     */
    protected String builderUrl(String url, HashMap<String,String> params) {

        if(params != null) {
            Iterator<String> iterator = params.keySet().iterator();
            StringBuffer sbuffer = null;
            while(iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                // The first key opens the query with "?" and each later key with "&".
                if(sbuffer==null) {
                    sbuffer = new StringBuffer();
                    sbuffer.append("?");
                } else {
                    sbuffer.append("&");
                }
                sbuffer.append(key);
                sbuffer.append("=");
                sbuffer.append(BaseFragment1.encodeValue(value));
            }

            if(sbuffer != null)
                url = url + sbuffer.toString();
        }

        return url;
    }


    /**
     * Stores listview so every request callback ends its refresh animation, and enables pulling
     * from both the top and the bottom.
     */
    public void setPull2RefreshListener(PullToRefreshListView listview,final  Pull2RefreshListener listener) {
        mListView = listview;
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            // 刷新回调
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Current date and time in abbreviated form, shown as the last update time.
                String label = DateUtils.formatDateTime(UIUtils.getContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                PullToRefreshBase.Mode CurrentMode = refreshView.getCurrentMode();

                // 设置最后更新的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Pulling from the top calls refresh; any other mode, which under BOTH means
                // pulling from the bottom, calls loadMore.
                if (CurrentMode.compareTo(PullToRefreshBase.Mode.PULL_FROM_START) == 0) {

                    listener.refresh();
                } else {

                    listener.loadMore();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen's resume to Umeng analytics, paired with the pause report in onPause;
        // subclasses that override either method must call super to keep the pair.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
