/*
 * Feeds a RecyclerView with income records, one row per IncomeDetailModel showing its description,
 * time and amount. Callers fill the list from getItems and must notify the adapter themselves.
 * onCreateViewHolder inflates a row and has ButterKnife fill the holder's view fields, and
 * onBindViewHolder then copies one model's text into those fields.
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
import com.fenlavex.network.entity.model.IncomeDetailModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.CommonUtils;

public class IncomeDetailListAdapter extends RecyclerView.Adapter<IncomeDetailListAdapter.ViewHolder> {

    Activity activity;

    private LayoutInflater inflater;
    /**
     * Starts empty and is never replaced, so getItemCount and onBindViewHolder always read this
     * one list.
     */
    private List<IncomeDetailModel> items;

    public IncomeDetailListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Returns the live list, not a copy, so changes made through it appear only after the caller
     * calls a notify method.
     */
    public List<IncomeDetailModel> getItems() {
        return items;
    }

    @Override
    public IncomeDetailListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IncomeDetailListAdapter.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.income_detail_item, parent, false);
        viewHolder = new IncomeDetailListAdapter.ViewHolder(view);
        // ButterKnife.bind fills item_purpose, item_time and item_income from the inflated row;
        // without it they stay null and binding a row would throw NullPointerException.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IncomeDetailListAdapter.ViewHolder holder, int position) {
        // Guards against an empty list. When items are present, position must lie below
        // items.size() or get throws.
        if (items == null || items.size() == 0) {
            return;
        }
        final IncomeDetailModel model = items.get(position);
        holder.item_purpose.setText(CommonUtils.emptyToDash(model.logDesc));
        // createTime must hold a decimal long, or parseLong throws NumberFormatException. A null
        // or empty value clears item_time.
        if(!TextUtils.isEmpty(model.createTime)){
            String time = DateUtils.formatMonthDayTime(Long.parseLong(model.createTime));
            holder.item_time.setText(time);
        } else {
            holder.item_time.setText("");
        }
        holder.item_income.setText(CommonUtils.blankToDash(model.logAmount));

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purpose)
        TextView item_purpose;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_income)
        TextView item_income;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
