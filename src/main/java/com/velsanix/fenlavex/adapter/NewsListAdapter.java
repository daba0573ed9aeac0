package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.NewsListModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;

/**
 * Shows news rows with title, content, relative date and an unread marker. A click anywhere on the
 * row goes to OnNewsClickListener.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private List<NewsListModel> newsList;
    private OnNewsClickListener newsClickListener;


    public NewsListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.newsList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers that change it must notify the adapter.
     */
    public List<NewsListModel> getNewsList() {
        return newsList;
    }

    public void bindHolder(final ViewHolder holder,  final int position) {

        if (newsList == null || newsList.size() == 0) {
            return;
        }

        final NewsListModel news = newsList.get(position);
        // The marker shows only for unread items. GONE also removes its layout space for read
        // ones.
        holder.iv_read.setVisibility(news.read ? View.GONE : View.VISIBLE);
        holder.title.setText(CommonUtils.emptyToDash(news.newsTitle));

        holder.content.setText(CommonUtils.emptyToDash(news.newsContent));

        // Parses createTime, then formats it relative to now. On a ParseException the trace is
        // printed and the date view is not updated.
        try {
            String dateRelative = DateUtils.formatRelative(DateUtils.parseDateTime(news.createTime));
            holder.date.setText(dateRelative);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The whole row is clickable. The listener must be set before the first click, and it gets
        // the bind-time position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsClickListener.onNewsClick(position,news);
            }
        });
    }


    @Override
    public int getItemCount() {
        return newsList != null ? newsList.size() : 0;
    }

    public void setOnNewsClickListener(OnNewsClickListener listener){
        newsClickListener = listener;
    }

    public interface  OnNewsClickListener {
        void onNewsClick(int position,NewsListModel news);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View contentView = inflater.inflate(R.layout.activity_news_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(contentView);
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


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.date)
        TextView date;//时间

        @BindView(R.id.iv_read)
        ImageView iv_read;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
