/*
 * Opens a one-to-one chat with the user ID passed in. The chat UI is an EaseChatFragment placed in
 * R.id.container, shown under a custom app bar titled with that ID. start is the entry point, and
 * it stores the ID under the same extra key that onCreate reads.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity2;

public class ChatEaseUiActivity extends BaseActivity2 implements AppBarFragment.AppBarCallback {

    private AppBarFragment appBarFragment;
    private String chatUserId;


    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ChatEaseUiActivity.class);
        intent.putExtra("CHATUSER_DATA_USER", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat2);
        ButterKnife.bind(this);
        initAppBar();
        // Must be read before initChatFragment, which passes it into the fragment's arguments.
        chatUserId = getIntent().getStringExtra("CHATUSER_DATA_USER");
        initChatFragment();
    }

    private void initChatFragment() {
        // After the activity is recreated, the fragment manager restores the old fragment into the
        // container. Adding another would stack a second chat fragment, so this returns early.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        EaseChatFragment chatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        // The fragment gets the chat type and peer ID from these arguments, set before it is
        // added.
        args.putInt("chatType", 1);
        args.putString("userId", chatUserId);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    /**
     * Uses the same bar style as ChatActivity: the peer ID as title, white text, a back icon and
     * the app colour.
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
}
