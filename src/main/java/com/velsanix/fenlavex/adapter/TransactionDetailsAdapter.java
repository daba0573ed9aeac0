/*
 * Lists account transactions, one row per TransactionModel in the live list returned by
 * getTransactions. Creation and binding are forwarded to the public newViewHolder and bindItem.
 * These inflate the row, bind its text views with ButterKnife and fill purpose, time, amount and
 * balance from the model's string fields. Any field whose source text is empty is cleared.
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
import com.fenlavex.network.entity.model.TransactionModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;

/**
 * Function: adapter for transaction details
 */


public class TransactionDetailsAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<TransactionModel> transactions;
    Activity activity;

    public TransactionDetailsAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.transactions = new ArrayList<>();
        this.activity = activity;
    }

    public List<TransactionModel> getTransactions() {
        return transactions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the public newViewHolder, which can also be called directly.
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.transaction_details_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast assumes every holder came from newViewHolder, which holds while
        // onCreateViewHolder is its only source.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        if (transactions == null || transactions.size() == 0) {
            return;
        } else {

            TransactionModel model = transactions.get(position);




            // The description goes through CommonUtils.emptyToDash instead of an isEmpty check
            // like the fields below.
            holder.item_purpose.setText(CommonUtils.emptyToDash(model.logDesc));


            if (!TextUtils.isEmpty(model.createTime)) {

                // createTime is parsed as a whole number and handed to
                // DateUtils.formatMonthDayTime; non-numeric text throws NumberFormatException.
                long date = Long.parseLong(model.createTime);


                String time = DateUtils.formatMonthDayTime(date);

                holder.item_time.setText(time);
            } else {
                // Clearing matters because holders are recycled and would otherwise keep another
                // row's time.
                holder.item_time.setText("");
            }


            // Both branches below pass the parsed value as it is, so a negative amount such as
            // -12.5 reaches formatTwoDecimals with its sign.
            if (!TextUtils.isEmpty(model.logAmount)) {

                // logAmount is parsed as a double, so amounts in the millions keep their cents.
                // Non-numeric text throws NumberFormatException.
                double amount = Double.parseDouble(model.logAmount);
                //支出 有负号 转换为两位原值
                if (amount >= 0)
                    holder.item_expenditure_tv.setText(CommonUtils.formatTwoDecimals(amount));
                else
                    holder.item_expenditure_tv.setText(CommonUtils.formatTwoDecimals(amount));
            } else {
                // An empty amount clears the view, so a recycled row does not show a stale figure.
                holder.item_expenditure_tv.setText("");
            }

            if (!TextUtils.isEmpty(model.userBalance)) {

                // The balance is also a double, with the same precision as the amount, and
                // non-numeric text throws NumberFormatException.
                double balance = Double.parseDouble(model.userBalance);


                // The balance text is a fixed label, a space, and the formatted balance.
                holder.item_balance_tv.setText("余额：" + " " + CommonUtils.formatTwoDecimals(balance));
            } else {
                holder.item_balance_tv.setText("");
            }

        }


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_purpose)
        TextView item_purpose;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_expenditure_tv)
        TextView item_expenditure_tv;
        @BindView(R.id.item_balance_tv)
        TextView item_balance_tv;


        public ViewHolder(View view) {
            super(view);
        }


    }


    @Override
    public int getItemCount() {
        return transactions != null ? transactions.size() : 0;
    }
}
