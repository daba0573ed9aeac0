/*
 * Shows a paged feed of messages fetched from a server, built on LoadingFragment's load-then-show
 * cycle. initData runs first and fetches page 1 synchronously into mHomeBeanData. initSuccessView
 * then inflates the layout, copies that data into mList (which backs the list adapter), and wires
 * up the listeners, title bar and rotating text switcher. Pull-to-refresh replaces mList with a
 * fresh first page, while load-more advances the shared page counter and appends. Two floating
 * buttons open a web page or launch another app; when that app is absent, its APK is downloaded on
 * a background pool and handed to the system installer.
 */
package com.velsanix.fenlavex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.MessageActivity;
import com.velsanix.fenlavex.activity.DetailActivity;
import com.velsanix.fenlavex.activity.LocationActvity;
import com.velsanix.fenlavex.activity.OtherUserCenterActivity;
import com.velsanix.fenlavex.base.LoadingPager;
import com.velsanix.fenlavex.factory.ThreadPoolProxyFactory;
import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.model.HomeBean;
import com.velsanix.fenlavex.network.NetworkManager;
import com.velsanix.fenlavex.utils.ApkUtils;
import com.velsanix.fenlavex.utils.FileUtils;
import com.velsanix.fenlavex.utils.JsonUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.TextUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.AdvTextSwitcher;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.velsanix.fenlavex.views.ImageTransformation;
import com.velsanix.fenlavex.views.MyRefreshLayout;
import com.velsanix.fenlavex.views.Switcher;
import com.velsanix.fenlavex.views.TitleBar;
import com.squareup.picasso.Picasso;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeFragment_backup extends LoadingFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener {
    @Bind(R.id.titlebar)
    TitleBar mTitleBar;
    @Bind(R.id.advTextSwitcher)
    AdvTextSwitcher mTextSwicher;
    @Bind(R.id.loud_speaker)
    ImageView mLoudSpeaker;
    @Bind(R.id.home_fragment_refresh)
    MyRefreshLayout mHomeFragmentRefresh;
    @Bind(R.id.mall)
    FloatingActionButton mPlan;
    @Bind(R.id.didi)
    FloatingActionButton mAppoint;
    @Bind(R.id.fab_menu)
    FloatingActionsMenu mFabMenu;
    @Bind(R.id.layer)
    RelativeLayout mLayer;

    /**
     * Created in initData; onRefresh and onLoad each build their own manager instead of reusing
     * this one.
     */
    private NetworkManager<HomeBean> mManager;
    private View mLayerView;
    /**
     * Page counter for load-more. It starts at 1 for initData, only onLoad increments it, and
     * onRefresh requests page 1 without resetting it.
     */
    private int page = 1;
    /**
     * Set by initData and read by initSuccessView and initTextSwitcher, so it must be filled
     * before the success view is built.
     */
    private List<HomeBean> mHomeBeanData;
    private ListView mHomeFragmentRecyclerView;
    private CommonAdapter<HomeBean> mAdapter;
    private MyRefreshLayout mRefresh;
    private ProgressDialog mPb;
    private View mFootView;
    private StaggeredGridLayoutManager mGridLayoutManager;
    /**
     * The list handed to the adapter. It is cleared and refilled in place, so the adapter always
     * sees the same instance.
     */
    private List<HomeBean> mList = new ArrayList<HomeBean>();
    private Switcher mSwitcher;

    private View mLoadMoreView;


    /**
     * Builds a JSON body from pageNo and pageSize, posts it, and blocks until postJson returns the
     * parsed bean.
     */
    @Override
    public LoadingPager.LoadedResult initData() {
        mManager = new NetworkManager<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);

        String json = JsonUtils.map2Json(map);
        try {
            // The whole response is parsed as a single HomeBean, so on success mHomeBeanData holds
            // exactly one element.
            HomeBean homeBean = mManager.postJson("http://203.0.113.10:8080/ssb-app/message/findMessages.do", json, HomeBean.class);
            mHomeBeanData = new ArrayList<HomeBean>();
            mHomeBeanData.add(homeBean);
            // A null bean is mapped to EMPTY by checkLoadedResult; any exception on the way,
            // including parsing, is reported as ERROR instead.
            return checkLoadedResult(homeBean);
        } catch (Exception e) {
            e.printStackTrace();
            return LoadingPager.LoadedResult.ERROR;
        }
    }

    @Override
    public View initSuccessView() {
        // ButterKnife.bind must run right after inflation, so the @Bind fields exist before
        // setListener, initTitleBar and initTextSwitcher use them.
        View rootView = View.inflate(UIUtils.getContext(), R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);
        mRefresh = (MyRefreshLayout) rootView.findViewById(R.id.home_fragment_refresh);
        mHomeFragmentRecyclerView = (ListView) rootView.findViewById(R.id.home_fragment_recyclerView);
        mFabMenu = (FloatingActionsMenu) rootView.findViewById(R.id.fab_menu);
        // Clearing before addAll means that building the success view again does not duplicate the
        // first page in the adapter's list.
        mList.clear();
        mList.addAll(mHomeBeanData);
        // convert runs for each displayed row and fills that row's item views from one HomeBean.
        mAdapter = new CommonAdapter<HomeBean>(getActivity(), R.layout.recycleview_item, mList) {
            @Override
            public void convert(ViewHolder vh, final HomeBean data) {
                vh.setText(R.id.tv_title, data.messageTitle);
                vh.setText(R.id.tv_desc, data.messageContent);
                vh.setText(R.id.tv_nickname, data.userRealName);
                ImageView iv = (ImageView) vh.getView(R.id.civ_user_icon);
                ImageView iv_pic = (ImageView) vh.getView(R.id.iv_pic);
                ImageView iv_phone = (ImageView) vh.getView(R.id.iv_phone);
                // The avatar falls back to a default portrait on error. RGB_565 uses 2 bytes per
                // pixel instead of ARGB_8888's 4, halving bitmap memory.
                Picasso.with(UIUtils.getContext())
                        .load(data.userImage)
                        .error(R.mipmap.ico_default_portairt)
                        .config(Bitmap.Config.RGB_565)
                        .tag(new Object())
                        .into(iv);

                // The message picture goes through the transformation obtained for iv_pic, with
                // the same default drawable shown while loading and on failure.
                Picasso.with(UIUtils.getContext())
                        .load(data.messageImages)
                        .transform(ImageTransformation.getTransformation(iv_pic))
                        .placeholder(R.drawable.icon_pic_default)
                        .error(R.drawable.icon_pic_default)
                        .config(Bitmap.Config.RGB_565)
                        .tag(new Object())
                        .into(iv_pic);
                // The icon only reflects whether a mobile number is present; the dial listener
                // below is attached in both cases.
                if (TextUtil.isEmpty(data.mobile)) {
                    iv_phone.setImageResource(R.mipmap.icon_item_phone_normal);
                } else {
                    iv_phone.setImageResource(R.mipmap.icon_item_phone_selected);
                }
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending an empty string passes mobile to openDial as a String.
                        ApkUtils.openDial(mContext, data.mobile + "");
                    }
                });
                // Tapping the avatar opens the author's user center, passing the author's id and
                // name as extras.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("other_userid", data.userId);
                        intent.putExtra("other_user_name", data.userName);
                        startActivity(intent);
                    }
                });
            }
        };
        // initTextSwitcher, called below, reads mHomeBeanData, which initData must already have
        // filled.
        mHomeFragmentRecyclerView.setAdapter(mAdapter);
        setListener();
        initTitleBar();
        initTextSwitcher();
        return rootView;
    }

    /**
     * R.id.layer is looked up in the activity's view hierarchy, separately from the bound mLayer,
     * and both are toggled together by the menu listener.
     */
    private void setListener() {
        mLayerView = getActivity().findViewById(R.id.layer);
        mHomeFragmentRecyclerView.setOnItemClickListener(this);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadListener(this);
        // The guard covers a layout without fab_menu, where findViewById returns null.
        if (mFabMenu != null) {
            mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuExpanded() {
                    // Expanding the menu reveals the two action buttons and both overlay layers.
                    mPlan.setVisibility(View.VISIBLE);
                    mAppoint.setVisibility(View.VISIBLE);
                    mLayer.setVisibility(View.VISIBLE);
                    mLayerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onMenuCollapsed() {
                    // Collapsing uses GONE rather than INVISIBLE, so the buttons and overlays also
                    // give up their layout space.
                    mPlan.setVisibility(View.GONE);
                    mAppoint.setVisibility(View.GONE);
                    mLayer.setVisibility(View.GONE);
                    mLayerView.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * The two listeners are passed in order: the first starts LocationActvity and the second
     * starts MessageActivity.
     */
    private void initTitleBar() {
        mTitleBar
                .setTitle(R.drawable.location_selector, "","实事帮", R.drawable.messge_selector, ""
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), LocationActvity.class));
                            }
                        }
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), MessageActivity.class));
                            }
                        });
    }

    /**
     * Feeds the first-page beans to the switcher and starts mSwitcher rotating with a duration of
     * 5000. mSwitcher is kept in a field so onDestroy can pause it.
     */
    private void initTextSwitcher() {
        mTextSwicher.setTexts(mHomeBeanData);
        mTextSwicher.next();
        mTextSwicher.previous();

        Switcher switcher = new Switcher(mTextSwicher, 5000);
        switcher.start();
        switcher.pause();
        mSwitcher = new Switcher().attach(mTextSwicher).setDuration(5000);
        mSwitcher.start();
        mTextSwicher.setCallback(new AdvTextSwitcher.Callback() {
            @Override
            public void onItemClick(List<HomeBean> list, int position) {

            }
        });

    }

    /**
     * Pausing stops the rotation once the fragment is destroyed. The null check covers a fragment
     * whose success view was never built, where initTextSwitcher never ran.
     */
    @Override
    public void onDestroy() {
        if (mSwitcher != null)
            mSwitcher.pause();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the ViewBinder's unbind after the view hierarchy is
        // gone.
        ButterKnife.unbind(this);
    }

    /**
     * Requests page 1 through the callback-based post. On success, mList is replaced by the single
     * returned bean, the adapter is notified, and the refresh spinner is stopped. On failure,
     * mList is left as it was.
     */
    @Override
    public void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        String json = JsonUtils.map2Json(map);
        NetworkManager<HomeBean> manager = new NetworkManager<>();
        manager.post(json, "http://203.0.113.10:8080/ssb-app/message/findMessages.do", HomeBean.class, new ResponseListener<HomeBean>() {
            @Override
            public void onSuccessResult(HomeBean result) {
                mList.clear();
                mList.add(result);
                mAdapter.notifyDataSetChanged();
                mRefresh.setRefreshing(false);
            }

            @Override
            public void onFailureResult(int resultCode) {

            }
        });
        // Both indicators are reset as soon as the request has been issued.
        mRefresh.setLoading(false);
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onLoad() {
        page += 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        String json = JsonUtils.map2Json(map);
        NetworkManager<HomeBean> manager = new NetworkManager<>();
        manager.post(json, "http://203.0.113.10:8080/ssb-app/message/findMessages.do", HomeBean.class, new ResponseListener<HomeBean>() {
            @Override
            public void onSuccessResult(HomeBean result) {
                mList.add(result);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailureResult(int resultCode) {

            }
        });
        mRefresh.setLoading(false);
        mRefresh.setRefreshing(false);
    }

    /**
     * position indexes mAdapter, which wraps mList. The extras pass a flag of "3" plus the bean's
     * media, author and message fields to DetailActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeBean data = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("key_flag", "3");
        intent.putExtra("video_key", data.videoUrl);
        intent.putExtra("pic_key", data.messageImages);
        intent.putExtra("other_userid", data.userId);
        intent.putExtra("other_user_name", data.userName);
        intent.putExtra("msg_id", data.messageId);
        startActivity(intent);
    }

    @OnClick({R.id.mall, R.id.didi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall:
                // Opens the shop page in whatever app handles ACTION_VIEW for this URI.
                String url = "http://mall.example/Goods/";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.didi:
                // Launches the other app when its package is installed; otherwise downloadApk
                // fetches its APK.
                if (ApkUtils.isInstalled(getActivity(), "com.example.ssyc.WQTaxi")) {
                    ApkUtils.openApp(getActivity(), "com.example.ssyc.WQTaxi");
                } else {
                    downLoadApk();
                }
                break;
            default:
                break;
        }
    }

    private void downLoadApk() {
        // The dialog stays up until showInstall, onActivityResult or the download's failure paths
        // dismiss it. The download itself runs on the shared download pool, not the UI thread.
        mPb = ProgressDialog.show(getActivity(), "", "下载中...");
        mPb.show();
        DownTask task = new DownTask();
        ThreadPoolProxyFactory.getDownloadThreadPoolProxy().submit(task);
    }

    /**
     * 安装apk
     *
     * @param apkFile
     */
    private void showInstall(File apkFile) {
        // The progress dialog is dismissed before the system installer is asked to open the file.
        mPb.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From API 24, file URIs may not be exposed to other apps, so a FileProvider content URI
        // is used with read access granted by the flag above. Older versions get a plain file URI.
        intent.setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(),
                "com.velsanix.fenlavex.fileprovider", apkFile) : Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Request code 0 links the installer's result to the case handled in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        mPb.dismiss();
                        break;
                }
                break;
        }

    }

    /**
     * Runs on the download pool. It reuses an existing APK file if one is present; otherwise it
     * streams the download into a .tmp file and renames it, so apkFile only appears once it is
     * fully written.
     */
    class DownTask implements Runnable {


        @Override
        public void run() {
            String parent = FileUtils.getAppDir("apk");
            String name = "ssdc.apk";
            File apkFile = new File(parent, name);
            // An existing file is treated as complete, because downloads are written under the
            // .tmp name until the rename succeeds.
            if (apkFile.exists()) {
                showInstall(apkFile);
            } else {
                //下载工人
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    String url = "http://downloads.example/app/ssdc_Taxi.apk";
                    Request request = new Request.Builder().get().url(url).build();
                    // execute blocks this pool thread until the response arrives, which is why the
                    // task runs off the UI thread.
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        File tmpFile = new File(parent, name + ".tmp");
                        //创建一个输出流
                        try (InputStream inputStream = response.body().byteStream();
                             FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            // len is the size of the current chunk only, and that is what gets
                            // logged, e.g. 1024 for a full chunk.
                            byte[] bytes = new byte[1024];
                            int len = -1;
                            while ((len = inputStream.read(bytes)) != -1) {
                                outputStream.write(bytes, 0, len);
                                LogUtils.s("下载进度: " + len);
                            }
                        }
                        // renameTo reports failure by returning false instead of throwing, so the
                        // failure is turned into an IOException that reaches the catch below.
                        if (!tmpFile.renameTo(apkFile)) {
                            throw new IOException("rename failed");
                        }
                        LogUtils.s("安装");
                        showInstall(apkFile);
                        // Dismissal is posted to the UI thread because this code runs on the pool
                        // thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPb.dismiss();
                            }
                        });

                    } else {
                        // A response outside the 2xx range is closed without reading its body, and
                        // the dialog is then dismissed on the UI thread.
                        response.close();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPb.dismiss();
                            }
                        });
                    }
                } catch (IOException e) {
                    // Network, copy and rename failures all end here, and the dialog is dismissed.
                    e.printStackTrace();
                    mPb.dismiss();
                }
            }
        }
    }


}
