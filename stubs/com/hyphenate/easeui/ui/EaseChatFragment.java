// Stand-in for com.hyphenate.easeui.ui.EaseChatFragment (Hyphenate EaseUI kit): the chat with
// the user named by the argument "userId" (argument "chatType" 1: one-to-one) over the in-process
// IM: the messages in a list (the peer's prefixed with the peer's id, the user's own with "我"),
// and a text box with a send button that sends a text message through EMClient.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

public class EaseChatFragment extends Fragment {
    private String toChatUsername;
    private EMConversation conversation;
    private ArrayAdapter<String> adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (toChatUsername.equals(message.getFrom())) {
                    show(message);
                    conversation.markAllMessagesAsRead();
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only userId is read; the chatType argument is ignored, whereas EaseUI's fragment also
        // serves group and chat-room chats.
        toChatUsername = getArguments().getString("userId");
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        Button send = new Button(getActivity());
        send.setText("发送");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text)) return;
                EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
                // No status callback is set, so the row never shows sending progress or failure as
                // EaseUI's message list does.
                EMClient.getInstance().chatManager().sendMessage(message);
                show(message);
                input.setText("");
            }
        });

        for (EMMessage message : conversation.getAllMessages()) {
            show(message);
        }
        conversation.markAllMessagesAsRead();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void show(EMMessage message) {
        String who = message.direct() == EMMessage.Direct.RECEIVE ? message.getFrom() : "我";
        // Each body is read as text; EaseUI's list also renders image, voice, location and file
        // messages.
        adapter.add(who + ": " + ((EMTextMessageBody) message.getBody()).getMessage());
    }
}
