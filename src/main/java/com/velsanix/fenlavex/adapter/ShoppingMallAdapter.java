/*
 * Shows a list of images, one per ShoppingMallModel, and reports taps on a row to an optional
 * OnItemClickListener. Callers fill getModels and notify the adapter. onBindViewHolder sets the
 * image from a resource id and attaches a click handler that forwards the bound position and
 * model.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.ShoppingMallModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallAdapter extends RecyclerView.Adapter<ShoppingMallAdapter.ViewHolder> {

    Activity activity;
    private LayoutInflater inflater;
    private List<ShoppingMallModel> models;

    public ShoppingMallAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        models = new ArrayList<>();
        this.activity = activity;
    }

    public List<ShoppingMallModel> getModels() {
        return models;
    }

    @Override
    public ShoppingMallAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shopping_mall, parent, false);
        ShoppingMallAdapter.ViewHolder viewHolder = new ShoppingMallAdapter.ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShoppingMallAdapter.ViewHolder holder, final int position) {
        if (models == null || models.size() == 0)
            return;
        final ShoppingMallModel model = models.get(position);

        // imgUrlId is used as a drawable resource id, so the image comes from the app's resources,
        // not from a network address.
        holder.img.setImageResource(model.imgUrlId);

        // A new listener is set on every bind, replacing the one a reused row had for its previous
        // item; it captures position and model as they were at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setOnItemClickListener may be
                // called before or after rows are bound.
                if (listener != null){
                    listener.onItemClick(position, model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ShoppingMallModel model);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
