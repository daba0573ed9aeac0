/*
 * Shows message categories as a row of tabs and tracks the chosen tab in two places: each model's
 * checked flag and selectedPosition. A tap calls selectItem, which moves the flag, records the new
 * index and redraws every row, and then calls the tab listener. bindHolder turns checked into the
 * selected state of both the label and the underline view. Callers fill the list from
 * getCategories and may mark an initial tab.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.MessageCategoryModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class PublishTabListAdapter extends RecyclerView.Adapter<PublishTabListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    Activity activity;

    private OnTabClickListener tabClickListener;

    private List<MessageCategoryModel> categories;

    /**
     * Index of the tab that selectItem last checked. It starts at 0, so the first selectItem call
     * clears the flag at index 0 and needs the list to be non-empty.
     */
    public int selectedPosition;


    public PublishTabListAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.categories = new ArrayList<>();
        this.activity = activity;

    }


    /**
     * The old flag is cleared before the new one is set, so selecting the current tab again leaves
     * it checked. For example, with selectedPosition 0, selectItem(2) clears
     * categories[0].checked, sets categories[2].checked, and stores 2. Both indexes must be in
     * range, or get throws IndexOutOfBoundsException.
     */
    public void selectItem(int position){
        categories.get(selectedPosition).checked = false;
        categories.get(position).checked = true;
        selectedPosition = position;
        // A full refresh rebinds every row, so the previously selected tab loses its highlight as
        // well.
        notifyDataSetChanged();
    }

    public List<MessageCategoryModel> getCategories() {
        return categories;
    }

    public void bindHolder(final ViewHolder holder,  final int position) {

        if (categories == null || categories.size() == 0) {
            return;
        }

        final MessageCategoryModel category = categories.get(position);

        holder.name.setText(CommonUtils.emptyToDash(category.messageCategoryName));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the listener already sees
                // the new checked flags and selectedPosition.
                selectItem(position);
                tabClickListener.onTabClick(position,category);
            }
        });

        // Both branches set both views, because a recycled holder may still show the highlight of
        // another tab.
        if (category.checked == true ) {
            holder.name.setSelected(true);
            holder.line.setSelected(true);
        } else {
            holder.name.setSelected(false);
            holder.line.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tabs.
        return categories != null ? categories.size() : 0;
    }

    public void setOnTabClickListener(OnTabClickListener listener){
        tabClickListener = listener;
    }

    public interface  OnTabClickListener {
        void onTabClick(int position,MessageCategoryModel category);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Each tab row comes from the publish_tab_item layout and is bound before it is returned.
        final View contentView = inflater.inflate(R.layout.publish_tab_item, parent, false);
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

        @BindView(R.id.name)
        TextView name;

        /**
         * The underline is a plain View whose only state used here is selected.
         */
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
