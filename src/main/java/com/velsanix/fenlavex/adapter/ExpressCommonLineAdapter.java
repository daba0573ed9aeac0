/*
 * Lists ExpressCommonLineModel routes in swipe-menu rows. Each row shows the from and to places,
 * the last finished-order time with two of its characters coloured, and a state label chosen from
 * common_line_state. Clicks go out through OnLineActionListener. The row body reports the position
 * and model captured at bind time. The delete button first closes the swipe menu and then reports
 * the holder's current adapter position. The row layout's root must be a SwipeMenuLayout, because
 * the delete handler casts itemView to that type.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.views.SwipeMenuLayout;
import com.fenlavex.network.entity.model.ExpressCommonLineModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class ExpressCommonLineAdapter extends RecyclerView.Adapter<ExpressCommonLineAdapter.ViewHolder> {

    public interface OnLineActionListener<T> {
        void onLineClick(int position, T line);
        void onDelete(int position);
    }

    /**
     * Receives row clicks and delete requests. It is called without a null check, so it must be
     * set before rows can be clicked.
     */
    private OnLineActionListener<ExpressCommonLineModel> listener;
    private List<ExpressCommonLineModel> lines;
    private LayoutInflater inflater;
    Context context;

    public ExpressCommonLineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        lines = new ArrayList<>();
        this.context = context;
    }

    /**
     * Returns the live list. The adapter removes nothing itself, so a delete handler has to change
     * this list and notify the adapter.
     */
    public List<ExpressCommonLineModel> getLines() {
        return lines;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_express_common_line_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (lines != null && lines.size() != 0) {
            final ExpressCommonLineModel line = lines.get(position);

            holder.fromTv.setText(CommonUtils.emptyToDash(line.from));
            holder.toTv.setText(CommonUtils.emptyToDash(line.to));

            // A null or empty order_time clears the order_data text.
            if(!TextUtils.isEmpty(line.order_time)) {
                SpannableStringBuilder order_data = new SpannableStringBuilder(line.order_time);
                ForegroundColorSpan colorRed = new ForegroundColorSpan(context.getResources().getColor(R.color.my_express_state_tv));//取色值
                int month = line.order_time.indexOf("月");

                order_data.setSpan(colorRed, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置第0到1个字体颜色,下标从0开始，不包含尾巴
                // A second span object with the same colour is needed here. Setting the same span
                // instance again would move it from 0..1 to 3..4 instead of adding a second range.
                order_data.setSpan(new ForegroundColorSpan(colorRed.getForegroundColor()), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置第3到4个字体颜色,下标从0开始，不包含尾巴
                // The coloured time is appended after a fixed prefix and a space. Its spans move
                // with it, so they still cover characters 0 and 3 of order_time.
                holder.order_data.setText(new SpannableStringBuilder("最后一次订单完成" + " ").append(order_data));
            } else {
                holder.order_data.setText("");
            }

            // Only the values "0" and "1" set the label. Any other value leaves the text the
            // recycled button already showed.
            switch (line.common_line_state){
                case "0" :
                    holder.address_state.setText("常用");
                    break;
                case "1" :
                    holder.address_state.setText("不常用");
                    break;
            }

            holder.common_line_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position and line captured when this row was bound.
                    listener.onLineClick(position, line);
                }
            });
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SwipeMenuLayout)holder.itemView).closeMenu();
                    // getAdapterPosition gives the row's current index even if items above it have
                    // moved since binding. It returns RecyclerView.NO_POSITION (-1) while a layout
                    // update is pending.
                    listener.onDelete(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (lines != null) {
            return lines.size();
        } else {
            return 0;
        }
    }

    public void setOnLineActionListener(OnLineActionListener<ExpressCommonLineModel> listener) {
        this.listener = listener;
    }

    /**
     * ExpressCommonLineAdapter$ViewHolder_ViewBinding fills these fields by id, so their names and
     * types must match what that class assigns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.common_line_ll)
        LinearLayout common_line_ll;
        @BindView(R.id.from)
        TextView fromTv;
        @BindView(R.id.to)
        TextView toTv;
        @BindView(R.id.address_state)
        Button address_state;
        @BindView(R.id.order_data)
        TextView order_data;
        @BindView(R.id.btnDelete)
        LinearLayout btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
