/*
 * Shows help posts on the home screen as RecyclerView rows, one per HelpModel in the list from
 * getItems. Each bind loads the post image and fills the title, content and a relative time. When
 * the post has a latitude and a current position is stored in preferences, it also shows the
 * straight-line distance between them in kilometres. Taps on the phone icon and on the row body go
 * to the FindActionListener given to setListener, which is expected to be set before any tap.
 */
package com.velsanix.fenlavex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.AppConstants;
import com.fenlavex.network.entity.model.HelpModel;
import com.fenlavex.network.entity.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.PreferenceStore;

public class HomeFindListAdapter extends RecyclerView.Adapter<HomeFindListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<HelpModel> items;
    /**
     * Click handlers call this directly, so setListener must run before rows can be tapped.
     */
    private HomeFindListAdapter.FindActionListener listener;
    Activity activity;

    public HomeFindListAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.activity = context;
    }

    /**
     * Live list, not a copy; the caller must notify the adapter after changing it.
     */
    public List<HelpModel> getItems() {
        return items;
    }

    @Override
    public HomeFindListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_find_item, parent, false);
        HomeFindListAdapter.ViewHolder vh = new HomeFindListAdapter.ViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(HomeFindListAdapter.ViewHolder holder, int position) {
        if (items == null || items.size() == 0) return;

        final HelpModel model = items.get(position);
        ImageLoader.loadUrlPlain(activity, model.messageImages, holder.head_img);
        holder.title.setText(CommonUtils.emptyToDash(model.messageTitle));
        holder.skill_name.setText(CommonUtils.emptyToDash(model.messageContent));
        // When createTime is empty, the time view is cleared.
        holder.time.setText("");
        if (!TextUtils.isEmpty(model.createTime)){
            // Long.parseLong accepts only an optional sign and digits, so any other createTime
            // text throws NumberFormatException here.
            String time= DateUtils.formatRelative(Long.parseLong(model.createTime));
            holder.time.setText(time);
        }

        // Cleared first so a recycled row never keeps an earlier distance; it stays empty when the
        // post has no latitude or no position has been stored.
        holder.distance.setText("");
        if(model.userLatitude!=null) {

            // The current position is read from preferences as JSON on every bind; a missing key
            // gives null, Gson returns null for null input, and the check below then skips the
            // distance.
            String json= PreferenceStore.getInstance().getPreferences().getString(AppConstants.CURRENT_POSITION,null);
            Gson gson=new Gson();
            LocationModel currentModel=gson.fromJson(json,LocationModel.class);

            if(currentModel!=null){
                // Once userLatitude passes the null check, userLongitude must hold a parsable
                // number too, since both are parsed together.
                double nLatitude = Double.parseDouble(model.userLatitude);// 发布者的经纬度
                double nLongitude = Double.parseDouble(model.userLongitude);
                LatLng SOURCE_LATLNG = new LatLng(nLatitude, nLongitude);// 起点经纬度
                LatLng DEST_LATLNG = new LatLng(currentModel.currentLatitude, currentModel.currentLongitude);
                // For example, 1534 metres becomes 1.534 here, and formatTwoDecimals then formats
                // that value before the km suffix is added.
                float f = AMapUtils.calculateLineDistance(SOURCE_LATLNG,
                        DEST_LATLNG) / 1000;// 计算出来的距离单位是m，除以1000换算成km

                String distanceStr=CommonUtils.formatTwoDecimals(f);
                holder.distance.setText(distanceStr + "km");
            }
        }

        // onPhoneClick receives model.userName as its phone argument.
        holder.phone_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打电话
                listener.onPhoneClick(model.userName);
            }
        });

        // Row taps are caught on find_item_ll rather than itemView and hand the bound model to
        // onItemClick.
        holder.find_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setListener(FindActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run on a click, with the model captured when the row was last bound.
     */
    public interface FindActionListener {
        void onItemClick(HelpModel m);
        void onPhoneClick(String phone);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        ImageView head_img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.skill_name)
        TextView skill_name;
        @BindView(R.id.phone_img)
        ImageView phone_img;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.find_item_ll)
        LinearLayout find_item_ll;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
