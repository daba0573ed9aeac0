/*
 * Shows a Snackbar for each chat message the Hyphenate EMClient receives, so the user notices it;
 * its action opens ChatEaseUiActivity for the sender. The listener is added to the chat manager
 * when the view is created and removed in onDestroy. The other callbacks only record the first
 * message body through EventTracker.
 */
package com.velsanix.fenlavex.base;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.activity.main.home.ChatEaseUiActivity;

import java.util.List;

import unnamed.EventTracker;

/**
 * 用来显示环信接收到的新消息，希望用户能够注意到。采用Snackbar自定义布局的方式。
 */
public class MessageShowFragment extends Fragment {
    //log输出标示
    public String logTag = "EMMessage";
    /**
     * The Snackbars are anchored to this layout.
     */
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_show, container, false);
        ButterKnife.bind(this, view);
        // Added on every view creation; removal in onDestroy uses the same listener instance.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Created with the fragment, so the same object is present for both adding and removing.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Reads index 0, so each callback expects at least one message in the list.
            EventTracker.recordStart(logTag, messages.get(0).getBody().toString());
            for (final EMMessage message : messages) {
                // 过滤掉admin发来的消息
                if (!TextUtils.equals(message.getFrom(), "admin")) {
                    // Each remaining message gets its own Snackbar, naming the sender.
                    Snackbar snackbar = Snackbar.make(coordinatorlayout, "您收到一条来自" + message.getFrom()
                            + "的消息，请注意查收", Snackbar.LENGTH_LONG);
                    snackbar.setAction("查看", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // message is final and captured, so the action opens the chat with
                            // that message's sender.
                            ChatEaseUiActivity.start(getActivity(), message.getFrom());
                        }
                    });
                    // Colors are read through getActivity, so this needs the fragment attached
                    // when a message arrives.
                    snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.app_color));
                    //更改背景色，和文本内容的颜色
                    View view = snackbar.getView();
                    // snackbar_text is the design library's id for the Snackbar's message view.
                    TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
                    tv.setTextColor(getActivity().getResources().getColor(R.color.text_color_222));
                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_dff));
                    snackbar.show();
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            EventTracker.recordStart(logTag, messages.get(0).getBody().toString());
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            EventTracker.recordStart(logTag, messages.get(0).getBody().toString());
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            EventTracker.recordStart(logTag, message.get(0).getBody().toString());
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            // Logs only the body of the changed message.
            EventTracker.recordStart(logTag, message.getBody().toString());
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {

        }
    };
}
