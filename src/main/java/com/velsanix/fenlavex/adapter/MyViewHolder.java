/*
 * Holds a RecyclerView row's title, name, description, picture and user icon views, looked up once
 * in the constructor. Taps on the whole row are forwarded to the listener it was given.
 */
package com.velsanix.fenlavex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsanix.fenlavex.R;
import com.velsanix.fenlavex.inter.OnItemClickListener;

public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public final TextView mTitle;
    public final TextView mName;
    public final TextView mDesc;
    public final ImageView mImage;
    public final ImageView mUserIcon;
    private OnItemClickListener mOnItemClickListener;

    public MyViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        mOnItemClickListener = listener;
        mTitle = (TextView) itemView.findViewById(R.id.item_recycle_title);
        mDesc = (TextView) itemView.findViewById(R.id.item_recycle_desc);
        mName = (TextView) itemView.findViewById(R.id.item_recycle_name);
        mImage = (ImageView) itemView.findViewById(R.id.item_recycle_pic);
        mUserIcon = (ImageView) itemView.findViewById(R.id.item_recycle_usericon);
        // The holder is the click listener for the whole row, so taps on child views without their
        // own listeners also reach onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes taps do nothing. Otherwise the listener gets the clicked view and
        // the position getPosition reports at the moment of the tap.
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v, getPosition());
        }
    }
}
