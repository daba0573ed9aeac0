/*
 * Binds SearchActivity's seven view fields, including both grids and the search box, to views
 * found by id under a root view, and nulls them again on unbind. The constructor assigns every
 * field at once. unbind clears the same fields and drops the target, so the binder can be used
 * only once.
 */
package com.velsanix.fenlavex.activity.main.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsanix.fenlavex.R;

/**
 *  搜索页面
 *  @see SearchActivity
 */

public class SearchActivity_ViewBinding <T extends SearchActivity> implements Unbinder{
    /**
     * Kept only so unbind can reach the fields; null once unbind has run.
     */
    protected T target;

    /**
     * Each lookup goes through findRequiredViewAsType, which throws an exception naming the quoted
     * field if the id is missing from source or the view is not of the given class.
     */
    public SearchActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.history_record = Utils.findRequiredViewAsType(source, R.id.history_record,
                "field 'history_record'", LinearLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel,
                "field 'cancel'", TextView.class);
        target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text,
                "field 'search_text'", EditText.class);
        target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image,
                "field 'right_image'", ImageView.class);
        // hot_search_view is bound here like every other field, so its id must exist in the layout
        // even though only the history grid gets an adapter.
        target.search_keyword_view = Utils.findRequiredViewAsType(source,
                R.id.search_keyword_view, "field 'search_keyword_view'", GridView.class);
        target.hot_search_view = Utils.findRequiredViewAsType(source,
                R.id.hot_search_view, "field 'hot_search_view'", GridView.class);
        target.delete_all = Utils.findRequiredViewAsType(source, R.id.delete_all,
                "field 'delete_all'", ImageView.class);
    }
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.history_record = null;
        target.cancel = null;
        target.search_text = null;
        target.right_image = null;
        target.search_keyword_view = null;
        target.hot_search_view = null;
        target.delete_all = null;
        // Cleared after the fields so this binder no longer keeps the activity reachable.
        this.target = null;
    }
}
