// Stand-in for com.hyphenate.chat.EMChatManager (Hyphenate/Easemob IM SDK), the core of a small
// in-process IM: conversations are kept in memory, one per peer. sendMessage stores the message
// in the conversation with its receiver and, on the main thread, marks it sent and tells its
// status callback. There is no IM server, so a message "arrives" through receiveMessage (called
// by a test or a run on the main thread, as the app's listeners touch views): it is stored in
// the conversation with its sender and the message listeners are told.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public void sendMessage(final EMMessage message) {
        message.status = EMMessage.Status.INPROGRESS;
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).add(message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                message.status = EMMessage.Status.SUCCESS;
                if (message.callback != null) message.callback.onSuccess();
            }
        });
    }

    /** A text message from the peer from arrives for the current user. */
    public EMMessage receiveMessage(String from, String text) {
        EMMessage message = new EMMessage(EMMessage.Direct.RECEIVE, from, null, new EMTextMessageBody(text));
        message.status = EMMessage.Status.SUCCESS;
        getConversation(from, EMConversation.EMConversationType.Chat, true).add(message);
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(list);
        }
        return message;
    }
}
