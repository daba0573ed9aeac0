/*
 * Shows finished express orders as RecyclerView rows, one per ExpressOrderModel in a list that
 * callers fill through getItems. onCreateViewHolder inflates a row and binds its views into a
 * ViewHolder. onBindViewHolder copies the model's name, addresses and times into those views,
 * picks the order-type label and attaches click handlers. Taps on the row, the comment view and
 * the share view go to the OrderActionListener given to setListener, and that listener is expected
 * to be set before any row is tapped.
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
import com.fenlavex.network.entity.network.ExpressOrderModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class ExpressFinishOrderAdapter extends RecyclerView.Adapter<ExpressFinishOrderAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<ExpressOrderModel> items;
    Context context;
    /**
     * Set through setListener; the click handlers call it directly with no check of their own.
     */
    private ExpressFinishOrderAdapter.OrderActionListener listener;

    public ExpressFinishOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Returns the live backing list, not a copy; the adapter never notifies itself, so callers
     * that change this list must call a notify method for the rows to update.
     */
    public List<ExpressOrderModel> getItems() {
        return items;
    }

    @Override
    public ExpressFinishOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.activity_express_finish_order_item, parent, false);
        ExpressFinishOrderAdapter.ViewHolder vh = new ExpressFinishOrderAdapter.ViewHolder(view);
        // Fills the holder's @BindView fields from the inflated row.
        ButterKnife.bind(vh, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ExpressFinishOrderAdapter.ViewHolder holder,final int position) {
        // With no items the holder is left as it is.
        if (items == null || items.size() == 0) return;

        final ExpressOrderModel model = items.get(position);
        holder.send_express_name.setText(CommonUtils.emptyToDash(model.send_express_name));
        holder.from_adress.setText(CommonUtils.emptyToDash(model.from_adress));
        holder.from_adress_detail.setText(CommonUtils.emptyToDash(model.from_adress_detail));
        holder.to_adress.setText(CommonUtils.emptyToDash(model.to_adress));
        holder.to_adress_detail.setText(CommonUtils.emptyToDash(model.to_adress_detail));
        holder.start_time_tv.setText(CommonUtils.emptyToDash(model.start_time));
        holder.end_time_tv.setText(CommonUtils.emptyToDash(model.end_time));

        // order_type "0" gives the finished-sending label and "1" the finished-receiving label;
        // any other value sets nothing on the view.
        switch (model.order_type) {
            case "0":
                holder.order_type.setText("完成寄件");
                break;
            case "1":
                holder.order_type.setText("完成收件");
                break;
        }

        // Handlers are replaced on every bind, so each one captures the model and position of the
        // row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(model);
            }
        });
        holder.commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(model);
            }
        });
        holder.shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and "", so onShareClick only ever receives a
                // non-empty url.
                if (TextUtils.isEmpty(model.shareUrl))
                    return;
                listener.onShareClick(position,model.shareUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setListener(ExpressFinishOrderAdapter.OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Row actions reported to the screen; detail and comment get the bound model, share gets the
     * bind-time position and the model's shareUrl.
     */
    public interface OrderActionListener {
        void onShareClick(int position, String url);
        void onDetailClick(ExpressOrderModel expressOrderModel);//查看详情
        void onCommentClick(ExpressOrderModel expressOrderModel);//评价
    }

    /**
     * Fields stay package-private so the binder in this package can assign and clear them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.send_express_name)
        TextView send_express_name;//寄件姓名
        @BindView(R.id.order_type)
        TextView order_type;//订单类型
        @BindView(R.id.comment)
        TextView commentTv;//评价
        @BindView(R.id.share)
        TextView shareTv;//分享
        @BindView(R.id.from_adress)
        TextView from_adress;//出发地
        @BindView(R.id.from_adress_detail)
        TextView from_adress_detail;//出发地详细
        @BindView(R.id.to_adress)
        TextView to_adress;//目的地
        @BindView(R.id.to_adress_detail)
        TextView to_adress_detail;//目的地详细
        @BindView(R.id.start_time_tv)
        TextView start_time_tv;//寄件时间
        @BindView(R.id.end_time_tv)
        TextView end_time_tv;//寄到时间

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
