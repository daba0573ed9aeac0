/*
 * Feeds search history keywords to an AdapterView in reverse order, so the list's last element
 * comes first. When the history holds 1, 3, 5 or 7 entries, getCount adds one blank cell. getView
 * hides the vertical line on that cell and on positions 0, 2, 4 and 6.
 */
package com.velsanix.fenlavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsanix.fenlavex.R;
import com.fenlavex.network.entity.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页搜索记录列。
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<SearchHistoryModel> searchHistory = new ArrayList<>();

    /**
     * The list is held by reference; setSearchHistory replaces it and calls notifyDataSetChanged
     * so the view redraws.
     */
    public SearchHistoryAdapter(Context context, List<SearchHistoryModel> searchHistory) {
        this.context = context;
        this.searchHistory = searchHistory;
    }

    public void setSearchHistory(List<SearchHistoryModel> searchHistory) {
        this.searchHistory = searchHistory;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 entries give a count of 4. 4 or 9 entries give their own size, because only
        // 1, 3, 5 and 7 are padded.
        if (searchHistory.size() == 1 ||
                searchHistory.size() == 3 ||
                searchHistory.size() == 5 ||
                searchHistory.size() == 7) {
            return searchHistory.size() + 1;
        }
        return searchHistory.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a SearchHistoryModel.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row; the recycled view passed in is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.item_serach_history, null);
        View vertical_line = view.findViewById(R.id.vertical_line);
        TextView tv = (TextView) view.findViewById(R.id.text);

        // The blank cell is at position size, one past the last entry, so it gets no text.
        if ((searchHistory.size() == 1 ||
                searchHistory.size() == 3 ||
                searchHistory.size() == 5 ||
                searchHistory.size() == 7) &&
                i == searchHistory.size()) {
            vertical_line.setVisibility(View.GONE);
        } else {
            // Reverses the order: with 3 entries, position 0 reads index 2 and position 2 reads
            // index 0.
            tv.setText(searchHistory.get(searchHistory.size() - i - 1).getKeyword());
        }

        // Positions 0, 2, 4 and 6 hide the vertical line whatever they hold.
        if (i == 0 ||
                i == 2 ||
                i == 4 ||
                i == 6) {
            vertical_line.setVisibility(View.GONE);
        }
        return view;
    }
}
