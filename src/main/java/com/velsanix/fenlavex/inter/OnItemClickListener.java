/*
 * Callback reporting which list position was clicked, along with its view.
 */
package com.velsanix.fenlavex.inter;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(View view, int position);
}
