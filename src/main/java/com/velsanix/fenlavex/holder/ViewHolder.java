/*
 * A RecyclerView.ViewHolder that only wraps the item view it is given.
 */
package com.velsanix.fenlavex.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
