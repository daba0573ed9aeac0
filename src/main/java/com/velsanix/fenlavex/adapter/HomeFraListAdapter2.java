/*
 * Presents a message list followed by a single footer row. The footer's position always equals
 * models.size(), and both getItemViewType and the click handler use that to tell the footer from
 * items. Callers fill the list through getModels, then notify.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlavex.network.entity.model.HomeFindMessagesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed: one row per message (title over content), then a "加载更多" footer row.
 */
public class HomeFraListAdapter2 extends RecyclerView.Adapter<HomeFraListAdapter2.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOT = 1;

    private final LayoutInflater inflater;
    private final List<HomeFindMessagesModel> models = new ArrayList<>();
    private OnListItemClickListener listener;

    public interface OnListItemClickListener {
        void onItemClick(int position, HomeFindMessagesModel model);

        void onFootClick(int position);
    }

    public HomeFraListAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The backing list; call notifyDataSetChanged after changing it.
     */
    public List<HomeFindMessagesModel> getModels() {
        return models;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 is the footer.
        return position == models.size() ? TYPE_FOOT : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Items use the platform's two-line layout and the footer the one-line one, so a footer
        // holder has no text2.
        int layout = viewType == TYPE_FOOT ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOT) {
            holder.text1.setText("加载更多");
        } else {
            HomeFindMessagesModel model = models.get(position);
            holder.text1.setText(model.messageTitle);
            holder.text2.setText(model.messageContent);
        }
        // A new listener is set on every bind; it reads the position at click time, not the
        // position bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current place even if the list shifted since
                // binding, and NO_POSITION while the row is being removed.
                int pos = holder.getAdapterPosition();
                if (listener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The same size check as getItemViewType, applied at click time.
                if (pos == models.size()) {
                    listener.onFootClick(pos);
                } else {
                    listener.onItemClick(pos, models.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of models, for the footer; never zero.
        return models.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text1;
        TextView text2;

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
            // Null for footer rows, since simple_list_item_1 has no text2; only item rows write to
            // it.
            text2 = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
