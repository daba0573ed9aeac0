/*
 * Lists PublicSubCategoryDetailModel entries as multi-choice labels. A click flips that item's
 * checked flag through toggleChecked, rebinds the list and then passes the item to the
 * OnItemClickListener. Any number of items can be checked at once. The flags live in the model
 * objects, so they survive scrolling and recycling. Callers fill the list from getItems and must
 * register the listener before rows are clicked, because it is called without a null check.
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
import com.fenlavex.network.entity.model.PublicSubCategoryDetailModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class DemandDetailAdapter extends RecyclerView.Adapter<DemandDetailAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PublicSubCategoryDetailModel item);
    }

    private OnItemClickListener listener;
    private List<PublicSubCategoryDetailModel> items;
    private LayoutInflater inflater;
    Activity activity;

    public DemandDetailAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        items = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Flips one item's flag and then rebinds every row. For example, false becomes true, and a
     * second call on the same position turns it back to false.
     */
    public void toggleChecked(int position) {
        if (!items.get(position).checked) {
            items.get(position).checked = true;
        }else{
            items.get(position).checked = false;
        }
        notifyDataSetChanged();
    }

    public List<PublicSubCategoryDetailModel> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.demand_deatil_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (items != null && items.size() != 0) {
            final PublicSubCategoryDetailModel item = items.get(position);
            holder.demand_name.setText(CommonUtils.emptyToDash(item.messageCategoryName));
            holder.demand_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the listener runs, so the listener sees the
                    // item's new checked value.
                    toggleChecked(position);
                    listener.onItemClick(item);
                }
            });

            // The label's selected state is set from item.checked on every bind, so a recycled
            // view never keeps the previous row's state.
            if (item.checked) {
                holder.demand_name.setSelected(true);
            } else {
                holder.demand_name.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {

        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.demand_name)
        TextView demand_name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
