/*
 * Shows open express requests as RecyclerView rows, one per ExpressModel in the list reached
 * through getItems. Each bind loads the poster's avatar from headImgUrl and fills the name, times
 * and addresses. It then chooses the state label and button text from express_state. On each bind
 * it also attaches click handlers to the personal area and the state button. This adapter has no
 * listener interface, and the Activity it is given is used both for inflating and for image
 * loading.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenlavex.network.entity.model.ExpressModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageLoader;

public class ExpressMainListAdapter extends RecyclerView.Adapter<ExpressMainListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<ExpressModel> items;
    /**
     * Passed as the first argument to ImageLoader.loadUrlPlain on every bind.
     */
    Activity activity;

    public ExpressMainListAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.activity = context;
    }

    /**
     * Live list, not a copy; changes made through it show only after the caller notifies the
     * adapter.
     */
    public List<ExpressModel> getItems() {
        return items;
    }

    @Override
    public ExpressMainListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_express_main_list_item, parent, false);
        ExpressMainListAdapter.ViewHolder vh = new ExpressMainListAdapter.ViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ExpressMainListAdapter.ViewHolder holder,final int position) {
        if (items == null || items.size() == 0) return;

        final ExpressModel model = items.get(position);
        // Loaded on every bind, so a recycled holder is pointed at the new row's headImgUrl.
        ImageLoader.loadUrlPlain(activity, model.headImgUrl, holder.head_img);
        holder.nameTv.setText(CommonUtils.emptyToDash(model.name));
        // release_time is read as a minute count placed between a published prefix and a
        // minutes-ago suffix; for example, "5" renders as 发布于   5分钟前.
        holder.release_timeTv.setText("发布于   "+CommonUtils.emptyToDash(model.release_time)+"分钟前");
        // send_time is shown as given, with no date formatting.
        holder.send_timeTv.setText(CommonUtils.emptyToDash(model.send_time));
        holder.from_adress.setText(CommonUtils.emptyToDash(model.from_adress));
        holder.to_adress.setText(CommonUtils.emptyToDash(model.to_adress));

        // express_state "1" means a sender is sought and "2" a receiver. The label and the button
        // text always change together, and any other value puts back the layout's empty label and
        // button text.
        switch (String.valueOf(model.express_state)) {
            case "1":
                holder.express_state_tv.setText("正在寻找寄件人");
                holder.express_state_btn.setText("找他寄件");
                break;
            case "2":
                holder.express_state_tv.setText("正在寻找收件人");
                holder.express_state_btn.setText("帮他收件");
                break;
            // String.valueOf lets the cases match on text whatever type express_state holds, and a
            // null reference yields "null", which lands here.
            default:
                holder.express_state_tv.setText("");
                holder.express_state_btn.setText("接单");
                break;
        }

        //个人信息
        holder.personal_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //状态按钮
        holder.express_state_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Fields are package-private so the binder in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        CircleImageView head_img;
        @BindView(R.id.personal_ll)
        LinearLayout personal_ll;
        @BindView(R.id.name)
        TextView nameTv;
        @BindView(R.id.release_time)
        TextView release_timeTv;
        @BindView(R.id.send_time)
        TextView send_timeTv;
        @BindView(R.id.from_adress)
        TextView from_adress;
        @BindView(R.id.to_adress)
        TextView to_adress;
        @BindView(R.id.express_state_tv)
        TextView express_state_tv;//状态
        @BindView(R.id.express_state_btn)
        Button express_state_btn;//状态按钮

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
