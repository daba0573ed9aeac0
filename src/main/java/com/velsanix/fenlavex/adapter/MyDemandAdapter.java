/*
 * Lists the user's demand entries from a list the adapter owns, which callers fill through
 * getItems and then notify. Binding a row writes the category name, message content, address and
 * start time. It sets a state label from the status code and sends row taps to the listener given
 * to setOnItemClickListener.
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

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.MyDemandModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class MyDemandAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor; getItems hands out this same list, so changes made through
     * it are what the rows show.
     */
    private List<MyDemandModel> items;

    private LayoutInflater inflater;
    private OnItemClickListener listener;
    Activity activity;

    public MyDemandAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<>();
        this.activity = activity;
    }

    public List<MyDemandModel> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_my_demand_item, parent, false);
        final MyDemandAdapter.ViewHolder holder = new MyDemandAdapter.ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        if (items != null && items.size() != 0) {
            final MyDemandModel demand = items.get(position);

            holder.title.setText(CommonUtils.emptyToDash(demand.firstCategoryName));
            holder.content.setText(CommonUtils.emptyToDash(demand.messageContent));
            holder.address.setText(CommonUtils.emptyToDash(demand.address));
            holder.date.setText(CommonUtils.emptyToDash(demand.starTime));

            // Status "0" clears the label's selected state and "1" sets it, each with its own
            // fixed text, so the view's styling can follow selection. Any other or empty status
            // leaves the label text and selection from the row's earlier binding.
            if (!TextUtils.isEmpty(demand.status)) {
                switch (demand.status) {
                    case "0":
                        holder.state.setSelected(false);
                        holder.state.setText("已帮助");
                        break;
                    case "1":
                        holder.state.setSelected(true);
                        holder.state.setText("正在等待");
                        break;
                }
            }

            // Taps report the position captured at bind time, together with that entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, demand);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * This must be set before the first tap, since the row handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.date)
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called once per row tap with the bound position and its entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, MyDemandModel item);
    }
}
