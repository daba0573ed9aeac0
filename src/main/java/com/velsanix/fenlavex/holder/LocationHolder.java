/*
 * Row holder for an AddrInfo. initHolderView inflates item_location and binds its views.
 * refreshHolderView then writes addr into the first text view and addrDetail into the second.
 */
package com.velsanix.fenlavex.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.base.BaseHolder;
import com.velsanix.fenlavex.model.AddrInfo;
import com.velsanix.fenlavex.utils.UIUtils;

public class LocationHolder extends BaseHolder<AddrInfo> {
    @Bind(R.id.item_location_iv)
    ImageView mItemLocationIv;
    @Bind(R.id.item_location_tv_1)
    TextView mItemLocationTv1;
    @Bind(R.id.item_location_tv_2)
    TextView mItemLocationTv2;

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_location, null);
        // Binding fills the view fields that refreshHolderView dereferences, so refreshHolderView
        // must not be called before initHolderView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshHolderView(AddrInfo data) {
        mItemLocationTv1.setText(data.addr);
        mItemLocationTv2.setText(data.addrDetail);

    }
}
