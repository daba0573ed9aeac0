/*
 * Keeps the items in its own list and forwards RecyclerView's create and bind calls to the
 * abstract createItemViewHolder and bindItemView, handing the latter the item at that position.
 * The item count is the size of that list.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; subclasses make and fill the item views.
 */
public abstract class BaseHeaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Private and final, and it grows only through addItems; no code in this class removes items.
     */
    private final List<T> items = new ArrayList<>();

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemView(RecyclerView.ViewHolder holder, int position, T item);

    /** Appends items and shows them. */
    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        // notifyDataSetChanged refreshes the whole list, not just the range that was appended.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into the list, so it must be below getItemCount.
        bindItemView(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
