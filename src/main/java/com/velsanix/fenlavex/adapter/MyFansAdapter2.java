/*
 * Lists fans in a RecyclerView, where each row's follow button reflects the fan's userConcern
 * string. A value of "1" shows a selected button with no click handling. A value of "0" shows an
 * unselected button whose taps go to the registered listener with the position and model. Rows are
 * created through createHolder and filled through bindHolder. The list from getFans is changed in
 * place by callers.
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

public class MyFansAdapter2 extends RecyclerView.Adapter<MyFansAdapter2.ViewHolder> {

    private LayoutInflater inflater;
    Activity activity;

    private List<MyFansModel> fans;

    private OnFansItemClickListener2 fansClickListener;

    public MyFansAdapter2(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.fans = new ArrayList<>();
        this.activity = activity;
    }

    public List<MyFansModel> getFans() {
        return fans;
    }

    public void bindHolder(final ViewHolder holder,  final int position) {

        // An empty or null list leaves the holder untouched. Otherwise position must be a valid
        // index.
        if (fans == null || fans.size() == 0) {
            return;
        }

        final MyFansModel fan = fans.get(position);

        ImageLoader.loadUrlPlain(activity,fan.picUrl,holder.head_img);
        holder.name.setText(CommonUtils.emptyToDash(fan.userName));
        // A switch on a String compares values with equals, and it throws NullPointerException if
        // userConcern is null. Any value other than "1" or "0" leaves the button as the recycled
        // holder last had it.
        switch (fan.userConcern) {
            case  "1" :
                // The "1" state marks the button selected and clears any click listener from an earlier bind.
                holder.add_follow.setSelected(true);
                holder.add_follow.setOnClickListener(null);
                holder.add_follow.setText("已关注");
                break;
            case  "0" :
                holder.add_follow.setSelected(false);
                holder.add_follow.setText("加关注");
                // Only the "0" case installs a listener, so only rows in that state report taps.
                // For example, a fan with userConcern "0" at position 3 calls onFanClick(3, fan).
                holder.add_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fansClickListener.onFanClick(position,fan);
                    }
                });
                break;
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return fans != null ? fans.size() : 0;
    }

    /**
     * This listener is called without a null check from the "0" rows, so set it before those rows
     * can be tapped.
     */
    public void setOnFansItemClickListener(OnFansItemClickListener2 listener){
        fansClickListener = listener;
    }

    public interface  OnFansItemClickListener2 {
        void onFanClick(int position,MyFansModel fans);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View contentView = inflater.inflate(R.layout.item_fans_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(contentView);
        // Assigns the four @BindView fields from contentView. bindHolder depends on name, head_img
        // and add_follow being set.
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
     * Holds one row's views, which the binding class in this package assigns directly.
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
