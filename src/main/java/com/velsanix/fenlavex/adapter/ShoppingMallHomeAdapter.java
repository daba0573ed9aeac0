/*
 * Shows shop products, one row per ShoppingModel with an image loaded from imgUrl, a title, an
 * introduction and a price, and forwards taps on the cart icon to an OnCartClickListener. Callers
 * fill getModels and notify the adapter. Each bind loads the image, sets the texts and installs
 * the cart handler for that row's model.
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
import com.fenlavex.network.entity.model.ShoppingModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageLoader;

public class ShoppingMallHomeAdapter extends RecyclerView.Adapter<ShoppingMallHomeAdapter.ViewHolder> {

    Activity activity;
    private LayoutInflater inflater;
    private List<ShoppingModel> models;

    public ShoppingMallHomeAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        models = new ArrayList<>();
        this.activity = activity;
    }

    public List<ShoppingModel> getModels() {
        return models;
    }

    @Override
    public ShoppingMallHomeAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_shopping_mall_shop_list_item, parent, false);
        ShoppingMallHomeAdapter.ViewHolder viewHolder = new ShoppingMallHomeAdapter.ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShoppingMallHomeAdapter.ViewHolder holder, int position) {
        if (models == null || models.size() == 0)
            return;
        final ShoppingModel model = models.get(position);

        // The image is loaded on every bind, so a reused holder does not keep the previous
        // product's picture.
        ImageLoader.loadUrlPlain(activity, model.imgUrl, holder.shoppingimg);

        holder.titleTv.setText(CommonUtils.emptyToDash(model.title));
        holder.introduceTv.setText(CommonUtils.emptyToDash(model.introduce));
        holder.priceTv.setText(CommonUtils.emptyToDash(model.price));

        // Only cart_img is clickable, not the whole row; the handler set here replaces the one
        // from the holder's previous item and passes the model captured at bind time.
        holder.cart_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read when the icon is tapped; while it is null, the tap does
                // nothing.
                if (listener != null) {
                    listener.onCartClick(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    private OnCartClickListener listener;

    /**
     * Receives the ShoppingModel whose cart icon was tapped.
     */
    public interface OnCartClickListener {
        void onCartClick(ShoppingModel model);
    }

    /**
     * Holder whose five views are filled by ShoppingMallHomeAdapter$ViewHolder_ViewBinding, under
     * field names that differ from most of their ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView shoppingimg;
        @BindView(R.id.title)
        TextView titleTv;
        @BindView(R.id.introduce)
        TextView introduceTv;
        @BindView(R.id.price)
        TextView priceTv;
        @BindView(R.id.cart_img)
        ImageView cart_img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
