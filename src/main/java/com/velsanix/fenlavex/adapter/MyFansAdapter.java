/*
 * Shows a list of fans in a RecyclerView, each row with an avatar, a name and a button that always
 * carries the same label. Callers fill the list returned by getFans and then notify the adapter.
 * onCreateViewHolder inflates a row through createHolder, and onBindViewHolder fills it through
 * bindHolder. A tap on the button passes the row position and its model to the listener stored by
 * setOnFansItemClickListener, so that listener must be set before the first tap.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.MyFansModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageLoader;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.ViewHolder> {

    private LayoutInflater inflater;
    Activity activity;

    /**
     * Created empty and handed out by getFans. Callers change it in place, so RecyclerView sees
     * the new contents only after a notify call.
     */
    private List<MyFansModel> fans;

    private OnFansItemClickListener fansClickListener;

    public MyFansAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.fans = new ArrayList<>();
        this.activity = activity;
    }

    public List<MyFansModel> getFans() {
        return fans;
    }

    public void bindHolder(final ViewHolder holder,  final int position) {

        // With a non-empty list, position is expected to lie in 0..size-1, as RecyclerView
        // supplies it from getItemCount.
        if (fans == null || fans.size() == 0) {
            return;
        }

        // Declared final so the click listener below can capture this row's model.
        final MyFansModel fan = fans.get(position);

        ImageLoader.loadUrlPlain(activity,fan.picUrl,holder.head_img);
        holder.name.setText(CommonUtils.emptyToDash(fan.userName));

        // The selected state is reset on every bind because a recycled holder may still carry the
        // state of an earlier row.
        holder.add_follow.setSelected(false);
        holder.add_follow.setText("取消关注");
        // Each bind installs a new listener that replaces the previous one. It reports the
        // position and model captured when this row was bound.
        holder.add_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fansClickListener.onFanClick(position,fan);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return fans != null ? fans.size() : 0;
    }

    public void setOnFansItemClickListener(OnFansItemClickListener listener){
        fansClickListener = listener;
    }

    public interface  OnFansItemClickListener {
        void onFanClick(int position,MyFansModel fans);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View contentView = inflater.inflate(R.layout.item_fans_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(contentView);
        // Fills the holder's @BindView fields from contentView. Without this call they stay null
        // and bindHolder would fail on them.
        ButterKnife.bind(viewHolder, contentView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Holds the four views of one row. The fields are package-private so the binding class in the
     * same package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_img)
        ImageView head_img;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.add_follow)
        TextView add_follow;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
