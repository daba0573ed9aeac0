/*
 * Finds the nine views of an express order row inside a given view and stores them in the holder's
 * fields; unbind nulls all nine and drops the holder. Several fields have names that differ from
 * their ids: fromTv and toTv use R.id.from and R.id.to, and headimg uses
 * R.id.express_mate_state_collect_headimg. Each lookup throws when the id is absent or the view's
 * class differs.
 */
package com.velsanix.fenlavex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyExpressListAdapter$ViewHolder_ViewBinding<T extends MyExpressListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyExpressListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from, "field 'fromTv'", TextView.class);
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to, "field 'toTv'", TextView.class);
    target.express_state_tv = Utils.findRequiredViewAsType(source, R.id.express_state_tv, "field 'express_state_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.express_mate_stateTv = Utils.findRequiredViewAsType(source, R.id.express_mate_state, "field 'express_mate_stateTv'", TextView.class);
    // The container is looked up as a RelativeLayout and the picture as a CircleImageView, so the
    // row layout must use those classes at these ids.
    target.express_mate_state_rl = Utils.findRequiredViewAsType(source, R.id.express_mate_state_rl, "field 'express_mate_state_rl'", RelativeLayout.class);
    target.express_mate_state_retryTv = Utils.findRequiredViewAsType(source, R.id.express_mate_state_retry, "field 'express_mate_state_retryTv'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.express_mate_state_collect_headimg, "field 'headimg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call ends here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fromTv = null;
    target.toTv = null;
    target.express_state_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.express_mate_stateTv = null;
    target.express_mate_state_rl = null;
    target.express_mate_state_retryTv = null;
    target.headimg = null;

    this.target = null;
  }
}
