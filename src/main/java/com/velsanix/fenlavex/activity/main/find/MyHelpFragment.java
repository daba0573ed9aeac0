/*
 * Shows the help entries published by the logged-in user in a swipe-to-refresh list, with a
 * placeholder image when there are none or loading fails. onCreateView binds the views, sets up
 * the list, creates MyHelpPresenter, registers for the login-success broadcast and loads the list;
 * MyHelpPresenter reports back through onLoaded or onError. Tapping a phone entry stores the
 * number in phoneNumber and then runs the CALL_PHONE permission check. The call dialog then opens
 * either right away or from onRequestPermissionsResult once the permission is granted. The
 * receiver registered here is unregistered in onDestroy.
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
import com.fenlavex.network.entity.request.MyHelpRequest;

import java.util.ArrayList;
import java.util.List;

import org.litepal.util.LogUtil;

import unnamed.CommonUtils;
import unnamed.HelpPageCallback;
import unnamed.MyHelpPresenter;
import unnamed.PreferenceStore;

public class MyHelpFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        HelpPageCallback {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.defalut)
    ImageView defalut;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Number from the last phone tap, kept so the permission result callback can still dial it
     * after the system prompt.
     */
    private String phoneNumber;
    private MyHelpPresenter requestSender;

    private HomeFindListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fragment_home_fra_find, container, false);
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        // Created after initRecyclerView but before loadHelps, which needs it.
        requestSender = new MyHelpPresenter(this, getContext());
        // After a login broadcast the list is reloaded, so it reflects the newly saved user id and
        // name.
        getActivity().registerReceiver(loginReceiver, new IntentFilter("com.velsanix.fenlavex.LOGIN_SUCCESS"));
        loadHelps();
        return rootView;
    }

    private void loadHelps() {
        MyHelpRequest request = new MyHelpRequest();
        // Both values come from preferences and are null if nothing is saved under those keys; the
        // request is still sent.
        request.pushUserId = PreferenceStore.getInstance().getPreferences().getString("userId", null);
        request.pushUserName = PreferenceStore.getInstance().getPreferences().getString("userName", null);
        requestSender.loadMyHelp(request);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.recyclerView_item_decoration2)));
        adapter = new HomeFindListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new HomeFindListAdapter.FindActionListener() {
            @Override
            public void onItemClick(HelpModel item) {
                HelpDetailActivity.start(getActivity(), item);
            }

            @Override
            public void onPhoneClick(String id) {
                phoneNumber = id;
                requestCallPermission();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Lets the spinner scale in and travel from an offset of -20 px to 100 px from the top.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    private void requestCallPermission() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CALL_PHONE);
        }
        // Only CALL_PHONE is checked, so the list holds at most one entry; when it is empty the
        // permission is already granted and the dialog opens directly.
        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            requestPermissions(permissions, 9001);
        } else {
            CommonUtils.showCallDialog(getActivity(), phoneNumber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9001:
                // An empty result array means the request was interrupted, and nothing happens.
                if (grantResults.length > 0) {
                    boolean allGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            showToast("必须同意所有权限才能使用本程序");
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted) {
                        LogUtil.d("GifHeaderParser", "我权限执行了");
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            CommonUtils.showCallDialog(getActivity(), phoneNumber);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaded(List<HelpModel> helps) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty result hides the list and shows the placeholder; any old rows stay in
        // the adapter but are not visible.
        if (helps == null || helps.size() == 0) {
            defalut.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            defalut.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Non-empty results replace the adapter contents rather than appending, since the
            // request carries no page.
            adapter.getItems().clear();
            adapter.getItems().addAll(helps);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String t) {
        mSwipeRefreshLayout.setRefreshing(false);
        defalut.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        showToast(t);
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.velsanix.fenlavex.LOGIN_SUCCESS")) {
                // Loads only while the adapter exists; it is set in initRecyclerView and cleared
                // in onDestroy.
                if (adapter != null) {
                    loadHelps();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateView; the receiver must be removed from
        // the same activity it was registered with.
        getActivity().unregisterReceiver(loginReceiver);
        adapter = null;
        phoneNumber = null;
        requestSender = null;
    }

    @Override
    public void onRefresh() {
        // Clears the rows first, so the spinner runs over an empty list until onLoaded or onError.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        loadHelps();
    }
}
