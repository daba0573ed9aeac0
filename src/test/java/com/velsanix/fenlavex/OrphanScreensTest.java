/*
 * Robolectric tests that drive screens the app itself never starts, checked end to end through
 * their views. Each test first sets up its state through the base class: it registers, credits,
 * logs in or publishes through a server call. It then starts the screen and follows it from one
 * activity to the next by clicking the screen's own controls. Lists and fields fill
 * asynchronously, so tests poll with waitFor before reading row views, intent extras, toasts, the
 * IM client's conversation or the log. The helpers at the end read the sticky section headers,
 * send a touch to the side bar and report the first visible row once the main looper has run.
 */
package com.velsanix.fenlavex;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.velsanix.fenlavex.activity.main.MainActivity;
import com.velsanix.fenlavex.activity.main.find.MyDemandActivity;
import com.velsanix.fenlavex.activity.main.home.ChatActivity;
import com.velsanix.fenlavex.activity.main.home.CommonQuesActivity;
import com.velsanix.fenlavex.activity.main.home.ContactsActivity;
import com.velsanix.fenlavex.activity.main.home.DemandMessageDetailActivity;
import com.velsanix.fenlavex.activity.main.home.ImgPreviewActivity;
import com.velsanix.fenlavex.activity.main.home.NewsListActivity;
import com.velsanix.fenlavex.activity.main.home.maillist.AddFriendActivity;
import com.velsanix.fenlavex.activity.main.home.maillist.MailListActivity;
import com.velsanix.fenlavex.activity.main.myself.AccountSecurityActivity;
import com.velsanix.fenlavex.activity.main.myself.ChangeMobileActivity;
import com.velsanix.fenlavex.activity.main.myself.ChangeMobileSuccessActivity;
import com.velsanix.fenlavex.activity.main.myself.FeedbackActivity;
import com.velsanix.fenlavex.activity.main.myself.GetCodeActivity;
import com.velsanix.fenlavex.activity.main.myself.MyInformationActivity;
import com.velsanix.fenlavex.recordvideo.VideoPreviewActivity;
import com.velsanix.fenlavex.service.EMClientService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * New-generation screens that nothing in the app starts: the
 * host starts each with the extras its code reads.
 */
public class OrphanScreensTest extends AppTestCase {

    // ---------------------------------------------------------------- demands

    @Test
    public void myDemandsOpenTheirDetailItsVideoAndItsPicture() {
        // register(null) returns the new account's phone number, which then serves as the user
        // name for both the publish call and the login.
        String phone = register(null);
        // The account gets PUBLISH_FEE before publishing. PublishTest shows that an account with
        // no balance is sent to a payment order instead.
        credit(phone, PUBLISH_FEE);
        // The demand is created through the server endpoint rather than the form, with one picture
        // key and one video key. Both keys come back below as full URLs.
        call("message/userPublishReceiveMsg.do", "userName", phone, "messageCategoryId", "101",
                "messageContent", "擦玻璃", "messagePics", "demand/glass.jpg", "videoKey", "demand/glass.mp4", "price", 50);
        login(phone, "123456");
        // Started through host with the extras the screen reads, because nothing in the app opens
        // MyDemandActivity.
        MyDemandActivity mine = host(MyDemandActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycle_view);
        // The list loads asynchronously, so the test polls until exactly the one published demand
        // is there.
        waitFor(() -> rows(list) == 1);
        assertEquals("擦玻璃", rowText(list, 0, R.id.content));

        // next returns the activity that the given screen started, as the given class, so each
        // step of the flow is checked to lead to the expected screen.
        row(list, 0).performClick();
        DemandMessageDetailActivity detail = next(mine, DemandMessageDetailActivity.class);
        waitFor(() -> text(detail, R.id.content).equals("擦玻璃"));
        // No one has answered the demand yet, so the responder count reads zero.
        assertEquals("0位服务应邀者", text(detail, R.id.service_num));
        click(detail, R.id.iv_play);
        VideoPreviewActivity video = next(detail, VideoPreviewActivity.class);
        assertEquals("http://oss-bucket.example/demand/glass.mp4", video.getIntent().getStringExtra("VIDEO_URL"));

        RecyclerView images = detail.findViewById(R.id.img_recycle_view);
        // The picture list on the detail screen fills separately from the text fields, so it has
        // its own wait.
        waitFor(() -> rows(images) == 1);
        row(images, 0).performClick();
        ImgPreviewActivity preview = next(detail, ImgPreviewActivity.class);
        assertEquals("http://oss-bucket.example/demand/glass.jpg", preview.getIntent().getStringExtra("IMG_PREVIEW_DATA"));
        // A tap on the previewed image closes the preview.
        click(preview, R.id.img);
        assertTrue(preview.isFinishing());
    }

    /** A user who published nothing: the refresh ends on an empty list, with no notice. */
    @Test
    public void anEmptyDemandListStaysEmpty() {
        login(register(null), "123456");
        MyDemandActivity mine = host(MyDemandActivity.class);
        ViewGroup pull = mine.findViewById(R.id.refresh_view);
        // pullDown starts the pull-to-refresh. Its header, child 0 of the refresh view, must be
        // visible while the request runs and hidden once the request ends.
        pullDown(pull);
        View header = pull.getChildAt(0);
        assertEquals(View.VISIBLE, header.getVisibility());
        waitFor(() -> header.getVisibility() != View.VISIBLE);
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        // No toast means the empty result is not reported as an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- chat

    @Test
    public void chatSendsTextAsJsonAndShowsTheAnswer() {
        // loginSeeded signs in the seeded account. Its user name 13800000000 is expected inside
        // each message sent below.
        loginSeeded();
        // A fresh peer id keeps this conversation apart from those left by other tests.
        String peer = "contact" + newPhone();
        // ChatActivity reads its peer from the CHATUSER_DATA_USER extra, so it is built with an
        // explicit intent. The controller is kept so the test can pause and resume the screen
        // later.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("CHATUSER_DATA_USER", peer)).setup();
        ChatActivity chat = controller.get();
        ((EditText) chat.findViewById(R.id.input)).setText("明天上午可以吗");
        click(chat, R.id.sendBtn);
        // The sent message is read back from the IM client. The final false asks for no
        // conversation to be created, so only one made by the send is found.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(peer,
                EMConversation.EMConversationType.Chat, false);
        String sent = ((EMTextMessageBody) conversation.getAllMessages().get(0).getBody()).getMessage();
        // The body is JSON, not the plain typed text. It carries messageContent, messageType "1"
        // and the sender's user name.
        JsonObject json = new Gson().fromJson(sent, JsonObject.class);
        assertEquals("明天上午可以吗", json.get("messageContent").getAsString());
        assertEquals("1", json.get("messageType").getAsString());
        assertEquals("13800000000", json.get("userName").getAsString());
        RecyclerView list = chat.findViewById(R.id.recycle_view);
        // The user's own message shows in the to_content view of the first row.
        assertEquals("明天上午可以吗", rowText(list, 0, R.id.to_content));

        // The pause and resume cycle runs before the reply arrives. The reply is then expected as
        // the second row, in the from_content view.
        controller.pause().resume();
        // An incoming message from the same peer, whose JSON body holds only messageContent.
        EMClient.getInstance().chatManager().receiveMessage(peer, "{\"messageContent\":\"可以\"}");
        // Running the main looper lets the update posted for the new message reach the list.
        ShadowLooper.idleMainLooper();
        assertEquals("可以", rowText(list, 1, R.id.from_content));
    }

    @Test
    public void imServiceLogsWhatArrives() {
        // The service is created and started with flags 0 and start id 1.
        ServiceController<EMClientService> service = Robolectric.buildService(EMClientService.class).create().startCommand(0, 1);
        EMClient.getInstance().chatManager().receiveMessage("contact" + newPhone(), "到了");
        service.destroy();
        // This message arrives after destroy. The expected log holds only the first message, so
        // the service logs nothing once it is gone.
        EMClient.getInstance().chatManager().receiveMessage("contact" + newPhone(), "走了");
        StringBuilder logged = new StringBuilder();
        // Log entries are joined with newlines. For the text 到了 the service logs txt:"到了", its
        // content quoted after a txt: prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EMClientService")) logged.append(item.msg).append('\n');
        assertEquals("txt:\"到了\"\n", logged.toString());
    }

    // ---------------------------------------------------------------- news and questions

    @Test
    public void newsListAndCommonQuestionsShowWhatTheServerHolds() {
        loginSeeded();
        RecyclerView news = host(NewsListActivity.class).findViewById(R.id.recycle_view);
        waitFor(() -> rows(news) > 0);
        assertEquals("春节期间服务安排", rowText(news, 0, R.id.title));
        RecyclerView questions = host(CommonQuesActivity.class).findViewById(R.id.recycle_view);
        waitFor(() -> rows(questions) > 0);
        assertEquals("如何发布需求？", rowText(questions, 0, R.id.tv_title));
        TextView answer = row(questions, 0).findViewById(R.id.tv_content);
        // The answer row starts collapsed and shows only after its title is clicked.
        assertFalse(answer.isShown());
        ((View) find(row(questions, 0), "如何发布需求？").getParent()).performClick();
        assertTrue(answer.isShown());
        assertEquals("点击首页的发布按钮，选择服务分类，填写内容后提交即可。", answer.getText().toString());
    }

    // ---------------------------------------------------------------- me

    @Test
    public void changingTheMobileRunsThroughCodeToSuccessAndHome() {
        // No login happens here: the whole change-mobile flow runs without a signed-in user.
        AccountSecurityActivity security = host(AccountSecurityActivity.class);
        click(security, R.id.mobile_refresh);
        ChangeMobileActivity change = next(security, ChangeMobileActivity.class);
        ((EditText) change.findViewById(R.id.mobile_et)).setText("13911112222");
        click(change, R.id.right_btn);
        GetCodeActivity code = next(change, GetCodeActivity.class);
        ((EditText) code.findViewById(R.id.code_et)).setText("123456");
        // The code field's delete control appears once text has been typed.
        assertEquals(View.VISIBLE, code.findViewById(R.id.delect).getVisibility());
        click(code, R.id.right_btn);
        ChangeMobileSuccessActivity success = next(code, ChangeMobileSuccessActivity.class);
        click(success, R.id.back_img);
        // Back on the success screen starts MainActivity instead of only returning to the previous
        // screen.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackCountsItsWordsAndIsCommitted() {
        FeedbackActivity feedback = host(FeedbackActivity.class);
        // 500 is the limit shown before typing. 希望增加夜间服务 has eight characters and the counter
        // reads 8, so characters are counted.
        assertEquals("500", text(feedback, R.id.total_size));
        ((EditText) feedback.findViewById(R.id.edit)).setText("希望增加夜间服务");
        assertEquals("8", text(feedback, R.id.words_num_tv));
        click(feedback, R.id.commit_btn);
        // A successful commit shows a toast and closes the screen.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myInformationShowsTheProfile() {
        loginSeeded();
        MyInformationActivity info = host(MyInformationActivity.class);
        // The wait is on the birthday field, which is filled from the server profile, and it must
        // read 1990-05-01.
        waitFor(() -> text(info, R.id.birthday).equals("1990-05-01"));
        // The nick name field shows the seeded account's user name.
        assertEquals("13800000000", text(info, R.id.nick_name));
        assertEquals("北京市", text(info, R.id.resident));
        assertTrue(((RadioButton) info.findViewById(R.id.personal_man)).isChecked());
    }

    @Test
    public void myInformationOpensForAProfileWithoutGender() {
        String phone = register(null);
        // storedUser gives this user's stored record. Removing userGender means the profile comes
        // back with no gender.
        storedUser(phone).remove("userGender");
        login(phone, "123456");
        MyInformationActivity info = host(MyInformationActivity.class);
        waitFor(() -> text(info, R.id.nick_name).equals(phone));
        // No gender button is checked and no toast appears, so a profile without a gender opens
        // normally.
        assertFalse(((RadioButton) info.findViewById(R.id.personal_man)).isChecked());
        assertNull(toast());
    }

    // ---------------------------------------------------------------- address book

    @Test
    public void addressBookSortsByPinyinJumpsByLetterAndAddsFromContacts() {
        MailListActivity mail = host(MailListActivity.class);
        RecyclerView list = mail.findViewById(R.id.recyclerview);
        waitFor(() -> rows(list) > 0);
        // Each header letter that differs from the previous row's is appended, so headers such as
        // A A C D D P T collapse to ACDPT.
        StringBuilder sections = new StringBuilder();
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            String letter = header(list, i);
            if (i == 0 || !letter.equals(header(list, i - 1))) sections.append(letter);
        }
        assertEquals("ACDPT", sections.toString());
        // The last row is 兔斯基, under T, which puts it after every A, C, D and P name in pinyin
        // order.
        assertEquals("兔斯基", rowText(list, count - 1, R.id.name));

        // The side bar touch shows the letter in the display view and scrolls the list so the T
        // section is no longer at the top.
        touchLetter(mail, "T");
        assertEquals("T", text(mail, R.id.display));
        assertTrue(firstVisible(list) > 0);

        ((EditText) mail.findViewById(R.id.input_key)).setText("d");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("大嘴", rowText(list, 0, R.id.name));

        // The add button leads to AddFriendActivity. Its mobile entry opens ContactsActivity,
        // which lists three phone contacts.
        click(mail, R.id.right_img);
        AddFriendActivity add = next(mail, AddFriendActivity.class);
        click(add, R.id.mobil_add_ll);
        RecyclerView contacts = next(add, ContactsActivity.class).findViewById(R.id.recycle_view);
        waitFor(() -> rows(contacts) == 3);
        assertEquals("13800000003", rowText(contacts, 2, R.id.item_mobil));
    }

    /** No contact's name starts with B: the list stays where it is. */
    @Test
    public void aSideBarLetterWithoutContactsLeavesTheList() {
        MailListActivity mail = host(MailListActivity.class);
        RecyclerView list = mail.findViewById(R.id.recyclerview);
        waitFor(() -> rows(list) > 0);
        // B has no contacts: the display still shows B, but the first visible row stays 0.
        touchLetter(mail, "B");
        assertEquals("B", text(mail, R.id.display));
        assertEquals(0, firstVisible(list));
    }

    // ---------------------------------------------------------------- helpers

    private static String header(RecyclerView list, int position) {
        // The sticky header decoration must be the list's first decoration. getHeaderView builds
        // the header for a position, and its letter view is read.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        return ((TextView) headers.getHeaderView(list, position).findViewById(R.id.letter)).getText().toString();
    }

    /** A touch on the side bar at the letter's place (A..Z, # from top to bottom). */
    private static void touchLetter(Activity activity, String letter) {
        View bar = activity.findViewById(R.id.sideBar);
        // The index in the 27-slot bar, with # last. A letter not on the bar gives -1 and a y
        // above the bar.
        int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter);
        // This aims at the middle of the letter's slot. T has index 19, so on a 270-pixel bar y =
        // 19.5 * 270 / 27 = 195.
        float y = (index + 0.5f) * bar.getHeight() / 27;
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the bar's horizontal middle, and no ACTION_UP follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // Running the looper lets the letter display and any scroll it asks for take effect before
        // the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The main looper runs before the position is read, so a pending scroll has been laid out. The
     * list must use a LinearLayoutManager.
     */
    private static int firstVisible(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
