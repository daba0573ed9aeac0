/*
 * Runs a one-to-one text chat with a single peer through the Hyphenate SDK. onCreate reads the
 * peer ID and avatar URL from the intent, registers messageListener, loads the stored conversation
 * into the adapter and wires up the input handlers; onDestroy unregisters the listener. Outgoing
 * text is wrapped in a JSON MessageModel, sent, and shown at once. Incoming messages from the peer
 * reach the adapter only through handler. That handler was created while the activity was
 * constructed, so it runs on the main thread. The adapter's own list is what is displayed.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.adapter.ChatListAdapter;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity2;
import com.velsanix.fenlavex.views.pullableview.PullToRefreshLayout;
import com.fenlavex.network.entity.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.JsonUtils;
import unnamed.PreferenceStore;

public class ChatActivity extends BaseActivity2 implements View.OnClickListener, AppBarFragment.AppBarCallback {
    /**
     * initData sets this to 2, and the add_more tap flips it between the two values.
     */
    private int moreMenuMode; //1打开状态，2收起状态

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.voice)
    ImageView voice;
    @BindView(R.id.expression)
    ImageView expression;
    @BindView(R.id.add_more)
    ImageView add_more;
    @BindView(R.id.sendBtn)
    Button sendBtn;
    @BindView(R.id.input)
    EditText inputEt;
    @BindView(R.id.more_ll)
    LinearLayout more_ll;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullList;

    private AppBarFragment appBarFragment;
    private String chatUserId;
    private String chatUserImgUrl;
    private String myPicUrl;
    private EMConversation conversation;
    List<EMMessage> messages = new ArrayList<>();
    ChatListAdapter chatAdapter;

    /**
     * Attached to each message in sendTextMessage. A failure is reported as a toast through
     * toastOnUiThread, and progress updates are ignored.
     */
    EMCallBack sendCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            Log.i("消息发送","成功");
        }

        @Override
        public void onError(int i, String s) {
            toastOnUiThread("消息发送失败");
        }

        @Override
        public void onProgress(int i, String s) {

        }
    };

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Both cases refresh the whole list and scroll to the end. Only 4369 appends, because
            // sendTextMessage adds its own message to the list before posting 4368.
            switch (msg.what){
                // 本地发送的消息
                case 4368:
                    chatAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(chatAdapter.getMessages().size());
                    break;
                // 收到的消息
                case 4369:
                    chatAdapter.getMessages().add((EMMessage) msg.obj);
                    chatAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(chatAdapter.getMessages().size());
                    // The peer's message is now on screen, so the conversation is marked read
                    // again.
                    conversation.markAllMessagesAsRead();
                    break;
            }
        }
    };

    /**
     * Registered in onCreate and removed in onDestroy. Only onMessageReceived acts; the other
     * callbacks do nothing.
     */
    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            Log.i("chat","sad");
            // Only messages from chatUserId (case-insensitive) are kept. Each one goes to the
            // handler, which appends it on the UI thread and refreshes, so 3 matches give 3 refreshes.
            for(EMMessage message : list){
                Log.i(chatUserId,message.getFrom());
                // If the intent carried no CHATUSER_DATA_USER extra, chatUserId is null and this
                // call throws a NullPointerException.
                if(chatUserId.equalsIgnoreCase(message.getFrom())) {
                    handler.obtainMessage(4369, message).sendToTarget();
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {


        }

        @Override
        public void onMessageRead(List<EMMessage> list) {


        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {


        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {


        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initAppBar();
        // chatUserId is both the conversation key and the app bar title. It must be set before
        // initData, which opens the conversation with it.
        chatUserId = getIntent().getStringExtra("CHATUSER_DATA_USER");
        chatUserImgUrl = getIntent().getStringExtra("CHATUSER_DATA_IMGURL");
        // The listener is registered before the history is loaded.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        initData();
        bindListeners();
    }

    private void initData() {
        // This may be null when no picUrl was saved. It is read before initRecyclerView because
        // the adapter takes it in its constructor.
        myPicUrl = PreferenceStore.getInstance().getPreferences().getString("picUrl", null);
        initRecyclerView();
        // Starts with the more panel hidden and add_more shown instead of sendBtn, which matches
        // the empty input handled by the TextWatcher.
        moreMenuMode = 2;
        more_ll.setVisibility(View.GONE);
        sendBtn.setVisibility(View.GONE);
        add_more.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL, so messages stack top to bottom.
        mRecyclerViewLayoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        // The adapter receives the peer's avatar URL and the user's own avatar URL.
        chatAdapter = new ChatListAdapter(this, chatUserImgUrl, myPicUrl);
        mRecyclerView.setAdapter(chatAdapter);
        // Only pull-down is enabled; pull-up loading is switched off.
        pullList.setpullViewVisible(false);
        pullList.setcanPullUp(false);
        pullList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The refresh changes no data. A Handler on the main thread calls refreshFinish(0)
                // 3000 ms later to end the pull animation.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        // 千万别忘了告诉控件刷新完毕了哦！
                        pullList.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 3000);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        // Passing true creates the conversation if none is stored, so a first chat yields an empty
        // message list rather than no conversation.
        conversation = EMClient.getInstance().chatManager().getConversation(chatUserId,
                EMConversation.EMConversationType.Chat, true);
        messages.addAll(conversation.getAllMessages());
        Log.i("消息数量",""+messages.size());
        conversation.markAllMessagesAsRead();
        // Copies each stored message into the adapter's list in order. For example, 3 stored
        // messages give 3 appends and 3 refreshes.
        if(messages.size() != 0){
            for(int i =0; i < messages.size(); i++) {
                EMMessage message = messages.get(i);
                chatAdapter.getMessages().add(message);
                chatAdapter.notifyDataSetChanged();
            }
        }
        mRecyclerView.scrollToPosition(chatAdapter.getMessages().size());

    }

    /**
     * The watcher swaps sendBtn and add_more: any text shows sendBtn, and empty input shows
     * add_more.
     */
    private void bindListeners() {
        add_more.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    sendBtn.setVisibility(View.GONE);
                    add_more.setVisibility(View.VISIBLE);
                } else {
                    sendBtn.setVisibility(View.VISIBLE);
                    add_more.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    /**
     * Styles the bar with the peer ID as the title, white text, a back icon and the app colour as
     * background.
     */
    @Override
    public void onAppBarCreated(AppBarFragment appbar) {
        // 配置自定义appbar
        Drawable backDrawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable backGround = getResources().getDrawable(R.color.app_color);
        Drawable addDrawable = getResources().getDrawable(R.drawable.icon_shezhi_nor);
        ColorStateList textColor = getResources().getColorStateList(R.color.white);
        appbar.getBuilder()
                .setTitle(chatUserId)
                .setTitleColor(textColor)
                .setBackVisible(true)
                .setBackImage(backDrawable)
                .setBackground(backGround)
                .apply();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_more:
                // A mode of 2 means the panel is hidden, so this tap shows it and records 1. Any
                // other value hides the panel and records 2.
                if (moreMenuMode == 2) {
                    more_ll.setVisibility(View.VISIBLE);
                    moreMenuMode = 1;
                } else {
                    more_ll.setVisibility(View.GONE);
                    moreMenuMode = 2;
                }
                break;
            case R.id.sendBtn:
                String msg = inputEt.getText().toString();
                // Empty input gets a toast and no send.
                if (TextUtils.isEmpty(msg)) {
                    toastOnUiThread("不能发送空内容");
                    return;
                }
                sendTextMessage(msg);
                // Clearing the input fires afterTextChanged with empty text, which hides sendBtn
                // and shows add_more again.
                inputEt.getText().clear();
                break;
        }

    }

    /**
     * The message is shown locally at once, without waiting for the send result. sendCallback logs
     * success and tells the user of a failure.
     */
    protected void sendTextMessage(String msg) {
        // The body sent is the JSON from buildMessageJson, not the raw text. It is addressed to
        // chatUserId as a single chat.
        final EMMessage message = EMMessage.createTxtSendMessage(buildMessageJson(msg, chatUserId),
                chatUserId);
        message.setChatType(EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The message is added before 4368 is posted so that the handler's refresh includes it.
        chatAdapter.getMessages().add(message);
        handler.sendEmptyMessage(4368);
        message.setMessageStatusCallback(sendCallback);
    }


    /**
     * Reads userName twice, as sender name and as title, and reads picUrl as the image URL. Any of
     * these is null if it was never saved. The message type is "1", the time is DateUtils.now(),
     * and the result is serialised with JsonUtils.toJson2.
     */
    private String buildMessageJson(String msg, String userTo) {
        MessageModel messageBean = new MessageModel();
        messageBean.setMessageType("1");
        messageBean.setUserName(PreferenceStore.getInstance()
                .getPreferences()
                .getString("userName", null));
        messageBean.setMessageImgUrl(PreferenceStore.getInstance()
                .getPreferences()
                .getString("picUrl", null));
        messageBean.setMessageContent(msg);
        messageBean.setNewMessage(true);
        messageBean.setCreateTime(DateUtils.now());
        messageBean.setMessageTitle(PreferenceStore.getInstance()
                .getPreferences()
                .getString("userName", null));

        return JsonUtils.toJson2(messageBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在界面关闭的时候移除监听
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }
}
