// Stand-in for com.hyphenate.chat.EMOptions (Hyphenate/Easemob IM SDK): settings for the IM
// server connection and push, which the in-process IM has not; the setters take them and do
// nothing.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setGCMNumber(String senderId) {
    }

    public void setHuaweiPushAppId(String appId) {
    }
}
