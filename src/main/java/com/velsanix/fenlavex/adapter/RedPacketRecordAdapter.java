/*
 * Shows red-packet log entries, one row per RedPacketModel with its description, creation time and
 * amount. Callers add models to the list from getModels and notify the adapter. Each bind formats
 * the time with formatDateTimeChinese and builds the amount from the logAmount string.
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
import com.fenlavex.network.entity.model.RedPacketModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;

public class RedPacketRecordAdapter extends RecyclerView.Adapter<RedPacketRecordAdapter.ViewHolder> {

    Activity activity;
    private LayoutInflater inflater;
    /**
     * Created empty in the constructor and never reassigned, so getModels always hands out this
     * same list.
     */
    private List<RedPacketModel> models;

    public RedPacketRecordAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        models = new ArrayList<>();
        this.activity = activity;
    }

    public List<RedPacketModel> getModels() {
        return models;
    }

    @Override
    public RedPacketRecordAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_red_packet_record_item, parent, false);
        RedPacketRecordAdapter.ViewHolder viewHolder = new RedPacketRecordAdapter.ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RedPacketRecordAdapter.ViewHolder holder, final int position) {
        if (models == null || models.size() == 0) {
            return;
        }
        RedPacketModel model = models.get(position);

        holder.title.setText(CommonUtils.emptyToDash(model.logDesc));

        // createTime is formatted by DateUtils before display, then passed through emptyToDash
        // like the title.
        String date = DateUtils.formatDateTimeChinese(model.createTime);
        holder.date.setText(CommonUtils.emptyToDash(date));

        // The amount is written when it is present and cleared otherwise. logAmount must parse as a float,
        // otherwise parseFloat throws.
        if (!TextUtils.isEmpty(model.logAmount)) {
            String money = CommonUtils.formatTwoDecimals(Float.parseFloat(model.logAmount));
            // The amount text is a plus sign followed by the result of formatTwoDecimals; for
            // logAmount "12.5", the parsed float is 12.5 and the row shows "+" before its
            // formatted form.
            holder.money.setText("+" + money);
        } else {
            // Clearing is needed because a reused holder may still show the amount of an earlier
            // row.
            holder.money.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    /**
     * Row holder whose three TextViews are filled by RedPacketRecordAdapter$ViewHolder_ViewBinding
     * during onCreateViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
