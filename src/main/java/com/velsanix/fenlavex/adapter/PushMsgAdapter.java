/*
 * Shows push messages in a RecyclerView, one row per PushMsgModel with its creation time and
 * message text. Callers fill the list returned by getModels and then notify the adapter.
 * onCreateViewHolder inflates item_push_msg and binds its two TextViews, and onBindViewHolder
 * copies the model at the given position into them.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.PushMsgModel;

import java.util.ArrayList;
import java.util.List;

public class PushMsgAdapter extends RecyclerView.Adapter<PushMsgAdapter.ViewHolder> {

    Activity activity;
    private LayoutInflater inflater;
    private List<PushMsgModel> models;

    public PushMsgAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        models = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Returns the adapter's own list, not a copy, so additions here change what getItemCount
     * reports; RecyclerView only sees them after a notify call.
     */
    public List<PushMsgModel> getModels() {
        return models;
    }

    @Override
    public PushMsgAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_push_msg, parent, false);
        PushMsgAdapter.ViewHolder viewHolder = new PushMsgAdapter.ViewHolder(view);
        // Fills tv_date and tv_content before the holder is returned, since onBindViewHolder uses
        // them without a check.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PushMsgAdapter.ViewHolder holder, final int position) {
        if (models == null || models.size() == 0)
            return;
        PushMsgModel model = models.get(position);
        holder.tv_date.setText(model.createTime);
        holder.tv_content.setText(model.messageContent);

    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
