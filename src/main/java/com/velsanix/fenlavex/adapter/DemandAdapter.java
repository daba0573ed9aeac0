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
import com.fenlavex.network.entity.model.SubMessageCategoryModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

/**
 * Shows SubMessageCategoryModel entries as single-choice labels. A click on a row calls
 * selectPosition, which moves the checked flag to that row and rebinds the whole list so every
 * label's selected state follows the flags. The click then reports the category to the listener
 * registered through setOnCategoryClickListener. The checked state lives in the model objects, so
 * it survives scrolling.
 */
public class DemandAdapter extends RecyclerView.Adapter<DemandAdapter.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(SubMessageCategoryModel category);
    }

    private OnCategoryClickListener listener;
    private List<SubMessageCategoryModel> categories;
    private LayoutInflater inflater;
    Activity activity;
    /**
     * Index of the row last marked checked. It starts at 0 and must stay a valid index, because
     * selectPosition clears the flag at this index before doing anything else.
     */
    public int selectedPosition;

    public DemandAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        categories = new ArrayList<>();
        this.activity = activity;
    }

    // Single selection: moves the checked mark from the previous position to the given one.
    public void selectPosition(int position) {
        // Only the stored index is cleared, so a checked flag set elsewhere in the list stays set.
        // Example: with selectedPosition 2, selectPosition(5) clears item 2, checks item 5 and
        // stores 5.
        categories.get(selectedPosition).checked = false;
        categories.get(position).checked = true;
        selectedPosition = position;
        // Notifying the whole data set rebinds both the old row and the new row, so their selected
        // state matches the flags.
        notifyDataSetChanged();
    }

    public List<SubMessageCategoryModel> getCategories() {
        return categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.demand_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (categories != null && categories.size() != 0) {
            final SubMessageCategoryModel category = categories.get(position);
            holder.demand_name.setText(CommonUtils.emptyToDash(category.messageCategoryName));
            holder.demand_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection runs before the listener, so the listener sees the category
                    // already checked. The stored listener is called without a null check, so it
                    // must be set before rows can be clicked.
                    selectPosition(position);
                    listener.onCategoryClick(category);
                }
            });

            // The selected state is read only from the model's checked flag, so a recycled view
            // takes on the state of the row it now shows.
            if (category.checked) {
                holder.demand_name.setSelected(true);

            } else {
                holder.demand_name.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {

        if (categories != null) {
            return categories.size();
        } else {
            return 0;
        }
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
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
