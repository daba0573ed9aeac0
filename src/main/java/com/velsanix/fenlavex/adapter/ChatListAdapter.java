/*
 * Renders a chat conversation from a list of EMMessage objects. getItemViewType sorts each message
 * by direction, onCreateViewHolder inflates the matching row layout and holder, and
 * onBindViewHolder decodes the message text as JSON into a MessageModel. Its content is shown
 * beside the avatar URL given for that side at construction. The list is owned here and handed out
 * by getMessages, so changes to it show after the adapter is notified.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenlavex.network.entity.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.JsonUtils;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<EMMessage> messages;
    Activity activity;
    /**
     * fromAvatarUrl is drawn on received rows and toAvatarUrl on every other message row.
     */
    private String fromAvatarUrl;
    private String toAvatarUrl;

    public ChatListAdapter(Activity activity, String fromUrl, String toUrl) {
        inflater = LayoutInflater.from(activity);
        messages = new ArrayList<>();
        this.activity = activity;
        fromAvatarUrl = fromUrl;
        toAvatarUrl = toUrl;
    }

    public List<EMMessage> getMessages() {
        return messages;
    }

    /**
     * 根据type 来又不同的Holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // viewType comes from getItemViewType; 0 and 1 pick the two message rows and 3 picks the
        // time row.
        switch (viewType) {
            case 0://FROM
                view = inflater.inflate(R.layout.activity_item_from_msg, parent, false);
                viewHolder = new FromViewHolder(view);
                break;
            case 1://TO
                view = inflater.inflate(R.layout.activity_item_to_msg, parent, false);
                viewHolder = new ToViewHolder(view);
                break;
            case 3://TIME
                view = inflater.inflate(R.layout.activity_item_msg_time, parent, false);
                viewHolder = new TimeViewHolder(view);
                break;
        }
        // One bind call after the switch fills whichever holder was created.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.messages != null && this.messages.size() != 0) {
            final EMMessage emMessage = this.messages.get(position);
            // Every message is treated as having a text body; any other body type fails this cast
            // with ClassCastException.
            EMTextMessageBody msgBody = (EMTextMessageBody) emMessage.getBody();
            // The type is recomputed from the message's direction, so it matches the holder
            // created for this position.
            int type = getItemViewType(position);
            // Empty message text skips all binding for the row.
            if (!TextUtils.isEmpty(msgBody.getMessage())) {
                // The text body is decoded as JSON into a MessageModel, whose getMessageContent is
                // shown after passing through emptyToDash.
                MessageModel messageModel = JsonUtils.fromJson2(msgBody.getMessage(),MessageModel.class);
                switch (type) {
                    case 0://FROM
                        ImageLoader.loadAvatar(activity,fromAvatarUrl, ((FromViewHolder) viewHolder).from_head_img);
                        ((FromViewHolder) viewHolder).from_content.setText(CommonUtils.emptyToDash(messageModel.getMessageContent()));
                        break;
                    case 1://TO
                        ImageLoader.loadAvatar(activity,toAvatarUrl, ((ToViewHolder) viewHolder).to_head_img);
                        ((ToViewHolder) viewHolder).to_content.setText(CommonUtils.emptyToDash(messageModel.getMessageContent()));
                        break;
                    case 3://TIME
                        // The time row shows the message's own timestamp, formatted by
                        // DateUtils.formatDateTimeSlash.
                        String time = DateUtils.formatDateTimeSlash(emMessage.getMsgTime());
                        ((TimeViewHolder) viewHolder).msg_time.setText(CommonUtils.emptyToDash(time));
                        break;
                    default:
                        break;
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a message with direction RECEIVE gives 0 and one with SEND gives 1.
        return messages.get(position).direct() == EMMessage.Direct.RECEIVE ? 0 : 1;
    }

    /**
     * 从哪里来的消息,即对方头像
     */
    public static class FromViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.from_head_img)
        CircleImageView from_head_img;

        @BindView(R.id.from_content)
        TextView from_content;

        public FromViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 自己发送出去的消息,即自己头像
     */
    public static class ToViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.to_content)
        TextView to_content;

        @BindView(R.id.to_head_img)
        CircleImageView to_head_img;

        public ToViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 显示时间的ViewHolder
     */
    public static class TimeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msg_time)
        TextView msg_time;

        public TimeViewHolder(View itemView) {
            super(itemView);
        }
    }

}
