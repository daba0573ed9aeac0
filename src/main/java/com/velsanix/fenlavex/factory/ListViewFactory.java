package com.velsanix.fenlavex.factory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.velsanix.fenlavex.utils.UIUtils;

/**
 * Plain ListViews for popups and pages.
 */
public final class ListViewFactory {
    private ListViewFactory() {
    }

    /**
     * A ListView on the application context, with no list selector and a transparent cache colour.
     */
    public static ListView createListView() {
        ListView listView = new ListView(UIUtils.getContext());
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        return listView;
    }
}
