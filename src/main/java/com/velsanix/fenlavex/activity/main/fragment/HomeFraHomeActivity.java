/*
 * Home screen: a swipe-refreshable page with a paged list of messages, a grid of function tabs, a
 * collapsing header whose colours follow the scroll, and a sign-in popup that can start a WeChat
 * payment. Every request goes through HomePresenter or UpdateDialogPresenter, and their results
 * come back through the callback methods here, which update shared fields such as pageIndex,
 * tabAdapter, mtcUrl, storeUrl, mtcEnabled and canSignIn. tabAdapter is created only in onCount,
 * so the tab grid and the store-tab toggling wait for that callback. Most taps first read the
 * stored "isLogin" flag and open LoginActivity when it is false.
 */
package com.velsanix.fenlavex.activity.main.fragment;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.login.LoginActivity;
import com.velsanix.fenlavex.activity.main.find.FindDetailActivity;
import com.velsanix.fenlavex.activity.main.home.ApplyToAllActivity;
import com.velsanix.fenlavex.activity.main.home.DataCenterActivity;
import com.velsanix.fenlavex.activity.main.home.MemberUpgradeActivity;
import com.velsanix.fenlavex.activity.main.home.NewsAndQuesActivity;
import com.velsanix.fenlavex.activity.main.home.QrCodeActivity;
import com.velsanix.fenlavex.activity.main.home.ScanActivity;
import com.velsanix.fenlavex.activity.main.home.SearchActivity;
import com.velsanix.fenlavex.activity.main.home.ShoppingMallActivity;
import com.velsanix.fenlavex.activity.main.home.SigninRuleActivity;
import com.velsanix.fenlavex.activity.main.home.WebActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.MyWalletActivity;
import com.velsanix.fenlavex.activity.main.home.mywallet.RechargeActivity;
import com.velsanix.fenlavex.activity.main.myself.RecordMyLifeActivity;
import com.velsanix.fenlavex.adapter.HomeFraListAdapter2;
import com.velsanix.fenlavex.adapter.MainTabAdapter;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.base.BaseActivity;
import com.velsanix.fenlavex.base.MessageShowFragment;
import com.velsanix.fenlavex.express.ExpressMainActivity;
import com.velsanix.fenlavex.views.FullyGridLayoutManager;
import com.velsanix.fenlavex.views.FullyLinearLayoutManager;
import com.velsanix.fenlavex.views.SignInPopup;
import com.fenlavex.network.entity.model.DictMtcVo;
import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.model.HomeFindMessagesModel;
import com.fenlavex.network.entity.model.LocationModel;
import com.fenlavex.network.entity.model.MainTabModel;
import com.fenlavex.network.entity.model.QrdownloadModel;
import com.fenlavex.network.entity.model.SignInInfoModel;
import com.fenlavex.network.entity.request.DoWxOrderRequest;
import com.fenlavex.network.entity.request.QrdownloadRequest;
import com.fenlavex.network.entity.request.SignCountRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeDataCallback;
import unnamed.HomePresenter;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.QrDownloadCallback;
import unnamed.UpdateDialogPresenter;
import unnamed.ActivityLauncher;
import unnamed.PreferenceStore;
import unnamed.CommonUtils;

/**
 * <pre>
 *         desc   : 首页
 * </pre>
 */
public class HomeFraHomeActivity extends BaseActivity
        implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, HomeDataCallback, QrDownloadCallback {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.home_item_function_ll_mask)
    View function_ll_mask;

    @BindView(R.id.message_fragment)
    FrameLayout message_fragment;
    @BindView(R.id.title_search)
    ImageView title_search;

    @BindView(R.id.home_item_title_search_expand_ll)
    View expand_ll;
    @BindView(R.id.home_item_title_search_expand_mask)
    View expand_mask;

    @BindView(R.id.home_item_fra_title_collapse_ll)
    View collapse_ll;
    @BindView(R.id.title_wallet)
    ImageView title_wallet;
    @BindView(R.id.home_item_fra_title_collapse_mask)
    View collapse_mask;
    @BindView(R.id.title_saoyisao)
    ImageView title_saoyisao;
    @BindView(R.id.title_add)
    ImageView title_add;
    @BindView(R.id.view_wallet_reddot)
    View view_wallet_reddot;
    @BindView(R.id.saoyisao_ll)
    LinearLayout saoyisao_ll;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.more_im)
    ImageView more_im;          // 更多按钮
    @BindView(R.id.my_wallet_ll)
    LinearLayout my_wallet_ll;
    @BindView(R.id.qr_code_ll)
    LinearLayout qr_code_ll;
    @BindView(R.id.signin_ll)
    LinearLayout signin_ll;
    @BindView(R.id.contactsImg)
    ImageView contactsImg;

    /**
     * Colour read from R.color.app_color in initData; onOffsetChanged keeps its RGB and only
     * varies the alpha.
     */
    private int themeColor;
    private HomePresenter homePresenter;
    private UpdateDialogPresenter qrPresenter;
    private MainTabAdapter tabAdapter;

    // RecycleView
    @BindView(R.id.head_recycle_view)
    RecyclerView head_recycle_view;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private HomeFraListAdapter2 listAdapter;

    /**
     * Pages of five messages. pageIndex is zero-based: loadNextPage raises it, onError2 takes it
     * back one step, and onRefresh sets it to 0.
     */
    private int pageSize = 5;
    private int pageIndex = 0;

    /**
     * Both URLs come from onDictLoaded. mtcUrl stays null until the dictionary arrives, and the
     * MTC tab reports a poor network while it is null.
     */
    private String mtcUrl;
    private String storeUrl;
    private boolean mtcEnabled = false;

    /**
     * Kept as fields so that onDictLoaded can check whether this same storeTab object is in the
     * adapter list, and add it or remove it.
     */
    private MainTabModel storeTab;
    private MainTabModel rechargeTab;
    private MainTabModel dataCenterTab;
    private MainTabModel memberTab;
    private MainTabModel mtcTab;
    private MainTabModel newsTab;
    private MainTabModel expressTab;
    private MainTabModel mallTab;

    // SignIn
    private SignInPopup signInPopup;
    private TextView signInStatusText;
    /**
     * Set only by onSignInLoaded: true when the server reports not signed in today. While it is
     * false, tapping the sign-in area does nothing.
     */
    private boolean canSignIn = false;
    private TextView signDayNumText;
    private TextView integralText;
    private TextView signInRuleText;
    private ImageView closeIcon;
    private int signDayNum = 0;
    private int integralNum = 0;


    /**
     * Views must be bound before initData runs, because initData registers on abl_bar and starts
     * the first data request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_fra_home2);
        ButterKnife.bind(this);
        
        addMessageFragment();
        initData();
        setClickListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the popup reference that the sign-in listeners use.
        signInPopup = null;
    }


    /**
     * Puts a new MessageShowFragment into the message_fragment container each time the activity is
     * created.
     */
    private void addMessageFragment() {
        MessageShowFragment messageShowFragment = new MessageShowFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.message_fragment, messageShowFragment).commit();
    }


    private void initData() {
        // Each presenter gets this activity as both its context and its callback, so results come
        // back to the onLoaded/onCount/onDictLoaded and similar methods below.
        homePresenter = new HomePresenter(this, this);
        qrPresenter = new UpdateDialogPresenter(this, this);

        themeColor = getResources().getColor(R.color.app_color);
        // Registers for header offset changes, which drive the mask colours and whether
        // swipe-to-refresh is enabled.
        abl_bar.addOnOffsetChangedListener(this);
        abl_bar.setEnabled(false);

        // Also sends the first page request, so homePresenter must already exist at this point.
        initListAdapter();
    }

    
    private void setClickListeners() {
        // 设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner scales in as it moves from 20 px above the top to 100 px below it.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        saoyisao_ll.setOnClickListener(this);
        my_wallet_ll.setOnClickListener(this);
        qr_code_ll.setOnClickListener(this);
        signin_ll.setOnClickListener(this);
        search_rl.setOnClickListener(this);  // 搜索栏
        contactsImg.setOnClickListener(this);
        more_im.setOnClickListener(this);

        // 顶部
        title_saoyisao.setOnClickListener(this);
        title_wallet.setOnClickListener(this);
        title_search.setOnClickListener(this);
        title_add.setOnClickListener(this); // 暂时不用


    }


    private void initListAdapter() {

        // The list sits inside the outer NestedScrollView. With nested scrolling off, the outer
        // view does all the scrolling and the list only lays out its rows.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setNestedScrollingEnabled(false);  // bottom view scroll

        listAdapter = new HomeFraListAdapter2(this);
        recycle_view.setAdapter(listAdapter);

        listAdapter.setOnListItemClickListener(new HomeFraListAdapter2.OnListItemClickListener() {
            @Override
            public void onItemClick(int position, HomeFindMessagesModel findMessagesModel) {

                // Logged-out users go to login instead of the message detail.
                if (!
                        PreferenceStore.getInstance().getApplicationPreferences().
                                getBoolean("isLogin", false)) {


                    LoginActivity.start(HomeFraHomeActivity.this);
                }else {
                    FindDetailActivity.start(HomeFraHomeActivity.this, findMessagesModel);
                }

            }


            @Override
            public void onFootClick(int position) {
                // The list footer works as a "load more" button.
                loadNextPage();
            }

        });

        // request data
        pageIndex = 0;
        // First page is index 0; the results arrive in onLoaded(List).
        requestHomeData();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The red dot defaults to shown and is hidden only once "wallet_guide" is stored as false.
        boolean always = PreferenceStore.getInstance().getApplicationPreferences()
                .getBoolean("wallet_guide", true);

        if (!always) {
            view_wallet_reddot.setVisibility(View.GONE);
        }

        // Reloads the dictionary on every resume, so store visibility and the MTC link and flag
        // stay current.
        if (homePresenter != null) homePresenter.loadDictionary();
    }


    private void loadNextPage() {
        // Raised before the request. If the request fails, onError2 lowers it again, so the next
        // footer tap asks for the same page.
        pageIndex++;
        requestHomeData();
    }


    private void requestHomeData() {
        // request data
        homePresenter.loadHomeMessages(pageSize, pageIndex);

        homePresenter.loadNews();
    }


    @Override
    public void onLoaded(List<HomeFindMessagesModel> models) {
        // The spinner stops even when the page comes back empty.
        mSwipeRefreshLayout.setRefreshing(false);
        // 获取到数据
        if (models == null || models.size() == 0) return;

        // Appends instead of replacing, which is why onRefresh clears the list first. An empty
        // page leaves the list and pageIndex as they are.
        listAdapter.getModels().addAll(models);
        listAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError2(String error) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: pages 0 and 1 are shown and a footer tap asks for 2; a failure here sets
        // pageIndex back to 1, so the next tap asks for 2 again. Never goes below 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
        showToast(error);
    }

    /**
     * Both only stop the refresh spinner; the message text is not shown.
     */
    @Override
    public void onMessage(String Msg){ mSwipeRefreshLayout.setRefreshing(false); }

    @Override
    public void onWarning(String Msg){ mSwipeRefreshLayout.setRefreshing(false); }


    /**
     * Must run after onCount has created tabAdapter. Four columns, so the eight tabs built below
     * fill two rows.
     */
    private void initTabAdapter() {

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4);
        head_recycle_view.setLayoutManager(layoutManager);

        head_recycle_view.setAdapter(tabAdapter);

        // Fills the adapter's list and sends a dictionary request, whose result may then remove
        // the store tab.
        buildTabModels();

        tabAdapter.setOnTabClickListener(new MainTabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position, MainTabModel tabModel) {

                if (!
                        PreferenceStore.getInstance().getApplicationPreferences().
                                getBoolean("isLogin", false)) {


                    LoginActivity.start(HomeFraHomeActivity.this);
                }else {
                    // Dispatch uses the tab's id, not its position, so inserting storeTab at index
                    // 0 in onDictLoaded does not change which action a tab starts.
                    switch (tabModel.id) {
                        case 1:
                            ShoppingMallActivity.launch(HomeFraHomeActivity.this, storeUrl);
                            break;
                        case 2:
                            RechargeActivity.start(HomeFraHomeActivity.this);
                            break;
                        case 3:
                            DataCenterActivity.start(HomeFraHomeActivity.this);
                            break;
                        case 4:
                            // Asks for download information with system and type both "1"; the
                            // result arrives in onLoaded(QrdownloadModel).
                            QrdownloadRequest request = new QrdownloadRequest();
                            request.system = "1";
                            request.type = "1";

                            qrPresenter.loadQrDownload(request);
                            break;
                        case 5:
                            String roleId = PreferenceStore.getInstance().getApplicationPreferences().
                                    getString("roleId", "");
                            int rid = -1;
                            // roleId "1" and "9" lead to the upgrade screen, and "8" counts as the
                            // top level. Any other value, or none stored, leaves rid at -1 and
                            // nothing happens.
                            switch (roleId) {
                                case "1":
                                    rid = 0;
                                    break;
                                case "8":
                                    rid = 2;
                                    break;
                                case "9":
                                    rid = 1;
                                    break;
                            }

                            switch (rid) {
                                 case 0:
                                     MemberUpgradeActivity.start(HomeFraHomeActivity.this);
                                     break;
                                 case 1:
                                     MemberUpgradeActivity.start(HomeFraHomeActivity.this);
                                     break;
                                 case 2:
                                     showMessage("您已是最高等级！");
                                     break;
                             }
                            break;
                        case 6:
                            ExpressMainActivity.launch(HomeFraHomeActivity.this);
                            break;
                        case 7:
                            ApplyToAllActivity.start(HomeFraHomeActivity.this);
                            break;
                        case 8:
                            NewsAndQuesActivity.start(HomeFraHomeActivity.this);
                            break;
                        case 9:
                            // Two checks: a null mtcUrl means the dictionary has not arrived,
                            // while a known URL also needs mtc.enable from the dictionary before
                            // the page opens.
                            if (mtcUrl != null) {
                                if (mtcEnabled) {
                                    WebActivity.launch(HomeFraHomeActivity.this, "MTC", mtcUrl);
                                } else {
                                    showToast("MTC需要签到才能使用");
                                }
                            } else {
                                showToast("网络状态不佳，请稍后重试");
                            }
                            break;
                        case 10:
                            WebActivity.launch(HomeFraHomeActivity.this, "优品商城", "http://mall.shop.example");
                            break;
                    }
                }
            }
        });
    }



    /**
     * Ids are the keys of the switch in initTabAdapter; list order gives the grid order: store,
     * recharge, data, member, MTC, news, express, mall.
     */
    private void buildTabModels() {
        storeTab = new MainTabModel();
        storeTab.id = 1;
        storeTab.tabImgId = R.drawable.icon_shopmall;
        storeTab.tabName = "商城";

        rechargeTab = new MainTabModel();
        rechargeTab.id = 2;
        rechargeTab.tabImgId = R.mipmap.chongzhi;
        rechargeTab.tabName = "充值中心";

        dataCenterTab = new MainTabModel();
        dataCenterTab.id = 3;
        dataCenterTab.tabImgId = R.mipmap.shuju;
        dataCenterTab.tabName = "数据中心";

        memberTab = new MainTabModel();
        memberTab.id = 5;
        memberTab.tabImgId = R.mipmap.huiyuan;
        memberTab.tabName = "会员升级";

        mtcTab = new MainTabModel();
        mtcTab.id = 9;
        mtcTab.tabImgId = R.mipmap.mtc;
        mtcTab.tabName = "MTC";

        newsTab = new MainTabModel();
        newsTab.id = 8;
        newsTab.tabImgId = R.mipmap.news;
        newsTab.tabName = "新闻公告";

        expressTab = new MainTabModel();
        expressTab.id = 4;
        expressTab.tabImgId = R.drawable.lvdao;
        expressTab.tabName = "优品拼货";

        mallTab = new MainTabModel();
        mallTab.id = 10;
        mallTab.tabImgId = R.drawable.wang;
        mallTab.tabName = "优品商城";

        tabAdapter.getItems().add(storeTab);
        tabAdapter.getItems().add(rechargeTab);
        tabAdapter.getItems().add(dataCenterTab);
        tabAdapter.getItems().add(memberTab);
        tabAdapter.getItems().add(mtcTab);
        tabAdapter.getItems().add(newsTab);
        tabAdapter.getItems().add(expressTab);
        tabAdapter.getItems().add(mallTab);

        // Requested after storeTab is in the list, so onDictLoaded can remove it again when the
        // store is disabled.
        homePresenter.loadDictionary();

        tabAdapter.notifyDataSetChanged();
    }



    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Left alone during a refresh. Otherwise pull-to-refresh is allowed only when the scroll
        // view's scrollY equals the header offset, for example both 0 at the top of a fully
        // expanded page.
        if (!mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setEnabled(scroll_view.getScrollY() == verticalOffset);

        Log.d("HomeFraHomeActivity", "verticalOffset=" + verticalOffset);
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses, so its absolute value measures how far the page has scrolled.
        int offset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // max(0, 200 - offset): offset 150 gives 50 and a collapse-mask alpha of 100, while any
        // offset of 200 or more gives 0, a fully transparent collapse mask.
        int rangeOffset = 200 - offset < 0 ? 0 : 200 - offset;


        //获取渐变色
        int centerColor = Color.argb(Math.min(offset, 255),
                Color.red(themeColor),
                Color.green(themeColor),
                Color.blue(themeColor));

        int expandMaskColor = Color.argb(Math.min(offset * 2, 255),
                Color.red(themeColor),
                Color.green(themeColor),
                Color.blue(themeColor));

        int collapseMaskColor = Color.argb(rangeOffset * 2,
                Color.red(themeColor),
                Color.green(themeColor),
                Color.blue(themeColor));

        // Switches at half the scroll range: with a range of 400, offsets up to 200 show the
        // expanded bar and larger offsets show the collapsed bar.
        if (offset <= totalScrollRange / 2) {
            // expand
            expand_ll.setVisibility(View.VISIBLE);
            collapse_ll.setVisibility(View.GONE);
            expand_mask.setBackgroundColor(expandMaskColor);
        } else {
            expand_ll.setVisibility(View.GONE);
            collapse_ll.setVisibility(View.VISIBLE);
            collapse_mask.setBackgroundColor(collapseMaskColor);
        }
        function_ll_mask.setBackgroundColor(centerColor);
    }


    @Override
    public void onClick(View view) {

        // Read once per tap; each branch below either starts its screen or sends the user to
        // login.
        boolean isLogin = PreferenceStore.getInstance().getApplicationPreferences().
                getBoolean("isLogin", false);
        switch (view.getId()) {
            case R.id.saoyisao_ll:
                if (isLogin) {
                    checkPermissionsAndScan();
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.more_im:
                showMorePopup(view);
                break;
            case R.id.title_saoyisao:
                checkPermissionsAndScan();
                break;
            case R.id.my_live_record_ll:
                if (isLogin) {
                    RecordMyLifeActivity.open(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.title_wallet:
                if (isLogin) {
                    MyWalletActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.title_search:
                if (isLogin) {
                    SearchActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.my_wallet_ll:
                if (isLogin) {
                    MyWalletActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.qr_code_ll:
                if (isLogin) {
                    QrCodeActivity.start(this, "http://www.app-download.example/");
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.signin_ll:
                if (isLogin) {
                    // 为弹出层添加XML内容
                    View view1 = createSignInView();
                    // Each tap inflates a new view and a new popup. createSignInView rebinds the
                    // sign-in text fields, so later callbacks update the newest popup.
                    signInPopup = new SignInPopup(this, view1);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.search_rl:
                if (isLogin) {
                    SearchActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.contactsImg:
                // Shows a toast only; no screen opens.
                showToast("正在开发中...");
                break;

        }
    }


    private void showMorePopup(View anchor) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.home_popupwindow, null);
        LinearLayout ll1 = (LinearLayout)contentView.findViewById(R.id.saoyisao_pop_ll);
        LinearLayout ll2 = (LinearLayout)contentView.findViewById(R.id.qianbao_pop_ll);
        // WRAP_CONTENT sizes the popup to its contents, and the last argument makes it focusable.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionsAndScan();
                popupWindow.dismiss();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean  isLogin = PreferenceStore.getInstance().getApplicationPreferences().
                        getBoolean("isLogin", false);
                if (isLogin) {
                    MyWalletActivity.start(HomeFraHomeActivity.this);
                } else {
                    LoginActivity.start(HomeFraHomeActivity.this);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        // Returns false, so touches are never consumed here and go through the popup's normal
        // handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_bg_shape));
        // Shown under the anchor and shifted 200 px to the left.
        popupWindow.showAsDropDown(anchor, -200, 0);
    }


    /**
     * Binds the popup's views into fields that onSignInLoaded writes to, so it must run before
     * sign-in info arrives. The listeners use signInPopup, which onClick assigns right after this
     * method returns.
     */
    private View createSignInView() {
        View view1 = View.inflate(this, R.layout.signin_dialog, null);
        signInStatusText = (TextView) view1.findViewById(R.id.signin);
        signDayNumText = (TextView) view1.findViewById(R.id.sign_dayNum);
        integralText = (TextView) view1.findViewById(R.id.tv_stock_integral);
        closeIcon = (ImageView) view1.findViewById(R.id.iv_close);
        signInLayout = (RelativeLayout) view1.findViewById(R.id.rl_signin);
        signInRuleText = (TextView) view1.findViewById(R.id.tv_signin_rule);
        signInRuleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInPopup.dismiss();
                SigninRuleActivity.launch(HomeFraHomeActivity.this);
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInPopup.dismiss();
            }
        });
        // Acts only when canSignIn is true and the WeChat package is installed. It then closes the
        // popup and asks the presenter for a WeChat order, which comes back in onOrderLoaded.
        signInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentLocation = PreferenceStore.getInstance().getApplicationPreferences()
                        .getString(AppConstants.CURRENT_POSITION,null);

                if (canSignIn) {
                    if (!CommonUtils.isPackageInstalled(HomeFraHomeActivity.this, getString(R.string.wx_package_name))) {
                        showToast("没有安装微信客户端,请下载");
                    } else {
                        signInPopup.dismiss();
                        // The location is stored as JSON under AppConstants.CURRENT_POSITION. If
                        // it cannot be read as a LocationModel, the address is empty; otherwise it
                        // is district plus POI name followed by "附近".
                        LocationModel locationModel = JsonUtils.fromJson2(currentLocation, LocationModel.class);
                        String currentAddress = locationModel == null ? "" : locationModel.currentDistrict + locationModel.currentPoiName +"附近";
                        DoWxOrderRequest  request = new DoWxOrderRequest();
                        request.attach = new DoWxOrderRequest().new AttachVo();
                        request.attach.detail = "{\"amount\":1}";
                        request.attach.address = currentAddress;
                        // The stored "userId" must be a decimal integer string; Integer.valueOf
                        // throws a NumberFormatException for anything else, including the empty
                        // default.
                        int userId = Integer.valueOf(PreferenceStore.getInstance().getApplicationPreferences()
                                .getString("userId", ""));
                        request.attach.userId = userId;
                        request.attach.type = "SIGN_IN";
                        request.desc = "签到";
                        request.detail = "签到";
                        // A fee of 1 together with detail {"amount":1}, tagged "SIGN_IN" so the
                        // order counts as a sign-in payment.
                        request.totalFee = 1;
                        request.tradeType = "APP";
                        homePresenter.submitWxOrder(request);
                    }
                }
            }
        });
        SignCountRequest request = new SignCountRequest();
        request.userId = PreferenceStore.getInstance().getApplicationPreferences()
                .getString("userId", null);
        request.userName = PreferenceStore.getInstance().getApplicationPreferences()
                .getString("userName", null);
        // Its result arrives in onSignInLoaded, which fills the views bound above.
        homePresenter.loadSignInInfo();
        return view1;
    }



    @Override
    public void onSignInLoaded(SignInInfoModel model) {
        signDayNum = model.signDayNum;
        integralNum = model.integralNum;
        // Example: signDayNum 3 and integralNum 20 show "3天" and "20分".
        signDayNumText.setText(model.signDayNum + "天");
        integralText.setText(integralNum + "分");
        // model.sign true means today's sign-in is already done, which blocks another order from
        // this popup.
        if (model.sign) {
            canSignIn = false;
            signInStatusText.setText("已签到");
        } else {
            canSignIn = true;
            signInStatusText.setText("未签到");
        }
    }


    @Override
    public void onInfo(String msg) {
        showToast(msg);
        // Only this exact message sends the user to login and closes this screen; any other
        // message is just shown.
        if ("用户未登录".equals(msg)) {
            LoginActivity.start(this);
            finish();
        }
    }

    @Override
    public void onCount(int count) {
        // Makes a new adapter on every call and runs the whole tab setup again, including the
        // dictionary request. Until the first call, onDictLoaded only stores the URLs and flag.
        tabAdapter = new MainTabAdapter(this);
        tabAdapter.setUnreadCount(count);
        initTabAdapter();
    }

    @Override
    public void onDictLoaded(DictMtcVo model) {
        // URLs and the MTC flag are kept even when the tab list is not built yet.
        mtcUrl = model.mtc.url;
        storeUrl = model.store.url;
        if (tabAdapter != null && tabAdapter.getItems()!= null) {
            // When the store is enabled and its tab is missing, the tab goes back at index 0; when
            // disabled, it is removed.
            if (model.store.enable) {
                if (!tabAdapter.getItems().contains(storeTab)) {
                    tabAdapter.getItems().add(0, storeTab);
                }
            } else {
                if (tabAdapter.getItems().contains(storeTab)) {
                    tabAdapter.getItems().remove(storeTab);
                }
            }
            tabAdapter.notifyDataSetChanged();
        }
        mtcEnabled = model.mtc.enable;
    }

    @Override
    public void onOrderLoaded(DoWxOrderEntity wxordermodel) {
        IWXAPI api;
        // Registers the app with WeChat, then sends a pay request built from the server's order
        // fields. The fixed package value "Sign=WXPay" is what the WeChat open SDK expects for app
        // payments.
        api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxordermodel.partnerId;
        request.prepayId = wxordermodel.prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxordermodel.nonceStr;
        request.timeStamp = wxordermodel.timeStamp;
        request.sign = wxordermodel.paySign;
        api.sendReq(request);
    }

    @Override
    public void onTip(String message) {
        // Logged with a "wxorder:" prefix and also shown to the user.
        Logger.logError("wxorder:"+message);
        showToast(message);
    }

    private  void checkPermissionsAndScan(){

        // Collects only the permissions not yet granted, so the request dialog asks for nothing
        // that is already allowed.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(ContextCompat.checkSelfPermission(HomeFraHomeActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.CAMERA);
        }
        if (!(ContextCompat.checkSelfPermission(HomeFraHomeActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!lackedPermission.isEmpty()){

            // 有权限没有通过，需要申请
            ActivityCompat.requestPermissions(HomeFraHomeActivity.this,
                    lackedPermission.toArray(new String[lackedPermission.size()]),
                    9001);
        }else {
            // 所有权限都已通过，直接进入扫码
            ScanActivity.start(HomeFraHomeActivity.this);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 9001 is handled; any other code is ignored.
        switch (requestCode) {
            case 9001:
                // requestPermission的回调
                switch (requestCode) {
                    case 9001:
                        // The scanner opens whenever the camera is held after the request,
                        // whatever happened to storage.
                        if (ContextCompat.checkSelfPermission(HomeFraHomeActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            // 通过直接进入扫码
                            ScanActivity.start(HomeFraHomeActivity.this);
                        } else {
                            showToast("您拒绝相应权限！");
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // 刷新请求数据
        listAdapter.getModels().clear();
        listAdapter.notifyDataSetChanged();
        pageIndex = 0;
        requestHomeData();

        // 刷新商城链接
        homePresenter.loadDictionary();
    }


    @Override
    public void onError(String error) {
        // Only shows the text: unlike onError2 it neither stops the refresh spinner nor changes
        // pageIndex.
        showToast(error);
    }

    @Override
    public void onLoaded(QrdownloadModel model) {

        // dictGroupName is used as a package name. If that package is installed, its component
        // given by dictDesc is started; otherwise the update dialog for this model is shown.
        Boolean isInstall = CommonUtils.containsPackage(this, model.dictGroupName);

        if (isInstall) {
            ActivityLauncher.startComponent(model.dictGroupName, model.dictDesc, this);
        } else {
            qrPresenter.showUpdateDialog(model, this);
        }

    }

    /**
     * Bound in createSignInView; its click handler sends the sign-in payment order.
     */
    private RelativeLayout signInLayout;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's down event returns false without reaching super.onKeyDown, so the
        // activity's default handling of that key press does not start here. All other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
