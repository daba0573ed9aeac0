/*
 * Fills AppBarFragment's ten view fields from the given root view and sets them back to null on
 * unbind. ButterKnife.bind in AppBarFragment finds this class by its name and returns it as the
 * Unbinder.
 */
package com.velsanix.fenlavex.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

public class AppBarFragment_ViewBinding<T extends AppBarFragment> implements Unbinder {
    /**
     * Kept so unbind can clear the fields; it becomes null after the first unbind.
     */
    protected T target;

    public AppBarFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mLayout'", RelativeLayout.class);
        target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        // The title field is bound to the view whose id is fab.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mTitleTv'", TextView.class);
        target.mRBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRBtn'", Button.class);
        target.mRImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRImg'", ImageView.class);
        target.mRlayout = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'mRlayout'", RelativeLayout.class);
        target.mRlayoutImg = Utils.findRequiredViewAsType(source, R.id.right_rl_icon, "field 'mRlayoutImg'", ImageView.class);
        target.mRlayoutTv = Utils.findRequiredViewAsType(source, R.id.right_rl_tv, "field 'mRlayoutTv'", TextView.class);
        target.message_fragment = Utils.findRequiredViewAsType(source, R.id.message_fragment, "field 'message_fragment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding views after unbinding.
        target.mLayout = null;
        target.mBackImg = null;
        target.mLeftTv = null;
        target.mTitleTv = null;
        target.mRBtn = null;
        target.mRImg = null;
        target.mRlayout = null;
        target.mRlayoutImg = null;
        target.mRlayoutTv = null;
        target.message_fragment = null;

        this.target = null;
    }
}
