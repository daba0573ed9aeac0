/*
 * Lists the help entries addressed to the signed-in user, in a swipe-to-refresh list. onCreateView
 * binds the views, sets up the list and its adapter listener, creates MyHelpPresenter, registers a
 * login-success receiver and starts the first load. Each request reads userId and userName from
 * PreferenceStore. Results come back through HelpPageCallback: onLoaded swaps in the new items, or
 * shows the placeholder image when there are none, and onError shows the placeholder and a toast.
 * Tapping an item opens HelpDetailActivity. Tapping a phone number stores it and runs the
 * CALL_PHONE permission check before the call dialog. A pull to refresh or a login broadcast
 * reloads the list.
 */
package com.velsanix.fenlavex.activity.main.find;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.HomeFindListAdapter;
import com.velsanix.fenlavex.base.BaseFragment;
import com.velsanix.fenlavex.views.SpaceItemDecoration;
import com.fenlavex.network.entity.model.HelpModel;
import com.fenlavex.network.entity.request.HelpMeRequest;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

import unnamed.HelpPageCallback;
import unnamed.MyHelpPresenter;
import unnamed.PreferenceStore;
import unnamed.CommonUtils;

/**
 * 帮我去看界面
 */

public class HelpMeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,HelpPageCallback {

    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.defalut) ImageView defalut;
    /**
     * Used by the list setup, the callbacks and the receiver; once onDestroy sets it to null, the
     * receiver no longer reloads.
     */
    private HomeFindListAdapter adapter;

    private MyHelpPresenter presenter;

    //求助列表调用联系方式,判断拨打电话权限时需要使用PhoneNumber
    private String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fragment_home_fra_find, container, false);
        ButterKnife.bind(this,rootView);
        initViews();
        // The presenter must exist before the receiver is registered and before loadHelpList,
        // because both paths call presenter.loadHelpMe.
        presenter = new MyHelpPresenter(this,getContext());
        // Registered on the host activity; onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(loginReceiver,new IntentFilter("com.velsanix.fenlavex.LOGIN_SUCCESS"));
        loadHelpList();

        return rootView;
    }

    private void loadHelpList() {
        HelpMeRequest request = new HelpMeRequest();
        // Both values default to null when nothing is stored under "userId" or "userName".
        request.receiveId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.receiveUserName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        presenter.loadHelpMe(request);
    }

    private void initViews() {
        //recycle view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new HomeFindListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new HomeFindListAdapter.FindActionListener() {
            @Override
            public void onItemClick(HelpModel entity) {
                HelpDetailActivity.start(getActivity(),entity);//跳到详情界面
            }
            @Override
            public void onPhoneClick(String phoneNum) {//拨打电话
                // The number is kept in a field so it is still available when the asynchronous
                // permission result arrives in onRequestPermissionsResult.
                phoneNumber = phoneNum;
                //检查权限
                checkCallPermission();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first argument lets the spinner scale in; it moves between -20 and 100 pixels from
        // the top of the layout.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }
    //检查拨打电话权限

    private void checkCallPermission() {
        // Only missing permissions are collected. When CALL_PHONE is already granted the list
        // stays empty and the dialog opens at once.
        List<String> rationalePre = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            rationalePre.add(Manifest.permission.CALL_PHONE);
        }

        //没有权限，去申请权限
        if (!rationalePre.isEmpty()) {
            String[] permissions = new String[rationalePre.size()];
            rationalePre.toArray(permissions);
            // 9001 is the request code that onRequestPermissionsResult matches; the answer arrives
            // later through that callback on this fragment.
            requestPermissions(permissions, 9001);
        }else {
            //权限以开启，直接用
            CommonUtils.showCallDialog(getActivity(),phoneNumber);
        }

    }
    //权限申请回执

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9001:
                // An empty grantResults array, which Android delivers when the request is
                // cancelled, does nothing. Any single denial shows the toast and returns before
                // the dialog.
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            //不通过
                            showToast("必须同意所有权限才能使用本程序");
                            return;
                        }
                    }
                    LogUtil.d("GifHeaderParser", "我权限执行了");
                    //权限通过
                    if(!TextUtils.isEmpty(phoneNumber)) {
                        CommonUtils.showCallDialog(getActivity(),phoneNumber);
                    }
                }
                break;
        }
    }

    /**
     * Stops the refresh spinner first. A null or empty list shows the placeholder. Otherwise the
     * items are cleared before the new ones are added, so repeated loads do not duplicate rows.
     */
    @Override
    public void onLoaded(List<HelpModel> entities) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (entities == null || entities.size() == 0){
            defalut.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            defalut.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.getItems().clear();
            adapter.getItems().addAll(entities);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the list is hidden in favour of the placeholder, whatever it was showing before.
     */
    @Override
    public void onError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        defalut.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(loginReceiver);
        adapter = null;
        phoneNumber = null;
        presenter = null;
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action string used at registration. The adapter check skips the reload
            // once onDestroy has cleared the adapter.
            if (intent.getAction().equals("com.velsanix.fenlavex.LOGIN_SUCCESS")) {
                if(adapter != null){
                    loadHelpList();
                }
            }
        }
    };

    /**
     * Empties the visible list before reloading so old rows are not shown while waiting; onLoaded
     * or onError later stops the spinner.
     */
    @Override
    public void onRefresh() {
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        loadHelpList();
    }
}
