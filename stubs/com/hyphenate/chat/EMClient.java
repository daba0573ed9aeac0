// Stand-in for com.hyphenate.chat.EMClient (Hyphenate/Easemob IM SDK): the entry to a small
// in-process IM (see EMChatManager). There is no IM server, so there is no sign-in.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The nickname push notifications would show; there is no push here. */
    public boolean updateCurrentUserNick(String nickname) {
        return true;
    }
}
