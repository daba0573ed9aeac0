/*
 * Shows withdrawal records as rows of date, amount and description. The adapter owns the list, and
 * getModels hands it out by reference, so changes made through it appear once the adapter is
 * notified. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * bindViewHolder.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.WithdrawalsRecordModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;

public class BalanceWithdrawalAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<WithdrawalsRecordModel> models;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from inflateViewHolder.
        bindViewHolder((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; there is only one row layout.
        return inflateViewHolder(parent, viewType);
    }
    public BalanceWithdrawalAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        models = new ArrayList<>();
        this.context = context;
    }

    public List<WithdrawalsRecordModel> getModels() {
        return models;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int itemViewType) {
        View view = inflater.inflate(R.layout.withdrawals_detail_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // With an empty list nothing is bound, and getItemCount then reports no rows anyway.
        if (models != null && models.size()!= 0){
            final WithdrawalsRecordModel payModel = models.get(position);
            // createTime must be a decimal long string; Long.parseLong throws
            // NumberFormatException otherwise, for example for "12a".
            if (!TextUtils.isEmpty(payModel.createTime)){
                String s = DateUtils.formatDateTimeSlash(Long.parseLong(payModel.createTime));
                holder.dateTv.setText(s);
            } else {
                // Clearing matters because holders are recycled and would otherwise keep the
                // previous row's date.
                holder.dateTv.setText("");
            }
            // Amount text is reformatted by CommonUtils.formatDecimalString, and an empty value
            // blanks the field for the same recycling reason.
            if (!TextUtils.isEmpty(payModel.logAmount)){
                String s = CommonUtils.formatDecimalString(payModel.logAmount);
                holder.moneyTv.setText(s);
            } else {
                holder.moneyTv.setText("");
            }
            // The description goes through CommonUtils.emptyToDash instead of being blanked.
            holder.stateTv.setText(CommonUtils.emptyToDash(payModel.logDesc));

        }
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.state)
        TextView stateTv;

        @BindView(R.id.withdrawals)
        TextView withdrawalsTv;

        @BindView(R.id.date)
        TextView dateTv;

        @BindView(R.id.money)
        TextView moneyTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
