/*
 * Started service that listens for chat events from the Hyphenate EMClient chat manager and
 * reports them to EventTracker under the tag "EMClientService". onStartCommand registers one
 * listener object held in a field, and onDestroy removes that same object. onBind throws
 * UnsupportedOperationException, so the service works only through start requests. Each reporting
 * callback sends only the body text of the first message in the list, or of the single changed
 * message.
 */
package com.velsanix.fenlavex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import unnamed.EventTracker;

/**
 * 监听im消息的service
 */

public class EMClientService extends Service {

    public EMClientService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 注册消息接收监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // onStartCommand runs on every start request, so the registration above is repeated with
        // the same listener object each time; the return value comes from the base Service class.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * The listener is held in a field so that the object removed in onDestroy is the very one
     * registered in onStartCommand.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            EventTracker.recordStart("EMClientService",messages.get(0).getBody().toString());
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            EventTracker.recordStart("EMClientService",messages.get(0).getBody().toString());
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
            EventTracker.recordStart("EMClientService",messages.get(0).getBody().toString());
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
            EventTracker.recordStart("EMClientService",message.get(0).getBody().toString());
        }
        // Recall events are received but not reported.
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //message recalled
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
            EventTracker.recordStart("EMClientService",message.getBody().toString());
        }
    };
}
