/*
 * Shows sign-in records as a vertical timeline list. Callers fill the live list from getRecords.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife. onBindViewHolder
 * fills the date, time and address and colors two divider segments, so the line is hidden above
 * the first row and, when there are several rows, below the last.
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
import com.fenlavex.network.entity.model.SignInRespModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;

/**
 * Function: adapter for signin record
 */


public class SignInRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<SignInRespModel> records;
    Activity activity;

    public SignInRecordAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.records = new ArrayList<>();
        this.activity = activity;
    }

    public List<SignInRespModel> getRecords() {
        return records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.activity_signin_record_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // ButterKnife finds the binding class for ViewHolder and fills the holder's @BindView
        // fields from the inflated row before the holder is returned.
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (records == null || records.size() == 0) {
            return;
        } else {

            final SignInRespModel model = records.get(position);
            getItemViewType(position);
            ViewHolder holder = (ViewHolder) viewHolder;

            if (position == 0) {
                holder.position_line_0.setBackgroundResource(R.color.white);
            } else {
                holder.position_line_0.setBackgroundResource(R.color.line_color_e4);
            }

            // The bottom segment is white only on the last row of a list with two or more rows:
            // with three records the rows get gray, gray, white, while a single record keeps it
            // gray because the size check wins.
            if (records.size() == 1 || position != records.size() - 1) {
                holder.position_line_2.setBackgroundResource(R.color.line_color_e4);
            } else {
                holder.position_line_2.setBackgroundResource(R.color.white);
            }

            if (!TextUtils.isEmpty(model.createTime)) {

                // createTime must hold a whole number; any other text makes parseLong throw
                // NumberFormatException and the bind fails.
                long date = Long.parseLong(model.createTime);


                // The time view gets the year-month text and the am/pm text joined by two spaces,
                // while the data view gets only the day.
                String time = DateUtils.formatYearMonthChinese(date) + "  " + DateUtils.formatAmPm(date);
                holder.time.setText(time);

                holder.data.setText(DateUtils.formatDayChinese(date));
            } else {
                // Both views are cleared because a recycled holder may still show the previous
                // row's date.
                holder.time.setText("");
                holder.data.setText("");
            }

            // The address goes through CommonUtils.emptyToDash instead of an isEmpty branch like
            // the date fields above.
            holder.address.setText(CommonUtils.emptyToDash(model.address));

        }


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.data)
        TextView data;
        @BindView(R.id.position_line_0)
        View position_line_0;
        @BindView(R.id.position_line_2)
        View position_line_2;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.money)
        TextView money;


        public ViewHolder(View view) {
            super(view);
        }


    }


    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }
}
