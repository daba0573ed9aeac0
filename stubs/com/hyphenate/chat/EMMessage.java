// Stand-in for com.hyphenate.chat.EMMessage (Hyphenate/Easemob IM SDK): a text message of the
// in-process IM, sent (Direct.SEND, to a peer) or received (Direct.RECEIVE, from a peer).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMMessage {
    public enum ChatType {
        Chat
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    private final Direct direct;
    private final String from;
    private final String to;
    private final EMMessageBody body;
    private final long msgTime = System.currentTimeMillis();
    Status status = Status.CREATE;
    EMCallBack callback;

    EMMessage(Direct direct, String from, String to, EMMessageBody body) {
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Direct.SEND, null, username, new EMTextMessageBody(content));
    }

    /** Only one-to-one chat is here. */
    public void setChatType(ChatType chatType) {
    }

    /** Told when sending ends (see EMChatManager.sendMessage). */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public Status status() {
        return status;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
