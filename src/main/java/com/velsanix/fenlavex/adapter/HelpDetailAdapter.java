/*
 * Lists HelpModel entries as RecyclerView rows showing message content, user address and a
 * formatted creation date. Callers fill the list returned by getItems and then notify the adapter.
 * Each bind reads one model by position and writes three of the row's four text views. No click
 * handlers are attached.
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
import com.fenlavex.network.entity.model.HelpModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;

public class HelpDetailAdapter extends RecyclerView.Adapter<HelpDetailAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<HelpModel> items;
    Activity activity;

    public HelpDetailAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.activity = context;
    }

    /**
     * Live list, not a copy; edits need a notify call from the caller to appear.
     */
    public List<HelpModel> getItems() {
        return items;
    }

    @Override
    public HelpDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_help_detail_item, parent, false);
        HelpDetailAdapter.ViewHolder vh = new HelpDetailAdapter.ViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(HelpDetailAdapter.ViewHolder holder, int position) {
        if (items == null || items.size() == 0) return;

        final HelpModel model = items.get(position);
        holder.title.setText(CommonUtils.emptyToDash(model.messageContent));
        holder.address.setText(CommonUtils.emptyToDash(model.userAddress));
        // createTime is a numeric timestamp string parsed to long. When it is empty, the date view
        // is cleared.
        if (!TextUtils.isEmpty(model.createTime)){
            // Long.parseLong accepts only an optional sign and digits, so "1500000000000" parses
            // while a value with spaces or a decimal point throws NumberFormatException before
            // formatDotDate runs.
            String time= DateUtils.formatDotDate(Long.parseLong(model.createTime));
            holder.date.setText(time);
        } else {
            holder.date.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.title)
        TextView title;
        /**
         * onBindViewHolder never sets this view, so it keeps whatever text the layout gives it.
         */
        @BindView(R.id.state)
        TextView state;//状态
        @BindView(R.id.address)
        TextView address;//地址

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
