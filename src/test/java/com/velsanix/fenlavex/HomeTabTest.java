/*
 * Robolectric tests of the home tab and the screens it opens: feed paging, the detail with its map
 * distance, grid tiles, web and partner tiles, scanning, search history, the sign-in popup, the QR
 * code, news and the data centre. home() logs in the seeded account ME and waits until the grid
 * and the mtcUrl field are present. publish goes through the app's ApiManager and waits for its
 * callback. For scanning, a QR image of the given text is written to a temporary PNG, and its path
 * goes into a system property before the scan screen opens. Search history is read straight from
 * the LitePal SearchHistoryModel table.
 */
package com.velsanix.fenlavex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.SearchHistoryModel;
import com.fenlavex.network.entity.network.HttpResult;
import com.fenlavex.network.entity.request.UserPublishReceiveMsgRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.chat.EMClient;
import com.velsanix.fenlavex.activity.main.find.FindDetailActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHomeActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraMeActivity;
import com.velsanix.fenlavex.activity.main.home.ApplyToAllActivity;
import com.velsanix.fenlavex.activity.main.home.ChatEaseUiActivity;
import com.velsanix.fenlavex.activity.main.home.DataCenterActivity;
import com.velsanix.fenlavex.activity.main.home.NewsAndQuesActivity;
import com.velsanix.fenlavex.activity.main.home.NewsDetailActivity;
import com.velsanix.fenlavex.activity.main.home.QrCodeActivity;
import com.velsanix.fenlavex.activity.main.home.ScanActivity;
import com.velsanix.fenlavex.activity.main.home.SearchActivity;
import com.velsanix.fenlavex.activity.main.home.ShoppingMallActivity;
import com.velsanix.fenlavex.activity.main.home.SigninRuleActivity;
import com.velsanix.fenlavex.activity.main.home.WebActivity;
import com.velsanix.fenlavex.activity.main.myself.RecordMyLifeActivity;
import com.velsanix.fenlavex.activity.main.seekhelp.VoiceInputActivity;
import com.velsanix.fenlavex.base.AppConstants;
import com.velsanix.fenlavex.service.LocationService;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import unnamed.ApiCallback;
import unnamed.ApiSubscriber;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTestCase {
    /**
     * The seeded account. publish() posts under it, and the detail and chat tests expect its name
     * as author and peer.
     */
    private static final String ME = "13800000000";

    // ------------------------------------------------------------------ helpers

    /** The home tab as MainActivity's tab spec starts it, logged in, once its grid and dictionary arrived. */
    private static HomeFraHomeActivity home() {
        loginSeeded();
        HomeFraHomeActivity home = Robolectric.buildActivity(HomeFraHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraHomeActivity.class)).setup().get();
        // mtcUrl is read by reflection. A non-null value shows that the dictionary answer has
        // arrived, which the MTC tile needs.
        waitFor(() -> find(home, "新闻公告") != null && ReflectionHelpers.getField(home, "mtcUrl") != null);
        return home;
    }

    /** Publishes a demand of the seeded account through the app's API, as the publish screen does. */
    private static void publish(String title) {
        // Credits the fee first, as every publish in these tests does before the request.
        credit(ME, PUBLISH_FEE);
        UserPublishReceiveMsgRequest r = new UserPublishReceiveMsgRequest();
        r.userName = ME;
        r.messageCategoryId = "10101";
        r.messageTitle = title;
        r.messageContent = title + "，上门两小时";
        r.price = "50";
        // Coordinates near the position openDetail sets, which fixes the distance shown on the
        // detail map.
        r.latitude = "39.9187";
        r.longitude = "116.4669";
        // A one-element array so that the anonymous callback can set the flag. waitFor holds the
        // test until onResult has run.
        final boolean[] done = new boolean[1];
        ApiManager.getInstance().publishReceiveMessage(r, new ApiSubscriber<>(new ApiCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                done[0] = true;
            }
        }, RuntimeEnvironment.getApplication()));
        waitFor(() -> done[0]);
    }

    private static TextView find(Activity a, String text) {
        // Idles first so that posted UI updates appear before the text search runs.
        ShadowLooper.idleMainLooper();
        return find(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text (or the clickable view holding it). */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("not shown: " + text, v);
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity a, String text) {
        ShadowLooper.idleMainLooper();
        tap(a.getWindow().getDecorView(), text);
    }

    private static String decodeQr(Bitmap b) throws Exception {
        // Copies the bitmap's pixels into an int array and decodes them with ZXing's
        // HybridBinarizer, which returns the encoded text.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** What the camera sees: a QR code of this text, for the scanner stand-in. */
    private static void cameraSees(String text) throws Exception {
        // A 300 by 300 QR code with UTF-8 set, so that Chinese text survives encoding. Dark
        // modules become black (0) and light ones white (0xffffff).
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File f = Files.createTempFile("scan", ".png").toFile();
        ImageIO.write(img, "png", f);
        // The scan screen reads its image from the file named in this property.
        System.setProperty("zxing.scan.file", f.getPath());
    }

    private static ScanActivity scan(HomeFraHomeActivity home, String text) throws Exception {
        cameraSees(text);
        // Granting camera and storage beforehand lets the scan screen start without asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(home, "扫一扫");
        ScanActivity scan = next(home, ScanActivity.class);
        ShadowLooper.idleMainLooper();
        // Cleared once the scan has been processed, so later scans need a new cameraSees call.
        System.clearProperty("zxing.scan.file");
        return scan;
    }

    /**
     * Opens search from the home bar, then types each word and sends the search editor action as
     * the keyboard would. With no words, it only opens the screen.
     */
    private static SearchActivity search(HomeFraHomeActivity home, String... words) {
        home.findViewById(R.id.search_rl).performClick();
        SearchActivity s = next(home, SearchActivity.class);
        EditText box = s.findViewById(R.id.search_text);
        for (String w : words) {
            box.setText(w);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        return s;
    }

    private static List<String> history() {
        List<String> l = new ArrayList<>();
        // Keywords in the order findAll returns them; the tests compare that order.
        for (SearchHistoryModel m : DataSupport.findAll(SearchHistoryModel.class)) l.add(m.getKeyword());
        return l;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void feedShowsFiveAPageWithMoreAndPullToRefresh() {
        // A unique base-36 prefix keeps items published by earlier tests from matching.
        String t = "feed" + Long.toString(System.nanoTime(), 36) + "-";
        for (int i = 1; i <= 6; i++) publish(t + i);
        HomeFraHomeActivity home = home();
        waitFor(() -> find(home, t + "6") != null);
        // Six items give a first page of five, the newest being 2 to 6, so item 1 appears only
        // after loading more.
        for (int i = 2; i <= 6; i++) assertNotNull(find(home, t + i));
        assertNull(find(home, t + "1"));

        tap(home, "加载更多");
        waitFor(() -> find(home, t + "1") != null);
        assertNotNull(find(home, t + "6"));

        // Refresh goes back to the first page only, so item 1 disappears again while item 6 stays.
        home.onRefresh();
        waitFor(() -> find(home, t + "1") == null && find(home, t + "6") != null);
    }

    private FindDetailActivity openDetail() {
        // The position is 0.01 degrees of latitude south of where publish places the item.
        System.setProperty("baidu.lat", "39.9087");
        System.setProperty("baidu.lng", "116.4669");
        LocationService.locate(RuntimeEnvironment.getApplication());
        waitFor(() -> PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION, null) != null);
        System.clearProperty("baidu.lat");
        System.clearProperty("baidu.lng");
        String title = "detail" + Long.toString(System.nanoTime(), 36);
        publish(title);
        HomeFraHomeActivity home = home();
        waitFor(() -> find(home, title) != null);
        tap(home, title);
        FindDetailActivity detail = next(home, FindDetailActivity.class);
        // Waits until the screen's detail request has answered.
        waitFor(() -> detail.getDetail() != null);
        return detail;
    }

    @Test
    public void itemOpensDetailWithDistanceMarker() {
        FindDetailActivity detail = openDetail();
        assertEquals(ME, text(detail, R.id.name));
        assertEquals("保洁", text(detail, R.id.occupation));
        assertTrue(text(detail, R.id.introduction).endsWith("，上门两小时"));
        MapView map = detail.findViewById(R.id.map);
        // 0.01 degrees of latitude at the same longitude is about 111.2 km × 0.01, which gives the
        // marker's 1.11km.
        assertEquals("距离1.11km", map.getMap().getMapScreenMarkers().get(0).getTitle());
    }

    @Test
    public void messageButtonOpensChatWithAuthor() {
        FindDetailActivity detail = openDetail();
        click(detail, R.id.message);
        ChatEaseUiActivity chat = next(detail, ChatEaseUiActivity.class);
        assertEquals(ME, chat.getIntent().getStringExtra("CHATUSER_DATA_USER"));
        assertNotNull(find(chat, ME));
    }

    @Test
    public void gridIsBuiltAfterUnreadCountWithBadge() {
        HomeFraHomeActivity home = home();
        RecyclerView grid = home.findViewById(R.id.head_recycle_view);
        String[] tiles = {"商城", "充值中心", "数据中心", "会员升级", "MTC", "新闻公告", "优品拼货", "优品商城"};
        // The grid holds exactly these eight tiles, and it is built only after the unread count
        // has arrived.
        assertEquals(tiles.length, grid.getAdapter().getItemCount());
        for (String tile : tiles) assertNotNull(tile, find(grid, tile));
        // Child 5 is the sixth tile, the news tile in the order listed, and it carries the unread
        // badge.
        TextView badge = grid.getChildAt(5).findViewById(R.id.tv_news_unread_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);
    }

    @Test
    public void shopListOpensStorePage() {
        HomeFraHomeActivity home = home();
        tap(home, "商城");
        ShoppingMallActivity mall = next(home, ShoppingMallActivity.class);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) mall.findViewById(R.id.recycle_view)).getChildAt(0).performClick(); // the demo shop's banner
        WebActivity web = next(mall, WebActivity.class);
        assertEquals("http://mall.shop.example", shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void mtcAndMallTilesOpenTheirWebPages() {
        // A fresh account, so that a paid sign-in for today can be made without touching the
        // seeded account.
        String phone = register(null);
        login(phone, "123456");
        tap(tab(HomeFraHomeActivity.class), "签到");
        waitFor(() -> find(popup(), "未签到") != null);
        // WeChat must be installed for the popup's sign-in button to create an order.
        installWeChat();
        popup().findViewById(R.id.rl_signin).performClick();
        waitFor(() -> backend.orders(phone).size() == 1);
        pay(backend.orders(phone).get(0)); // a paid sign-in of today: the popup shows it and MTC opens
        tap(tab(HomeFraHomeActivity.class), "签到");
        waitFor(() -> find(popup(), "已签到") != null);

        HomeFraHomeActivity home = tab(HomeFraHomeActivity.class);
        // The home tab is fetched again and waits for the dictionary, so that the MTC tile sees
        // the paid sign-in.
        waitFor(() -> find(home, "新闻公告") != null && ReflectionHelpers.getField(home, "mtcUrl") != null);
        tap(home, "MTC");
        WebActivity mtc = next(home, WebActivity.class);
        assertEquals("http://mtc.example/index.html", shadowOf((android.webkit.WebView) mtc.findViewById(R.id.web)).getLastLoadedUrl());
        assertNotNull(find(mtc, "MTC"));
        // The mall tile opens the same shop address as the store list does.
        tap(home, "优品商城");
        WebActivity mall = next(home, WebActivity.class);
        assertEquals("http://mall.shop.example", shadowOf((android.webkit.WebView) mall.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void partnerTileOffersDownloadOrLaunchesInstalledApp() {
        HomeFraHomeActivity home = home();
        // Without the partner package installed, the tile offers a download dialog.
        tap(home, "优品拼货");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("尚未安装旅道，是否下载？", shadowOf(dialog).getMessage().toString());
        // The positive button starts ACTION_VIEW with the download address.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.app-download.example/lvdao.apk", download.getDataString());

        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.example.lvdao";
        // Once the package is registered with the package manager, the same tile launches its main
        // activity instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(partner);
        tap(home, "优品拼货");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("com.example.lvdao.MainActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedLinkIsShownAndOpensTheBrowser() throws Exception {
        HomeFraHomeActivity home = home();
        ScanActivity scan = scan(home, "http://www.app-download.example/");
        // The scanned text is shown in a toast. Because it is a link, the browser opens and the
        // scan screen finishes.
        assertEquals("扫描结果为：http://www.app-download.example/", ShadowToast.getTextOfLatestToast());
        Intent browser = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.app-download.example/", browser.getDataString());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void searchKeepsHistoryAndClearsIt() {
        // Empties the history table, so that keywords from earlier tests cannot enter the
        // comparison.
        DataSupport.deleteAll(SearchHistoryModel.class);
        HomeFraHomeActivity home = home();
        click(search(home, "保洁"), R.id.cancel);
        click(search(home, "搬家"), R.id.cancel);
        // Searching for the first word again leaves one entry for it, and the stored order stays
        // as it was first entered.
        SearchActivity again = search(home, "保洁");
        assertEquals(java.util.Arrays.asList("保洁", "搬家"), history());
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_record).getVisibility());
        assertNotNull(find(again, "搬家"));
        // delete_all empties the table and hides the history panel.
        click(again, R.id.delete_all);
        assertTrue(history().isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.history_record).getVisibility());
    }

    @Test
    public void searchMicrophoneOpensVoiceInput() {
        HomeFraHomeActivity home = home();
        // No words, only the screen, so that the microphone can be tested.
        SearchActivity s = search(home);
        click(s, R.id.right_image);
        VoiceInputActivity voice = next(s, VoiceInputActivity.class);
        assertNotNull(find(voice, "试试说：帮我找个保洁阿姨"));
        click(voice, R.id.close);
        assertTrue(voice.isFinishing());
    }

    @Test
    public void allApplicationsShowsTheStaticGrid() {
        loginSeeded();
        ApplyToAllActivity all = Robolectric.buildActivity(ApplyToAllActivity.class).setup().get();
        // The all-applications screen is static and checks for each of these entries.
        for (String app : new String[]{"商城", "充值中心", "数据中心", "网约车", "快递", "AEA", "会员升级", "我的订单"})
            assertNotNull(app, find(all, app));
    }

    @Test
    public void recordMyLifeShowsTheDemoList() {
        loginSeeded();
        HomeFraMeActivity me = Robolectric.buildActivity(HomeFraMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraMeActivity.class)).setup().get();
        click(me, R.id.my_live_record_ll);
        RecordMyLifeActivity life = next(me, RecordMyLifeActivity.class);
        assertNotNull(find(life, "阿达大厦股份动环监控三"));
        // The demo list holds three records.
        assertEquals(3, ((RecyclerView) life.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void arrivingChatMessageShowsSnackbarOpeningTheChat() {
        HomeFraHomeActivity home = home();
        // A message from a number with no open chat; the home tab shows a snackbar with a view
        // action.
        EMClient.getInstance().chatManager().receiveMessage("13900000077", "你好，在吗");
        ShadowLooper.idleMainLooper();
        assertNotNull(find(home, "您收到一条来自13900000077的消息，请注意查收"));
        tap(home, "查看");
        ChatEaseUiActivity chat = next(home, ChatEaseUiActivity.class);
        assertNotNull(find(chat, "13900000077: 你好，在吗"));
    }

    @Test
    public void signInPopupShowsStateAndMakesTheWeChatOrder() {
        HomeFraHomeActivity home = home();
        tap(home, "签到");
        View card = popup();
        waitFor(() -> find(card, "未签到") != null);
        // The popup shows the streak and points along with the unsigned state.
        assertNotNull(find(card, "3天"));
        assertNotNull(find(card, "30分"));

        installWeChat();
        // Counts the existing orders first; the new one is expected at index before.
        int before = backend.orders(ME).size();
        card.findViewById(R.id.rl_signin).performClick();
        waitFor(() -> backend.orders(ME).size() == before + 1);
        Map<String, Object> order = backend.orders(ME).get(before);
        assertEquals("SIGN_IN", order.get("type"));
        // The order stays NOTPAY, so the popup keeps showing the day as unsigned.
        assertEquals("NOTPAY", order.get("tradeState"));

        // WeChat never answers paid here: the day stays unsigned
        tap(home, "签到");
        waitFor(() -> find(popup(), "未签到") != null);
    }

    @Test
    public void signInRulesOpenFromThePopup() {
        HomeFraHomeActivity home = home();
        tap(home, "签到");
        tap(popup(), "签到规则");
        SigninRuleActivity rules = next(home, SigninRuleActivity.class);
        assertNotNull(find(rules, rules.getString(R.string.signin_rule_text)));
    }

    @Test
    public void myQrCodeShowsTheDownloadLinkAndSavesIt() throws Exception {
        HomeFraHomeActivity home = home();
        tap(home, "二维码");
        QrCodeActivity qr = next(home, QrCodeActivity.class);
        ImageView img = qr.findViewById(R.id.qrcode_img);
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        assertEquals("http://www.app-download.example/", decodeQr(((BitmapDrawable) img.getDrawable()).getBitmap()));
        click(qr, R.id.pick_photoTo);
        // The toast ends with the saved path, so removing its fixed prefix leaves the file to
        // check.
        String saved = ShadowToast.getTextOfLatestToast().replace("已保存到", "");
        assertTrue(new File(saved).length() > 0);
    }

    @Test
    public void newsAndQuestionsOpenAndMarkRead() {
        HomeFraHomeActivity home = home();
        tap(home, "新闻公告");
        NewsAndQuesActivity news = next(home, NewsAndQuesActivity.class);
        waitFor(() -> find(news, "春节期间服务安排") != null);
        View list = news.findViewById(R.id.recycle_view);
        View pull = news.findViewById(R.id.refresh_view);
        String proxyPort = System.getProperty("http.proxyPort");
        // Port 1 makes requests fail. dropClients lets the next client pick up the changed
        // property. The finally block restores the value and drops clients again, even if an
        // assertion fails.
        System.setProperty("http.proxyPort", "1"); // offline: the failed pull lets the list go
        dropClients();
        try {
            pullDown(pull);
            waitFor(() -> "网络连接异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // A translationY of 0 shows the pulled list has gone back after the failed refresh.
            assertEquals(0f, list.getTranslationY(), 0f);
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
            dropClients();
        }
        pullDown(pull); // and it can be pulled again
        waitFor(() -> find(news, "提现规则调整") != null);
        tap(news, "提现规则调整");
        NewsDetailActivity detail = next(news, NewsDetailActivity.class);
        assertNotNull(find(detail, "提现金额须为100元的整数倍，手续费6%，审核通过后到账。"));
        // Opening news item "2" is reported to the backend as read for ME.
        waitFor(() -> backend.newsRead(ME, "2"));
        // The questions tab loads its own list in the same screen.
        tap(news, "常见问题");
        waitFor(() -> find(news, "如何发布需求？") != null);
    }

    @Test
    public void dataCenterListsCompaniesPaged() {
        HomeFraHomeActivity home = home();
        tap(home, "数据中心");
        DataCenterActivity dc = next(home, DataCenterActivity.class);
        waitFor(() -> find(dc, "北京邦邦家政服务有限公司") != null);
        // Three companies in the demo data.
        assertEquals(3, ((RecyclerView) dc.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ branches

    @Test
    public void mtcTileWhenDisabledOnlyToasts() {
        HomeFraHomeActivity home = home(); // the seeded account's sign-in of today is not paid
        tap(home, "MTC");
        assertEquals("MTC需要签到才能使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void emptyFeedPageKeepsTheListAndItsMoreFooter() {
        publish("empty" + Long.toString(System.nanoTime(), 36));
        HomeFraHomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.recycle_view);
        // Waits until the feed has more than one adapter item before paging.
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        int shown;
        // Keeps loading more until the item count stops growing, which means the last answer added
        // nothing.
        do {
            shown = feed.getAdapter().getItemCount();
            SwipeRefreshLayout spinner = home.findViewById(R.id.swiperefreshlayout);
            // Setting the spinner on first gives waitFor a signal that the answer has arrived,
            // even when the answer is empty.
            spinner.setRefreshing(true); // the answer, empty or not, stops it
            tap(home, "加载更多");
            waitFor(() -> !spinner.isRefreshing());
        } while (feed.getAdapter().getItemCount() > shown);
        // After the empty page, the "more" footer is still in the list.
        assertNotNull(find(home, "加载更多"));
    }

    @Test
    public void scannedTextThatIsNoLinkIsOnlyShown() throws Exception {
        HomeFraHomeActivity home = home();
        // Text that is not a link gives only the toast. No activity is started, and the scan
        // screen still finishes.
        ScanActivity scan = scan(home, "事事邦会员卡 No.42");
        assertEquals("扫描结果为：事事邦会员卡 No.42", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void oneVisitKeepsEachKeywordOnceAndAtMostEight() {
        DataSupport.deleteAll(SearchHistoryModel.class);
        // The same word twice in one visit is stored once.
        SearchActivity s = search(home(), "保洁", "保洁");
        assertEquals(java.util.Arrays.asList("保洁"), history());
        assertEquals(View.VISIBLE, s.findViewById(R.id.history_record).getVisibility());
        EditText box = s.findViewById(R.id.search_text);
        // Eight more keywords push the history past eight. Only k1 to k8 remain, so the earlier
        // keyword is dropped.
        for (String w : new String[] {"k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8"}) {
            box.setText(w);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals(java.util.Arrays.asList("k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8"), history());
        assertNotNull(find(s, "k7"));
    }

    @Test
    public void ninthSearchEntryDropsTheOldest() {
        DataSupport.deleteAll(SearchHistoryModel.class);
        HomeFraHomeActivity home = home();
        // Eight keywords in one visit, then a ninth in a new visit. The oldest one, 词1, is removed
        // to keep the total at eight.
        search(home, "词1", "词2", "词3", "词4", "词5", "词6", "词7", "词8");
        search(home, "词9");
        List<String> h = history();
        assertEquals(8, h.size());
        assertFalse(h.contains("词1"));
        assertTrue(h.contains("词9"));
    }
}
