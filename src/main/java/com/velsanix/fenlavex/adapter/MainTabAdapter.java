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
import com.fenlavex.network.entity.model.MainTabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar laid out as a RecyclerView. Each row shows a tab icon and name and reports clicks to one
 * listener.
 */
public class MainTabAdapter extends RecyclerView.Adapter<MainTabAdapter.ViewHolder> {

    Activity activity;

    private LayoutInflater inflater;
    private List<MainTabModel> items;
    private OnTabClickListener onTabClickListener;
    private int unreadCount;

    public MainTabAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<>();
        this.activity = activity;
    }

    public List<MainTabModel> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tabwidget_text, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        final MainTabModel model = items.get(position);
        //图片ID
        holder.tab_img.setImageResource(model.tabImgId);
        //Tab文字
        holder.tab_text.setText(model.tabName);
        //Tab点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnTabClickListener must run before any tab is clicked. The position passed is
                // the one captured at bind time.
                onTabClickListener.onTabClick(position, model);
            }
        });
        //未读消息
        if (position == 5) {
            if(unreadCount>0){
                holder.tv_news_unread_count.setText(unreadCount+"");
                holder.tv_news_unread_count.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the count only and triggers no rebind. The new value appears the next time position 5
     * is bound.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Receives the tapped tab's adapter position and its model.
     */
    public interface OnTabClickListener {
        void onTabClick(int position, MainTabModel mainTabModel);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tab_img)
        ImageView tab_img;
        @BindView(R.id.tab_text)
        TextView tab_text;
        @BindView(R.id.tv_news_unread_count)
        TextView tv_news_unread_count;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
