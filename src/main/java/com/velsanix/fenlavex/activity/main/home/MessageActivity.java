/*
 * Shows the chat conversation list and an entry point to push messages. onCreate binds views, sets
 * up the app bar, adds an EaseUI conversation list fragment into the container and hides the
 * red-dot badge. Tapping a conversation opens ChatEaseUiActivity for that conversation's id and
 * broadcasts a message-notify intent. Tapping the push-message row opens PushMsgActivity.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppBarFragment;
import com.velsanix.fenlavex.base.BaseActivity;

public class MessageActivity extends BaseActivity implements AppBarFragment.AppBarCallback {

    @BindView(R.id.ll_push_msg)
    LinearLayout mLlPushMsg;
    @BindView(R.id.tv_red_dot)
    TextView mTvRedDot;

    private AppBarFragment appBarFragment;


    public static void start(Context context) {
        Intent starter = new Intent(context, MessageActivity.class);
        context.startActivity(starter);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initAppBar();
        showConversationList();
        // The badge is hidden every time this screen is created, whatever its earlier state.
        hideRedDot();
    }

    private void hideRedDot() {
        mTvRedDot.setVisibility(View.GONE);
    }

    private void showConversationList() {
        final EaseConversationListFragment easeConversationListFragment = new EaseConversationListFragment();
        // The item listener is set before the fragment is committed, so it is in place before any
        // list item can be tapped.
        easeConversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                ChatEaseUiActivity.start(MessageActivity.this, conversation.conversationId());
                // This broadcast goes out on every conversation tap, after the chat screen has
                // been started.
                sendBroadcast(new Intent("com.velsanix.mob.MESSAGE_NOFITY"));
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, easeConversationListFragment)
                .commit();
    }

    private void initAppBar() {
        appBarFragment = AppBarFragment.attach(this);
        appBarFragment.setCallback(this);
    }

    /**
     * Styles the bar once AppBarFragment reports it created. Unlike the other screens here, it
     * does not show the message fragment.
     */
    @Override
    public void onAppBarCreated(AppBarFragment appBar) {
        Drawable back_drawable = getResources().getDrawable(R.mipmap.icon_back_nor);
        Drawable bottom_drawable = getResources().getDrawable(R.color.app_color);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
        appBar.getBuilder()
                .setTitle(getString(R.string.message_list))
                .setTitleColor(colorStateList)
                .setBackVisible(true)
                .setBackImage(back_drawable)
                .setBackground(bottom_drawable)
                .apply();
    }

    /**
     * Bound by the view binder, which routes clicks on the push-message row here.
     */
    @OnClick(R.id.ll_push_msg)
    public void onViewClicked() {
        startActivity(new Intent(this, PushMsgActivity.class));
    }
}
