/*
 * Shows a paged feed of messages in a pull-to-refresh list, with a rotating headline switcher,
 * sort and filter drop-down popups, a floating action menu, and title-bar entries for location and
 * messages. onCreateView inflates and binds the layout, builds the adapter and popups, then
 * requests page 1. onRecvData replaces the rows on a normal load or appends them on a load-more.
 * The page and hasPre fields, shared by the pull callbacks and onRecvData, decide the next page
 * number and whether pull-up loading stays on. Login-gated actions fall back to the login screen.
 */
package com.velsanix.fenlavex.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.MessageActivity;
import com.velsanix.fenlavex.activity.DetailActivity;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.MainActivity;
import com.velsanix.fenlavex.activity.MapActivity;
import com.velsanix.fenlavex.activity.OtherUserCenterActivity;
import com.velsanix.fenlavex.adapter.SortAdapter;
import com.velsanix.fenlavex.base.BaseApplication;
import com.velsanix.fenlavex.base.BaseFragment1;
import com.velsanix.fenlavex.factory.ListViewFactory;
import com.velsanix.fenlavex.factory.ThreadPoolProxyFactory;
import com.velsanix.fenlavex.model.HomeBean;
import com.velsanix.fenlavex.utils.ApkUtils;
import com.velsanix.fenlavex.utils.FileUtils;
import com.velsanix.fenlavex.utils.LogUtils;
import com.velsanix.fenlavex.utils.MapUtils;
import com.velsanix.fenlavex.utils.SpUtils;
import com.velsanix.fenlavex.utils.ToastUtil;
import com.velsanix.fenlavex.utils.UIUtils;
import com.velsanix.fenlavex.views.AdvTextSwitcher;
import com.velsanix.fenlavex.views.BadgeView;
import com.velsanix.fenlavex.views.BaseListView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.velsanix.fenlavex.views.ImageTransformation;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.velsanix.fenlavex.views.Switcher;
import com.velsanix.fenlavex.views.date.DateUtil;
import com.velsanix.fenlavex.views.pullview.PullToRefreshBase2;
import com.velsanix.fenlavex.views.pullview.PullToRefreshListView2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.twy.baseadapter.ViewHolder;
import com.twy.baseadapter.abslistview.CommonAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The fragment is its own item-click listener and refresh listener; initView registers it for
 * refresh and initListener registers it for item clicks.
 */
public class HomeFragment extends BaseFragment1 implements AdapterView.OnItemClickListener, PullToRefreshBase2.OnRefreshListener<BaseListView> {

    private static final int MAX_LEVEL = 1000;
    @Bind(R.id.titlebar)
    RelativeLayout mTitlebar;
    @Bind(R.id.loud_speaker)
    ImageView mLoudSpeaker;
    @Bind(R.id.advTextSwitcher)
    AdvTextSwitcher mTextSwicher;
    @Bind(R.id.home_fragment_recyclerView)
    PullToRefreshListView2 mPullRefresh;
    @Bind(R.id.layer)
    RelativeLayout mLayer;
    @Bind(R.id.mall)
    FloatingActionButton mMall;
    @Bind(R.id.didi)
    FloatingActionButton mDidi;
    @Bind(R.id.fab_menu)
    FloatingActionsMenu mFabMenu;
    @Bind(R.id.title_iv_right)
    ImageView mTitleIvRight;
    @Bind(R.id.tv_sort)
    TextView mTvSort;
    @Bind(R.id.iv_sort)
    ImageView mIvSort;
    @Bind(R.id.rl_auto_sort)
    RelativeLayout mRlAutoSort;
    @Bind(R.id.tv_select)
    TextView mTvSelect;
    @Bind(R.id.iv_select)
    ImageView mIvSelect;
    @Bind(R.id.rl_select)
    RelativeLayout mRlSelect;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.ll_listview_empty)
    LinearLayout mLlListviewEmpty;
    @Bind(R.id.home_fragment_refresh)
    RelativeLayout mHomeFragmentRefresh;
    @Bind(R.id.tv_divider)
    TextView mTvDivider;
    /**
     * The sort popup is built once in initSortPopWindow and toggled together with select_Window,
     * so at most one of the two is open at a time.
     */
    private PopupWindow mSortWindow;
    /**
     * These are request type tags passed to sendRequestData and matched in onRecvData: LOAD_NORMAL
     * replaces the list and LOAD_MORE appends to it. GET_ATTR_MAP is also the preference key its
     * data is saved under.
     */
    private static final String LOAD_NORMAL = "load_normal";
    private static final String LOAD_MORE = "load_more";
    private static final String GET_ATTR_MAP = "get_attr";
    private View mView;
    private boolean mIsSortPopShowing = false;
    private ListView mListView;
    /**
     * These are the rows rendered by mCommonAdapter. After initData hands the list to the adapter,
     * onRecvData only clears or appends to it in place and then notifies the adapter; the field is
     * never reassigned.
     */
    private ArrayList<HomeBean> mList;
    private CommonAdapter<HomeBean> mCommonAdapter;
    /**
     * This badge is looked up by id rather than bound, and its visibility is set by
     * updateUnreadLabel on every resume.
     */
    private BadgeView mBadge;
    /**
     * This progress dialog covers the installer download. It is dismissed by showInstall, by the
     * failure paths in DownTask, or by onActivityResult on cancel.
     */
    private ProgressDialog mPb;
    /**
     * This is the filter popup with gender, age and distance chips, built in initSelectWindow.
     */
    private PopupWindow select_Window;
    /**
     * This is the list's empty view. It starts hidden, the ListView shows it whenever the adapter
     * has no rows, and onRecvData forces it visible when a normal load returns nothing. Tapping it
     * requests page 1 again.
     */
    private LinearLayout mV;
    /**
     * Holds the last page requested. A pull-down resets it to 1 and each load-more increments it
     * first, so after the first load a pull-up asks for pageNo 2, then 3.
     */
    private int page = 1;
    /**
     * Becomes false once a load returns no rows, which makes the next pull-up turn loading off
     * instead of asking for another page. Any load that returns rows sets it back to true.
     */
    private boolean hasPre = true;
    /**
     * Holds the switcher currently advancing mTextSwicher, so that a new data set or onDestroyView
     * can pause it.
     */
    private Switcher mSwitcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps run in this order because initView binds the fields that initData and
        // initListener read. The final bind assigns the same views to the fields again.
        mView = View.inflate(getContext(), R.layout.fragment_home, null);
        initView();
        initData();
        initListener();
        ButterKnife.bind(this, mView);
        return mView;
    }

    private void initView() {
        ButterKnife.bind(this, mView);
        // initPullRefresh and getListView are inherited helpers. mListView is the inner list that
        // receives the adapter and the empty view.
        initPullRefresh(mPullRefresh, this);
        mListView = getListView(mPullRefresh);
        // These are the same views as the bound fields mLlListviewEmpty and mTvEmptyText, fetched
        // again by id; the text becomes a prompt that the network is unstable and tapping retries.
        mV = (LinearLayout) mView.findViewById(R.id.ll_listview_empty);
        TextView tv = (TextView) mView.findViewById(R.id.tv_empty_text);
        tv.setText("网络不稳定 点击刷新");

        mV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网络不稳定 点击刷新
                sendRequestData(HomeFragment.LOAD_NORMAL, 1);
            }
        });
        mV.setVisibility(View.GONE);
        // From here on the ListView shows or hides mV according to whether the adapter is empty,
        // so the GONE above is only the starting state.
        mListView.setEmptyView(mV);
        mBadge = (BadgeView) mView.findViewById(R.id.badgeView);
        // Both popups are created once here and reused; onClick only shows or dismisses them.
        initSortPopWindow();
        initSelectWindow();
    }

    private void initData() {
        mList = new ArrayList<>();
        // convert fills one recycled row. It re-sets every text, image and listener each time, so
        // a reused row never keeps the values or click targets of the item it showed before.
        mCommonAdapter = new CommonAdapter<HomeBean>(getContext(), R.layout.recycleview_item, mList) {
            @Override
            public void convert(ViewHolder vh, final HomeBean data) {
                vh.setText(R.id.tv_title, data.messageTitle);
                vh.setText(R.id.tv_desc, data.messageContent);
                vh.setText(R.id.tv_nickname, data.userRealName);
                String standardDate = DateUtil.getStandardDate(data.createTime);
                vh.setText(R.id.tv_timestamp, "" + standardDate);

                //设置用户距离
                setUserDistance(vh, data);
                ImageView iv = vh.getView(R.id.civ_user_icon);
                ImageView iv_pic = vh.getView(R.id.iv_pic);
                ImageView iv_gender = vh.getView(R.id.item_recycle_gender);
                // Only the string "1" selects the male icon; any other value, including null,
                // shows the female icon. Putting the constant first in equals avoids a
                // NullPointerException when the gender is null.
                if ("1".equals(data.userGender)) {
                    iv_gender.setImageResource(R.mipmap.male);
                } else {
                    iv_gender.setImageResource(R.mipmap.female);
                }
                ImageView iv_phone = vh.getView(R.id.iv_phone);
                // The dialer is opened with data.userName as the number to call.
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拨打该用户手机号码
                        ApkUtils.openDial(getActivity(), data.userName);
                    }
                });
                //将圆形图片转化为带圆弧的图片，需要注意的是降低图片Config（默认大小一半）
                Picasso.with(UIUtils.getContext())
                        .load(data.userImage)
                        .error(R.mipmap.ico_default_portairt)
                        .config(Bitmap.Config.RGB_565)
                        .tag(new Object())
                        .into(iv);

                // Picasso applies transformations in the order they are added: first the 8dp
                // rounded corners, then ImageTransformation sized for iv_pic. The placeholder and
                // error drawable are not transformed.
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(8)
                        .oval(false)
                        .build();
                Picasso.with(UIUtils.getContext()).load(data.messageImages)
                        .transform(transformation)
                        .transform(ImageTransformation.getTransformation(iv_pic))
                        .placeholder(R.drawable.icon_pic_default)
                        .error(R.drawable.icon_pic_default)
                        .config(Bitmap.Config.RGB_565)
                        .tag(new Object())
                        .into(iv_pic);
                // Tapping the avatar opens the author's user center, with the same other_userid
                // and other_user_name extras that startDetailActivity sends.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击头像，打开该用户的用户中心
                        Intent intent = new Intent(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("other_userid", data.userId);
                        intent.putExtra("other_user_name", data.userName);
                        startActivity(intent);
                    }
                });
            }
        };
        // The first request goes out only after the adapter is attached, so the response finds
        // mCommonAdapter in place to notify.
        mListView.setAdapter(mCommonAdapter);
        //请求 服务器数据
        sendRequestData(HomeFragment.LOAD_NORMAL, 1);
    }

    /**
     * Chooses the distance label for a row. Only when both of the author's coordinates are empty
     * does it show a random value from 0 to 99 km. Otherwise it reads this device's saved
     * coordinates from preferences and compares them with the author's. calcDistance returns text:
     * "0" is shown as "<1km", and any other result, such as "12", is shown as "12 km".
     */
    private void setUserDistance(ViewHolder vh, HomeBean data) {
        if (TextUtils.isEmpty(data.userLongitude) && TextUtils.isEmpty(data.userLatitude)) {
            Random random = new Random();
            int i = random.nextInt(100);
            vh.setText(R.id.tv_distance, i + " km");

        } else {
            //我的位置经度 纬度
            String localLog = SpUtils.getString(UIUtils.getContext(), "logtitude");
            String localLat = SpUtils.getString(UIUtils.getContext(), "latitude");
            //服务器用户经度 纬度
            double localLogtitude = MapUtils.StringToDouble(localLog);
            double localLatitude = MapUtils.StringToDouble(localLat);
            double userLongitude = MapUtils.StringToDouble(data.userLongitude);
            double userLatitude = MapUtils.StringToDouble(data.userLatitude);
            String distance = MapUtils.calcDistance(localLogtitude, localLatitude, userLongitude, userLatitude);

            if (distance.equals("0")) {
                vh.setText(R.id.tv_distance, "<1km");
            } else {
                vh.setText(R.id.tv_distance, distance + " km");
            }
        }

    }

    /**
     * The menu's own callbacks show mMall, mDidi and the mLayer overlay when it expands and hide
     * all three when it collapses, so the two buttons are visible only while the menu is open.
     */
    private void initListener() {
        mListView.setOnItemClickListener(this);
        if (mFabMenu != null) {
            mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuExpanded() {
                    mDidi.setVisibility(View.VISIBLE);
                    mMall.setVisibility(View.VISIBLE);
                    mLayer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onMenuCollapsed() {
                    mDidi.setVisibility(View.GONE);
                    mMall.setVisibility(View.GONE);
                    mLayer.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Handles every response for this screen, branching on the status flag and the type tag sent
     * with the request. With status true, LOAD_NORMAL replaces all rows and restarts the headline
     * switcher, while LOAD_MORE appends. An empty or missing data array turns pull-up loading off.
     * With status false, a GET_ATTR_MAP response has its data saved, and any other type shows the
     * server's message as a toast.
     */
    @Override
    public void onRecvData(String type, JSONObject response) {
        if (getView() == null) return; // onDestroyView unbound the views, and the request was not cancelled
        LogUtils.s("type:: " + type + response.toString());

        // optBoolean returns false when status is missing, so a response without it takes the
        // failure branch.
        if (response.optBoolean("status")) {
            if (type.equals(LOAD_NORMAL)) {
                //更新ListView 数据
                LogUtils.i("normal ", response.toString());

                // The rows arrive as a JSON string inside the response and are parsed with Gson. A
                // missing data field gives "" from optString, which Gson parses to null; the null
                // check below covers that case.
                List<HomeBean> mModels = new Gson().fromJson(
                        response.optString("data"), new TypeToken<List<HomeBean>>() {
                        }.getType());
                if (mModels != null && mModels.size() > 0) {
                    mList.clear();
                    mList.addAll(mModels);
                    initTextSwitcher(mModels);
                    mCommonAdapter.notifyDataSetChanged();
                    // Rows came back, so load-more is switched on again even if an earlier empty
                    // page had turned it off.
                    hasPre = true;
                    mPullRefresh.setHasMoreData(true);
                    mPullRefresh.setPullLoadEnabled(true);
                } else {
                    //禁止上拉加载更多
                    hasPre = false;
                    // An empty first page clears stale rows and shows the empty view, which serves
                    // as the tap-to-retry prompt.
                    mList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                    mV.setVisibility(View.VISIBLE);
                    mPullRefresh.setPullLoadEnabled(false);
                }
            } else if (type.equals(LOAD_MORE)) {
                //更新ListView 数据
                LogUtils.i("normal ", response.toString());
                List<HomeBean> mModels = new Gson().fromJson(
                        response.optString("data"), new TypeToken<List<HomeBean>>() {
                        }.getType());
                if (mModels != null && mModels.size() > 0) {
                    // Rows are appended, not replaced, so earlier pages stay in the list. The
                    // headline switcher keeps showing the first page's items.
                    mList.addAll(mModels);
                    mCommonAdapter.notifyDataSetChanged();
                    hasPre = true;
                } else {
                    //禁止上拉加载更多
                    hasPre = false;
                    // With no more rows, pull-up stays off until a normal load returns rows again.
                    mPullRefresh.setPullLoadEnabled(false);
                }
            }

        } else {

            if (type.equals(GET_ATTR_MAP)) {
                LogUtils.s("请求属性: " + response.toString());
                SpUtils.putString(UIUtils.getContext(), GET_ATTR_MAP, response.optString("data"));
            } else {
                ToastUtil.show(getContext(), response.optString("message"));
            }
        }
    }

    /**
     * Every request asks for 10 rows of the given page. The type tag is one of the values
     * onRecvData branches on.
     */
    private void sendRequestData(String type, int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        post("http://203.0.113.10:8080/ssb-app/message/findMessages.do", params, 0, type, true);
    }

    /**
     * Any switcher from an earlier load is paused before a new one starts, so repeated refreshes
     * do not leave several timers advancing the same view.
     */
    private void initTextSwitcher(List<HomeBean> mModels) {
        if (mSwitcher != null) {
            mSwitcher.pause();
        }
        mTextSwicher.setTexts(mModels);
        mTextSwicher.next();
        //第二种 秒 显示下一个
        Switcher switcher = new Switcher(mTextSwicher, 5000);
        switcher.start();
        switcher.pause();
        //第三种
        Switcher switcher1 = new Switcher()
                .attach(mTextSwicher)
                .setDuration(5000);
        // switcher1 is the one left running and stored in mSwitcher, so it is what the next call
        // and onDestroyView pause.
        switcher1.start();
        mSwitcher = switcher1;
        //设置回调函数，监听点击
        mTextSwicher.setCallback(new AdvTextSwitcher.Callback() {
            @Override
            public void onItemClick(List<HomeBean> bean, int position) {
                // position indexes the list handed to the switcher, which holds the rows from the
                // latest normal load.
                if (BaseApplication.getInstance().isLogin()) {
                    HomeBean homeBean = bean.get(position);
                    startDetailActivity(homeBean);
                } else {
                    startLoginActivity();
                }

            }
        });
    }

    /**
     * The switcher is paused before the views go away. unbind then nulls every bound field, so
     * code that runs later, such as a late response, must not touch them.
     */
    @Override
    public void onDestroyView() {
        if (mSwitcher != null) {
            mSwitcher.pause();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A tapped row opens its detail screen when the user is logged in; otherwise the login screen
     * opens and the tapped row is not remembered.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (BaseApplication.getInstance().isLogin()) {
            HomeBean data = mCommonAdapter.getItem(position);
            startDetailActivity(data);
        } else {
            startLoginActivity();
        }

    }

    //启动详情界面
    private void startDetailActivity(HomeBean data) {
        // Passes the message's video, image, author and id. key_flag is "3" from this screen,
        // whether a row or the headline was tapped.
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        //传递唯一标识
        intent.putExtra("key_flag", "3");
        intent.putExtra("video_key", data.videoUrl);
        intent.putExtra("pic_key", data.messageImages);
        intent.putExtra("other_userid", data.userId);
        intent.putExtra("other_user_name", data.userName);
        intent.putExtra("msg_id", data.messageId);
        startActivity(intent);
    }

    /**
     * One handler serves the title icons, both popup bars and both floating buttons, dispatching
     * on the clicked view's id.
     */
    @OnClick({R.id.title_iv_left, R.id.title_iv_right, R.id.rl_auto_sort, R.id.rl_select, R.id.mall, R.id.didi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_left:
                if (BaseApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MapActivity.class));
                    ToastUtil.show("定位成功");
                } else {
                    startLoginActivity();
                }

                break;
            case R.id.title_iv_right:
                if (BaseApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    startLoginActivity();
                }

                break;
            // Tapping the sort bar marks it active and the filter bar inactive. If the sort popup
            // is open, it closes and its icon becomes home_icon_cancel. Otherwise any open filter
            // popup closes with its arrow reset, and the sort popup opens with an up arrow, so at
            // most one popup shows.
            case R.id.rl_auto_sort:
                mTvSort.setSelected(true);
                mTvSelect.setSelected(false);
                mIvSort.setImageResource(R.drawable.home_arrows_down);
                if (mSortWindow.isShowing()) {
                    mSortWindow.dismiss();
                    mIvSort.setImageResource(R.drawable.home_icon_cancel);
                } else {
                    //判断另一个 是否正在显示
                    if (select_Window.isShowing()) {
                        select_Window.dismiss();
                        mIvSelect.setImageResource(R.drawable.home_arrows_down);
                    }
                    //显示popWin
                    showSortPopWindow();
                    mIvSort.setImageResource(R.drawable.home_arrows_up);
                }

                break;
            // This mirrors the sort case with the roles of the two popups swapped.
            case R.id.rl_select:
                mTvSort.setSelected(false);
                mTvSelect.setSelected(true);
                mIvSelect.setImageResource(R.drawable.home_arrows_down);
                if (select_Window.isShowing()) {
                    select_Window.dismiss();
                    mIvSelect.setImageResource(R.drawable.home_icon_cancel);
                } else {
                    if (mSortWindow.isShowing()) {
                        mSortWindow.dismiss();
                        mIvSort.setImageResource(R.drawable.home_arrows_down);
                    }
                    //显示筛选 popwin
                    showSelectPopWindow();
                    mIvSelect.setImageResource(R.drawable.home_arrows_up);
                }

                break;
            case R.id.mall:
                String url = "http://shop.example/Goods/";
                Intent intent = new Intent();
                // The action string equals Intent.ACTION_VIEW, so the page opens in whatever app
                // handles viewing that URL.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);

                break;
            case R.id.didi:
                //判断是否安装打车应用
                boolean didiInstalled = ApkUtils.isInstalled(getActivity(), "com.example.ssyc.WQTaxi");
                // If the package is installed it is launched directly; otherwise downLoadApk
                // fetches an installer for it.
                if (didiInstalled) {
                    //已经安装，打开该Apk
                    ApkUtils.openApp(getActivity(), "com.example.ssyc.WQTaxi");
                } else {
                    downLoadApk();
                }
                break;
            default:

                break;
        }
    }

    private void showSelectPopWindow() {

        // The popup is anchored to mTvDivider, so it opens directly below that view.
        select_Window.showAsDropDown(mTvDivider);
        LogUtils.s("boolean:" + select_Window.isShowing());

    }

    private void showSortPopWindow() {

        // Uses the same anchor as the filter popup, so both popups drop from the same place.
        mSortWindow.showAsDropDown(mTvDivider);

    }

    /**
     * Builds the three sort options in a list inside a full-width popup. Picking one marks it in
     * the adapter, writes its label into mTvSort and closes the popup.
     */
    private void initSortPopWindow() {
        List<String> data = new ArrayList<>();
        data.add("智能排序");
        data.add("最近发布");
        data.add("距离最近");
        mSortWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ListView listView = ListViewFactory.createListView();
        final SortAdapter adapter = new SortAdapter(data);
        listView.setAdapter(adapter);
        // dip2px(1) converts one dp to pixels, so the divider keeps the same physical thickness on
        // any screen density.
        listView.setDividerHeight(UIUtils.dip2px(1));
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.Bg_gray_gray)));
        listView.setSelection(0);
        mSortWindow.setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectItem(position);
                // Invalidating rebuilds every row, so the previously marked option loses its
                // highlight.
                adapter.notifyDataSetInvalidated();
                String name = (String) parent.getItemAtPosition(position);
                mTvSort.setText("" + name);
                mSortWindow.dismiss();
            }
        });
        //设置背景

        mSortWindow.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * Builds the filter popup: three exclusive groups (gender, age, distance), each a row of
     * chips. The defaults are no gender, no age and distance_0. A shared listener keeps exactly
     * one chip per group checked, reset restores the defaults, and confirm only closes the popup.
     */
    private void initSelectWindow() {
        select_Window = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final View view = View.inflate(getContext(), R.layout.item_select, null);
        select_Window.setContentView(view);

        // Colour 0 has zero alpha, so the popup background is transparent.
        select_Window.setBackgroundDrawable(new ColorDrawable(0));
        TextView tv_gender_none = (TextView) view.findViewById(R.id.tv_gender_none);
        TextView tv_gender_man = (TextView) view.findViewById(R.id.tv_gender_man);
        TextView tv_gender_woman = (TextView) view.findViewById(R.id.tv_gender_woman);
        TextView tv_age_none = (TextView) view.findViewById(R.id.tv_age_none);
        TextView tv_age_25 = (TextView) view.findViewById(R.id.tv_age_25);
        TextView tv_age_35 = (TextView) view.findViewById(R.id.tv_age_35);
        TextView tv_age_40 = (TextView) view.findViewById(R.id.tv_age_40);
        TextView tv_distance_0 = (TextView) view.findViewById(R.id.tv_distance_0);
        TextView tv_distance_4 = (TextView) view.findViewById(R.id.tv_distance_4);
        TextView tv_distance_8 = (TextView) view.findViewById(R.id.tv_distance_8);
        Button btn_reset = (Button) view.findViewById(R.id.btn_reset);
        Button btn_conform = (Button) view.findViewById(R.id.btn_confirm);

        setCheked(tv_gender_none);
        setCheked(tv_age_none);
        setCheked(tv_distance_0);


        // The anonymous listener reads these locals, so each is assigned once and stays
        // effectively final.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_gender_none:
                        setCheked(tv_gender_none);
                        setNormal(tv_gender_man);
                        setNormal(tv_gender_woman);
                        break;
                    case R.id.tv_gender_man:
                        setCheked(tv_gender_man);
                        setNormal(tv_gender_none);
                        setNormal(tv_gender_woman);
                        break;
                    case R.id.tv_gender_woman:
                        setCheked(tv_gender_woman);
                        setNormal(tv_gender_man);
                        setNormal(tv_gender_none);
                        break;

                    //选择了 年龄
                    case R.id.tv_age_none:
                        setCheked(tv_age_none);
                        setNormal(tv_age_25);
                        setNormal(tv_age_35);
                        setNormal(tv_age_40);
                        break;
                    case R.id.tv_age_25:
                        setCheked(tv_age_25);
                        setNormal(tv_age_none);
                        setNormal(tv_age_35);
                        setNormal(tv_age_40);
                        break;
                    case R.id.tv_age_35:
                        setCheked(tv_age_35);
                        setNormal(tv_age_none);
                        setNormal(tv_age_25);
                        setNormal(tv_age_40);
                        break;
                    case R.id.tv_age_40:
                        setCheked(tv_age_40);
                        setNormal(tv_age_none);
                        setNormal(tv_age_35);
                        setNormal(tv_age_25);
                        break;

                    //选择了 距离
                    case R.id.tv_distance_0:
                        setCheked(tv_distance_0);
                        setNormal(tv_distance_4);
                        setNormal(tv_distance_8);
                        break;
                    case R.id.tv_distance_4:
                        setCheked(tv_distance_4);
                        setNormal(tv_distance_0);
                        setNormal(tv_distance_8);
                        break;
                    case R.id.tv_distance_8:
                        setCheked(tv_distance_8);
                        setNormal(tv_distance_4);
                        setNormal(tv_distance_0);
                        break;
                    case R.id.btn_reset:
                        //TODO 数据重置，并 不显示 popwindow
                        setCheked(tv_gender_none);
                        setCheked(tv_age_none);
                        setCheked(tv_distance_0);
                        setNormal(tv_gender_man);
                        setNormal(tv_gender_woman);
                        setNormal(tv_age_25);
                        setNormal(tv_age_35);
                        setNormal(tv_age_40);
                        setNormal(tv_distance_4);
                        setNormal(tv_distance_8);
                        break;
                    case R.id.btn_confirm:
                        //隐藏PopWindow
                        select_Window.dismiss();
                        break;
                    default:
                        break;

                }
            }
        };

        tv_gender_none.setOnClickListener(onClickListener);
        tv_gender_man.setOnClickListener(onClickListener);
        tv_gender_woman.setOnClickListener(onClickListener);
        tv_age_none.setOnClickListener(onClickListener);
        tv_age_25.setOnClickListener(onClickListener);
        tv_age_35.setOnClickListener(onClickListener);
        tv_age_40.setOnClickListener(onClickListener);
        tv_distance_0.setOnClickListener(onClickListener);
        tv_distance_4.setOnClickListener(onClickListener);
        tv_distance_8.setOnClickListener(onClickListener);
        btn_reset.setOnClickListener(onClickListener);
        btn_conform.setOnClickListener(onClickListener);


    }

    /**
     * setNormal and setCheked are the only two chip styles: grey text on button_default, and white
     * text on button_click_bg.
     */
    private void setNormal(TextView tv) {
        tv.setBackgroundResource(R.drawable.button_default);
        tv.setTextColor(Color.parseColor("#888888"));
    }

    private void setCheked(TextView tv) {
        tv.setBackgroundResource(R.drawable.button_click_bg);
        tv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Every login-gated action on this screen falls back to this method: the location and message
     * icons, row taps and headline taps.
     */
    private void startLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        startActivity(intent);
    }


    /**
     * 下载Apk
     */
    private void downLoadApk() {
        mPb = ProgressDialog.show(getActivity(), "", "下载中...");
        mPb.show();
        DownTask task = new DownTask();
        // The download runs on the download pool, keeping network and file I/O off the main
        // thread.
        ThreadPoolProxyFactory.getDownloadThreadPoolProxy().submit(task);

    }

    /**
     * Downloads the installer into the app's apk directory under a fixed name, overwriting any
     * earlier copy, then hands the file to showInstall. A non-successful response is closed and
     * only dismisses the dialog.
     */
    class DownTask implements Runnable {

        @Override
        public void run() {
            String dir = FileUtils.getAppDir("apk");
            String fileName = "ssdc.apk";
            File apkFile = new File(dir, fileName);

            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                String url = "http://files.example/app/ssdc_Taxi.apk";
                Request request = new Request.Builder()
                        .get()
                        .url(url)
                        .build();

                Response response = okHttpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    // try-with-resources closes the body stream and the file even if a read or
                    // write throws; the outer catch then receives the IOException.
                    try (InputStream in = response.body().byteStream();
                         FileOutputStream out = new FileOutputStream(apkFile)) {
                        // Copies in chunks of at most 1024 bytes. The logged number is the size of
                        // each chunk, not a running total.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            LogUtils.s("下载进度: " + len);

                        }
                    }

                    LogUtils.s("安装");
                    //显示安装界面
                    showInstall(apkFile);

                    // Views may only be touched on the main thread, hence runOnUiThread for the
                    // dismiss.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPb.dismiss();
                        }
                    });
                } else {
                    // The body is never read on this path, so closing the response releases its
                    // connection.
                    response.close();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPb.dismiss();
                        }
                    });
                }

            } catch (IOException e) {
                e.printStackTrace();
                mPb.dismiss();
            }

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase2<BaseListView> refreshView) {
        // A pull-down always restarts at page 1, which also turns load-more back on if rows come
        // back.
        page = 1;
        sendRequestData(HomeFragment.LOAD_NORMAL, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase2<BaseListView> refreshView) {
        // When hasPre is true, the next page is requested. Otherwise the footer switches to
        // no-more-data and pull-up loading is turned off.
        if (hasPre) {
            page++;
            sendRequestData(HomeFragment.LOAD_MORE, page);
        } else {
            mPullRefresh.setHasMoreData(false);
            mPullRefresh.setPullLoadEnabled(false);
        }

    }

    //安装软件
    private void showInstall(File file) {
        mPb.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(),
                        "com.velsanix.fenlavex.fileprovider", file) : Uri.fromFile(file),
                "application/vnd.android.package-archive");
        // Request code 0 is what onActivityResult matches to clean up after the installer closes.
        startActivityForResult(intent, 0);
    }

    /**
     * 监听用于 取消安装后，取消对话框的方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the result, the downloaded file is deleted once the installer screen returns; a
        // cancel also dismisses the progress dialog.
        if (requestCode == 0) {
            // RESULT_CANCELED is a static constant, read here through the activity instance.
            if (resultCode == getActivity().RESULT_CANCELED) {
                mPb.dismiss();
            }
            //删除下载的安装包：安装界面已关闭
            String dir = FileUtils.getAppDir("apk");
            String fileName = "ssdc.apk";
            File apkFile = new File(dir, fileName);
            apkFile.delete();
        }
    }

    //更新未读消息信息
    private void updateUnreadLabel() {
        // The badge shows only for a positive unread count; zero or a negative count hides it.
        int count = updateUnreadCount();
        if (count > 0) {
            mBadge.setVisibility(View.VISIBLE);
        } else {
            mBadge.setVisibility(View.GONE);
        }
    }

    //获得未读消息
    private int updateUnreadCount() {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        int unreadMsgCountTotal = activity.getUnreadMsgCountTotal();
        return unreadMsgCountTotal;
    }

    /**
     * 每次回到前台，执行显示未读计数
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

}
