/*
 * Lists AllAppModel items through BaseHeaderAdapter's two hooks. createItemViewHolder inflates an
 * all_app_item row and binds its ViewHolder. bindItemView receives each model and loads its imgId
 * into the image and its name into the text.
 */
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
import com.fenlavex.network.entity.model.AllAppModel;

import unnamed.BaseHeaderAdapter;
import unnamed.CommonUtils;
import unnamed.ImageLoader;

public class AllAppAdapter extends BaseHeaderAdapter<AllAppModel> {

    private LayoutInflater inflater;
    private Context       context;

    public AllAppAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_app_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Binding here, once per created row, fills the holder's fields before any bindItemView
        // call reads them.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder viewHolder, int position, AllAppModel event) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof ViewHolder) {
            // imgId is handed to ImageLoader.loadUrl as the image source, and the name is passed
            // through CommonUtils.emptyToDash before display.
            ImageLoader.loadUrl(context,event.imgId,((ViewHolder) viewHolder).all_item_img);
            ((ViewHolder) viewHolder).all_item_name.setText(CommonUtils.emptyToDash(event.name));
        }
    }

    class ViewHolder extends BaseHeaderAdapter.HeaderViewHolder {
        @BindView(R.id.all_item_img)
        ImageView all_item_img;

        @BindView(R.id.all_item_name)
        TextView  all_item_name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
