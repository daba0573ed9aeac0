/*
 * Shows a list of chat messages as rows, reading each message's text body as JSON for a
 * MessageModel that sets the row icon, title, content and new-message marker. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which forward to newViewHolder and bindViewHolder.
 * newViewHolder inflates one row layout and binds its views, and bindViewHolder fills the row. The
 * list passed to the constructor is kept by reference, so edits to it appear once the adapter is
 * notified. Row taps go to the listener field, split by message type.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.MessageModel;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageLoader;
import unnamed.JsonUtils;

public class MessageListAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list and is not copied; a null or empty list gives zero rows through
     * getItemCount.
     */
    private List<EMMessage> messages;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    Activity activity;

    /**
     * Type "0" rows report onSystemMessageClick and type "1" rows report onImageMessageClick, each
     * with the parsed model and the position the row was bound at.
     */
    public interface OnItemClickListener {
        void onSystemMessageClick(MessageModel item, int pos);

        void onImageMessageClick(MessageModel item, int pos);
    }

    public MessageListAdapter(List<EMMessage> messages, Activity activity) {
        this.messages = messages;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_message_list_item, parent, false);
        MessageListAdapter.ViewHolder holder = new MessageListAdapter.ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        if (messages != null && messages.size() != 0) {
            EMMessage message = messages.get(position);

            // Because of this cast, every message here must have a text body, and that text holds
            // the JSON for the model.
            EMTextMessageBody body = (EMTextMessageBody) message.getBody();
            // With empty text nothing in the row is updated, so a reused holder keeps what it
            // showed before.
            if (!TextUtils.isEmpty(body.getMessage())) {
                final MessageModel messageModel = JsonUtils.fromJson2(body.getMessage(), MessageModel.class);

                // Type "0" gets a fixed system icon and type "1" an avatar loaded from the model's
                // image URL. Any other type clears both the icon and the click listener, so a
                // reused row keeps no handler from its old message.
                switch (messageModel.getMessageType()) {
                    case "0":
                        holder.head_img.setImageResource(R.drawable.icon_defalut_system_msg);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onSystemMessageClick(messageModel, position);
                            }
                        });
                        break;
                    case "1":
                        ImageLoader.loadAvatar(activity, messageModel.getMessageImgUrl(), holder.head_img);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onImageMessageClick(messageModel, position);
                            }
                        });
                        break;
                    default:
                        holder.head_img.setImageDrawable(null);
                        holder.itemView.setOnClickListener(null);
                        break;
                }

                holder.title.setText(CommonUtils.emptyToDash(messageModel.getMessageTitle()));
                holder.content.setText(CommonUtils.emptyToDash(messageModel.getMessageContent()));

                // Both branches set visibility because holders are reused; leaving one out would
                // carry an old marker over to a new message.
                if (messageModel.isNewMessage()) {
                    holder.tip_img.setVisibility(View.VISIBLE);
                } else
                    holder.tip_img.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        ImageView head_img;

        @BindView(R.id.tip_img)
        ImageView tip_img;

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
