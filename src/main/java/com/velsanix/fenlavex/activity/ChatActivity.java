/*
 * Hosts an EaseUI chat fragment for a conversation with the user whose id arrives in the intent's
 * "userId" extra; the screen handles no replies, views or listeners of its own.
 */
package com.velsanix.fenlavex.activity;

import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseActivity1;
import com.velsanix.fenlavex.base.BaseApplication;
import com.hyphenate.easeui.ui.EaseChatFragment;

import org.json.JSONObject;

public class ChatActivity extends BaseActivity1{


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onRecvData(String what, JSONObject response) {

    }

    @Override
    public void findViews() {

    }

    @Override
    public void init() {
        //new出EaseChatFragment或其子类的实例
        EaseChatFragment chatFragment = new EaseChatFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        // The signed-in user's own nickname goes to the chat before it opens.
        EMClient.getInstance().updateCurrentUserNick(BaseApplication.getInstance().getUserinfo().getNickName());
        // A missing "userId" extra puts null into the fragment's arguments.
        args.putString("userId",getIntent().getStringExtra("userId"));
        // Arguments are set before the transaction so the fragment has them when it is attached;
        // the layout must provide R.id.container.
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    public void setListener() {

    }
}
