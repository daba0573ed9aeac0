/*
 * Backs a single-choice list of sort labels: each row uses the platform one-line layout and is
 * coloured by comparing its position with selectItem. The selection is only a stored index.
 * Callers set it through setSelectItem and must refresh the list themselves for the colour to
 * move.
 */
package com.velsanix.fenlavex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsanix.fenlavex.R;

import java.util.List;

/**
 * Sort options, one text row each; the selected row is drawn in the app colour.
 */
public class SortAdapter extends BaseAdapter {
    private final List<String> items;
    /**
     * Starts at 0, so the first option shows as selected before any call. An index outside the
     * list highlights nothing.
     */
    private int selectItem = 0;

    public SortAdapter(List<String> items) {
        this.items = items;
    }

    public void setSelectItem(int position) {
        selectItem = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(items.get(position));
        // Both branches set a colour, so a recycled row never keeps the highlight of its last
        // position.
        tv.setTextColor(parent.getResources().getColor(position == selectItem ? R.color.app_color : R.color.black));
        return convertView;
    }
}
