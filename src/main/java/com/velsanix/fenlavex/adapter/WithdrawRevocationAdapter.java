/*
 * Lists withdrawal schedule entries from the live list returned by getItems, sharing the
 * item_withdraw_schedule row layout. Each bound row shows the amount text unchanged and the
 * creation time through DateUtils.formatMonthDayTime. A tap on the row's detail area hands its
 * position and entry to the listener set through setOnDetailClickListener.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.WithdrawScheduleModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;

public class WithdrawRevocationAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<WithdrawScheduleModel> items;
    Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public WithdrawRevocationAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.items = new ArrayList<>();
        this.activity = activity;
    }

    public List<WithdrawScheduleModel> getItems() {
        return items;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_withdraw_schedule, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ViewHolder) holder, position);
    }

    private OnDetailClickListener detailListener;

    public void bindItem(final ViewHolder holder, final int position) {
        if (items == null || items.size() == 0) {
            return;
        } else {

            final WithdrawScheduleModel item = items.get(position);
            // withdrawMoney is displayed as raw text, with no parsing or formatting.
            holder.tv_money.setText(item.withdrawMoney);
            if (!TextUtils.isEmpty(item.createTime)) {
                // createTime must be numeric, or parseLong throws NumberFormatException while the
                // row is bound.
                long time = Long.parseLong(item.createTime);
                String createAt = DateUtils.formatMonthDayTime(time);
                holder.tv_createAt.setText(createAt);
            } else {
                holder.tv_createAt.setText("");
            }

            // A fresh listener is set on each bind, so a recycled holder reports the row it now
            // shows. Position and item are captured at bind time and stay stale if the list
            // changes without a rebind.
            holder.ll_look_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // detailListener is called without a null check, so setOnDetailClickListener
                    // must be called before any detail area can be tapped.
                    detailListener.onDetailClick(position, item);
                }
            });
        }


    }

    public void setOnDetailClickListener(OnDetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * Receives taps on a row's detail area, with the adapter position and entry captured when the
     * row was bound.
     */
    public interface OnDetailClickListener {
        public void onDetailClick(int position, WithdrawScheduleModel item);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_createAt)
        TextView tv_createAt;
        @BindView(R.id.ll_look_detail)
        LinearLayout ll_look_detail;

        public ViewHolder(View view) {
            super(view);
        }


    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
