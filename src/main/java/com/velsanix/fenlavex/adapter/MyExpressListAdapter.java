/*
 * Lists the user's express orders from a list the adapter owns, which callers fill through
 * getItems. Binding sets the start and end times, then a switch on express_state styles the status
 * text, the express_mate_state_rl area and the from/to colors, and finally writes the from and to
 * text. Three states are handled. "1" shows the area with a picture loaded from the model's
 * headimg URL, "2" shows it with a retry control and no picture, and "3" hides it. Rows have no
 * click listener of their own; only the retry control in state "2" reacts, by showing a toast.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenlavex.network.entity.model.MyExpressModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageLoader;

public class MyExpressListAdapter extends RecyclerView.Adapter {

    /**
     * Created empty and handed out by getItems; callers fill it there and then notify the adapter.
     */
    private List<MyExpressModel> items;

    private LayoutInflater inflater;

    /**
     * Supplies the resources for colors and the context for image loading and the toast.
     */
    Activity activity;

    public MyExpressListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<>();
        this.activity = activity;
    }

    public List<MyExpressModel> getItems() {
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
        View view = inflater.inflate(R.layout.activity_my_express_item, parent, false);
        MyExpressListAdapter.ViewHolder holder = new MyExpressListAdapter.ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // Nothing is bound when the list is null or empty.
        if (items == null || items.size() == 0)
            return;

        final MyExpressModel model = items.get(position);
        holder.start_time_tv.setText(CommonUtils.emptyToDash(model.start_time));
        holder.end_time_tv.setText(CommonUtils.emptyToDash(model.end_time));

        // The switch has no default branch. A code other than "1", "2" or "3" leaves the status
        // text, colors and visibilities from the row's previous binding, while the times and
        // from/to text are still written.
        switch (model.express_state) {
            // State "1" shows the area without the retry control but with the picture, loaded from
            // the model's headimg URL, and keeps from/to in the regular text color.
            case "1"://已完成
                holder.express_state_tv.setText("已完成");
                holder.express_state_tv.setTextColor(activity.getResources().getColor(R.color.my_express_state));

                holder.express_mate_stateTv.setText("接单人");
                holder.express_mate_state_rl.setVisibility(View.VISIBLE);
                holder.express_mate_state_retryTv.setVisibility(View.GONE);
                holder.headimg.setVisibility(View.VISIBLE);
                ImageLoader.loadUrlPlain(activity, model.headimg, holder.headimg);

                holder.fromTv.setTextColor(activity.getResources().getColor(R.color.text_color_3c));
                holder.toTv.setTextColor(activity.getResources().getColor(R.color.text_color_3c));
                break;
            // State "2" shows the area with the retry control and no picture, and tints from/to
            // with the same color as the status text.
            case "2":
                holder.express_state_tv.setText("已过期");
                holder.express_state_tv.setTextColor(activity.getResources().getColor(R.color.my_express_state));
                holder.express_mate_stateTv.setText("未找到接单人");
                holder.express_mate_state_rl.setVisibility(View.VISIBLE);
                holder.express_mate_state_retryTv.setVisibility(View.VISIBLE);
                holder.headimg.setVisibility(View.GONE);
                // The retry tap only shows a short toast with fixed text.
                holder.express_mate_state_retryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(activity, "发起成功！", Toast.LENGTH_SHORT).show();
                    }
                });

                holder.fromTv.setTextColor(activity.getResources().getColor(R.color.my_express_state));
                holder.toTv.setTextColor(activity.getResources().getColor(R.color.my_express_state));
                break;
            // State "3" uses its own status color and hides the whole express_mate_state_rl area;
            // retry and picture visibilities are not touched here.
            case "3":
                holder.express_state_tv.setText("匹配中");
                holder.express_state_tv.setTextColor(activity.getResources().getColor(R.color.my_express_state_tv));
                holder.express_mate_stateTv.setText("正在寻找接单人");
                holder.express_mate_state_rl.setVisibility(View.GONE);

                holder.fromTv.setTextColor(activity.getResources().getColor(R.color.text_color_3c));
                holder.toTv.setTextColor(activity.getResources().getColor(R.color.text_color_3c));
                break;
        }

        // From and to text are written after the switch for every state.
        holder.fromTv.setText(CommonUtils.emptyToDash(model.from));
        holder.toTv.setText(CommonUtils.emptyToDash(model.to));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.from)
        TextView fromTv;
        @BindView(R.id.to)
        TextView toTv;
        @BindView(R.id.express_state_tv)
        TextView express_state_tv;
        @BindView(R.id.start_time_tv)
        TextView start_time_tv;
        @BindView(R.id.end_time_tv)
        TextView end_time_tv;

        @BindView(R.id.express_mate_state)
        TextView express_mate_stateTv;
        @BindView(R.id.express_mate_state_rl)
        RelativeLayout express_mate_state_rl;
        @BindView(R.id.express_mate_state_retry)
        TextView express_mate_state_retryTv;
        @BindView(R.id.express_mate_state_collect_headimg)
        CircleImageView headimg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
