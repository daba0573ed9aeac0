/*
 * Robolectric tests for the help tab, the find tab, conversations and chat, and the push list.
 * Each test first sets up backend state through the inherited call, register, login and credit
 * helpers. The private demand and help helpers publish a demand and let a second account take it.
 * Tab screens are built with Robolectric.buildActivity and an explicit intent. Chat tests deliver
 * messages with the EMClient chat manager's receiveMessage, and a synthetic drag triggers paging.
 * The remaining helpers find views by type or by row text.
 */
package com.velsanix.fenlavex;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.velsanix.fenlavex.activity.main.find.FindDetailActivity;
import com.velsanix.fenlavex.activity.main.find.HelpDetailActivity;
import com.velsanix.fenlavex.activity.main.find.MyHelpFragment;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraFindActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHelpActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraHomeActivity;
import com.velsanix.fenlavex.activity.main.fragment.HomeFraMeActivity;
import com.velsanix.fenlavex.activity.main.home.ChatEaseUiActivity;
import com.velsanix.fenlavex.activity.main.home.MessageActivity;
import com.velsanix.fenlavex.activity.main.home.PushMsgActivity;
import com.velsanix.fenlavex.service.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpFindChatTest extends AppTestCase {

    // ---------------------------------------------------------------- help tab

    @Test
    public void whomIHelpedListsTheDemandAndThePhoneIconOffersTheCall() {
        // Two fresh accounts. Their ids also serve as phone numbers, which the call dialog below
        // shows.
        String owner = register(null), helper = register(null);
        help(helper, demand(owner, "修空调"));
        // Logged in as the helper, the default list shows the demands this account has taken.
        login(helper, "123456");
        FragmentActivity tab = helpTab();
        RecyclerView list = tab.findViewById(R.id.recycle_view);
        waitFor(() -> rows(list) == 1);
        assertEquals("修空调", rowText(list, 0, R.id.title));

        // The phone icon first asks for CALL_PHONE. The test answers by calling
        // onRequestPermissionsResult with the last request's code and a grant; only then does the
        // dialog appear.
        row(list, 0).findViewById(R.id.phone_img).performClick();
        String[] asked = shadowOf(tab).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        tab.onRequestPermissionsResult(shadowOf(tab).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("拨打电话：" + owner, shadowOf(dialog).getMessage().toString());

        // pull to refresh asks again and shows what was added since
        help(helper, demand(owner, "擦玻璃"));
        ((MyHelpFragment) tab.getSupportFragmentManager().findFragmentById(R.id.help_container)).onRefresh();
        // onRefresh on the fragment in help_container fetches again, so the second demand taken in
        // the meantime gives two rows.
        waitFor(() -> rows(list) == 2);
    }

    @Test
    public void whoHelpedMeOpensTheHelperAndTheChatWithHim() {
        String owner = register(null), helper = register(null);
        help(helper, demand(owner, "深度保洁"));
        login(owner, "123456");
        FragmentActivity tab = helpTab();
        // As owner, the help-me tab lists the demands that others have taken.
        click(tab, R.id.help_me_tab);
        RecyclerView list = tab.findViewById(R.id.recycle_view);
        waitFor(() -> rows(list) == 1);
        assertEquals("深度保洁", rowText(list, 0, R.id.title));

        row(list, 0).findViewById(R.id.find_item_ll).performClick();
        HelpDetailActivity detail = next(tab, HelpDetailActivity.class);
        assertEquals(helper, text(detail, R.id.name));
        // The skill that help() publishes carries no messageContent, and the detail shows it as
        // empty.
        assertEquals("", text(detail, R.id.content));
        click(detail, R.id.submit_btn);
        ChatEaseUiActivity chat = next(detail, ChatEaseUiActivity.class);
        // The chat knows its peer only from the CHATUSER_DATA_USER extra.
        assertEquals(helper, chat.getIntent().getStringExtra("CHATUSER_DATA_USER"));
    }

    @Test
    public void anEmptyHelpListShowsThePlaceholderUntilALoginBringsHelps() {
        String owner = register(null), helper = register(null), idle = register(null);
        help(helper, demand(owner, "做饭"));
        // The idle account has taken nothing, so the list is hidden and the placeholder shows.
        login(idle, "123456");
        FragmentActivity tab = helpTab();
        RecyclerView list = tab.findViewById(R.id.recycle_view);
        View placeholder = tab.findViewById(R.id.defalut);
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        // Logging in as the helper while the tab is open reloads the list without reopening the
        // screen, and the placeholder hides again.
        login(helper, "123456");
        waitFor(() -> rows(list) == 1);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals("做饭", rowText(list, 0, R.id.title));
    }

    // ---------------------------------------------------------------- find tab

    @Test
    public void findTabListsTheMessagesNearTheStoredPositionAndOpensOne() {
        String owner = register(null);
        credit(owner, PUBLISH_FEE);
        // Category 201 with coordinates close to the position set below, so the message should
        // appear among those near it.
        call("message/userPublishReceiveMsg.do", "userName", owner, "messageCategoryId", "201", "messageTitle", "修冰箱",
                "messageContent", "冰箱不制冷", "price", 80, "latitude", 31.2301, "longitude", 121.4731);
        login(register(null), "123456");
        // The location service reads these properties; the test waits until CURRENT_POSITION holds
        // the new latitude. Clearing them afterwards keeps later tests from inheriting this
        // position.
        System.setProperty("baidu.lat", "31.2304");
        System.setProperty("baidu.lng", "121.4737");
        LocationService.locate(RuntimeEnvironment.getApplication());
        waitFor(() -> PreferenceStore.getInstance().getPreferences().getString("CURRENT_POSITION", "").contains("31.23"));
        System.clearProperty("baidu.lat");
        System.clearProperty("baidu.lng");

        HomeFraFindActivity tab = Robolectric.buildActivity(HomeFraFindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraFindActivity.class)).setup().get();
        RecyclerView list = tab.findViewById(R.id.recycle_view);
        // rowWith gives -1 until a row with this title is laid out, so the wait also covers a late
        // layout.
        waitFor(() -> rowWith(list, "修冰箱") >= 0);
        row(list, rowWith(list, "修冰箱")).performClick();
        FindDetailActivity detail = next(tab, FindDetailActivity.class);
        waitFor(() -> text(detail, R.id.name).equals(owner));
    }

    // ---------------------------------------------------------------- chat

    @Test
    public void conversationListOpensTheChatAndThePushMessages() {
        // newPhone makes the peer name unique, so the conversation cannot match one left over from
        // an earlier test.
        String peer = "peer" + newPhone();
        // The message arrives before login, and the conversation list must still show it.
        EMClient.getInstance().chatManager().receiveMessage(peer, "在吗");
        loginSeeded();
        HomeFraMeActivity me = Robolectric.buildActivity(HomeFraMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraMeActivity.class)).setup().get();
        click(me, R.id.ll_my_msg);
        MessageActivity messages = next(me, MessageActivity.class);
        ShadowLooper.idleMainLooper();
        // The conversation list is the first child of container.
        ListView list = (ListView) ((ViewGroup) messages.findViewById(R.id.container)).getChildAt(0);
        int at = -1;
        // Keeps the last index whose text starts with this peer's message. at stays -1 when no
        // entry matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(peer + ": 在吗")) at = i;
        }
        // The trailing "(1)" is the unread count of that one message.
        assertEquals(peer + ": 在吗 (1)", list.getAdapter().getItem(at));
        // performItemClick is given a null view; the position alone selects the conversation.
        list.performItemClick(null, at, at);
        ChatEaseUiActivity chat = next(messages, ChatEaseUiActivity.class);
        assertEquals(peer, chat.getIntent().getStringExtra("CHATUSER_DATA_USER"));
        boolean told = false;
        // Checks that at least one broadcast with the app's notify action was sent while the chat
        // was opened.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told |= "com.velsanix.mob.MESSAGE_NOFITY".equals(sent.getAction());
        }
        assertTrue(told);

        click(messages, R.id.ll_push_msg);
        next(messages, PushMsgActivity.class);
    }

    @Test
    public void chatKeepsWhatIsSentAndShowsWhatArrivesWithTheHomeTabTelling() {
        String peer = "peer" + newPhone();
        // The home tab is built first so that it is already running when the message arrives; its
        // snackbar is checked at the end.
        HomeFraHomeActivity home = Robolectric.buildActivity(HomeFraHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraHomeActivity.class)).setup().get();
        ChatEaseUiActivity chat = chatWith(peer);
        ViewGroup box = chat.findViewById(R.id.container);
        // The first EditText and the first Button found depth-first inside the chat container are
        // its input and send button.
        EditText input = find(box, EditText.class);
        input.setText("你好，明天上午可以吗");
        find(box, Button.class).performClick();
        ShadowLooper.idleMainLooper();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(peer, EMConversation.EMConversationType.Chat, false);
        // The SDK's text body prints as txt: followed by the quoted text.
        assertEquals("txt:\"你好，明天上午可以吗\"", conversation.getLastMessage().getBody().toString());
        ListView shown = find(box, ListView.class);
        // Own messages are listed with a different prefix from the peer's, so items 0 and 1 can be
        // told apart by sender.
        assertEquals("我: 你好，明天上午可以吗", shown.getAdapter().getItem(0));

        EMClient.getInstance().chatManager().receiveMessage(peer, "可以");
        ShadowLooper.idleMainLooper();
        assertEquals(peer + ": 可以", shown.getAdapter().getItem(1));
        TextView snack = home.findViewById(R.id.snackbar_text);
        // The home tab names the sender in its snackbar, even though the chat with that peer is
        // open.
        assertEquals("您收到一条来自" + peer + "的消息，请注意查收", snack.getText().toString());
    }

    // ---------------------------------------------------------------- pushes

    @Test
    public void pushListShowsTheUsersPushes() {
        String user = register(null);
        login(user, "123456");
        PushMsgActivity pushes = Robolectric.buildActivity(PushMsgActivity.class).setup().get();
        RecyclerView list = pushes.findViewById(R.id.recycle_view);
        // A new account has a single push, its welcome message.
        waitFor(() -> rows(list) == 1);
        assertEquals("欢迎加入，完善资料后即可发布需求和技能", rowText(list, 0, R.id.tv_content));
    }

    @Test
    public void pullingUpTheLastPushAddsTheSecondPage() {
        String user = register(null);
        // Ten more registrations pass user as argument. Together with the welcome push, the list
        // ends with eleven entries, one more than the first page of ten.
        for (int i = 0; i < 10; i++) register(user);
        login(user, "123456");
        PushMsgActivity pushes = Robolectric.buildActivity(PushMsgActivity.class).setup().get();
        RecyclerView list = pushes.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolls to the last loaded row so that a pull-up reaches the end of the list and asks
        // for the next page.
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        pullUp(pushes.findViewById(R.id.refresh_view));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        ShadowLooper.idleMainLooper();
        // The eleventh entry is the welcome push, which is the only one on the second page.
        assertEquals("欢迎加入，完善资料后即可发布需求和技能", rowText(list, 10, R.id.tv_content));
    }

    // ---------------------------------------------------------------- helpers

    /** The help tab as MainActivity's tab spec starts it. */
    private static FragmentActivity helpTab() {
        // Built with an explicit intent for HomeFraHelpActivity; setup runs it through create,
        // start and resume.
        return Robolectric.buildActivity(HomeFraHelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeFraHelpActivity.class)).setup().get();
    }

    /** The chat as the screens before it start it. */
    private static ChatEaseUiActivity chatWith(String peer) {
        // The peer is passed as CHATUSER_DATA_USER. Idling afterwards lets the screen finish
        // loading before the test looks inside it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatEaseUiActivity.class)
                .putExtra("CHATUSER_DATA_USER", peer);
        ChatEaseUiActivity chat = Robolectric.buildActivity(ChatEaseUiActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /**
     * Looks only at laid-out children and compares their android.R.id.text1. It returns the
     * adapter position, not the child index, so the result can be passed to row. It returns -1
     * when no visible row matches.
     */
    private static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.text1);
            if (title != null && text.equals(title.getText().toString())) return list.getChildAdapterPosition(list.getChildAt(i));
        }
        return -1;
    }

    /**
     * Depth-first in child order, returning the first match. When nothing in the tree matches, it
     * returns null.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A drag from low on the screen to high, as a finger pulls the list up. */
    private static void pullUp(View layout) {
        // Four events 50 ms apart: down 10 px above the bottom, a move to the middle, a move to 10
        // px from the top, then up. For a height of 1000 the points are 990, 500, 10 and 10.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, from = layout.getHeight() - 10, to = 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
    }

    // ---------------------------------------------------------------- backend state

    /** Publishes a demand of owner near the seeded position and answers its id. */
    private static String demand(String owner, String title) {
        // Credits the fee before publishing. The demand has category 101 and no coordinates.
        credit(owner, PUBLISH_FEE);
        call("message/userPublishReceiveMsg.do", "userName", owner, "messageCategoryId", "101", "messageTitle", title,
                "messageContent", title, "price", 50);
        // Takes the first entry of the owner's list. The refresh test needs this to be the demand
        // just published, or its second help would hit the first demand again.
        return call("message/queryUserPublishReceviveMsg.do", "userId", owner)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("receiveMessageId").getAsString();
    }

    /** The helper publishes a skill and takes the demand. */
    private static void help(String helper, String demandId) {
        // The helper first publishes a skill, then takes the demand by its receiveMessageId
        // through updatePRMStatus.
        call("message/userPublishPushMsg.do", "userName", helper, "messageCategoryId", "101", "messageTitle", "保洁");
        call("message/updatePRMStatus.do", "userName", helper, "receiveMessageId", demandId);
    }
}
