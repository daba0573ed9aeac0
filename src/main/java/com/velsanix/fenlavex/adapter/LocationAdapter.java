/*
 * Binds AddrInfo items to a list through SuperBaseAdapter, which asks getSpecialViewHolder for a
 * holder; every position gets a new LocationHolder, so all rows use the same holder type.
 */
package com.velsanix.fenlavex.adapter;

import android.widget.AbsListView;

import com.velsanix.fenlavex.base.BaseHolder;
import com.velsanix.fenlavex.base.SuperBaseAdapter;
import com.velsanix.fenlavex.holder.LocationHolder;
import com.velsanix.fenlavex.model.AddrInfo;

import java.util.List;

public class LocationAdapter extends SuperBaseAdapter<AddrInfo> {


    public LocationAdapter(AbsListView absListView, List dataSource) {
        super(absListView, dataSource);
    }

    @Override
    public BaseHolder getSpecialViewHolder( int position) {
        return new LocationHolder();
    }





}
