/*
 * Supplies a wheel view with one TextView per list item, the text coming from the subclass's
 * textOf. getItem reuses a recycled TextView when it gets one, and otherwise builds a centred view
 * with text size 16 and 12 px of padding above and below, then fills it. The list is held by
 * reference, and observer registration does nothing, so changes to the list are not announced to
 * the wheel.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsabex.wheelview.view.wheelview.WheelViewAdapter;

import java.util.List;

/**
 * A wheel of a fixed list, one centred line of text per item.
 */
abstract class TextWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final List<T> items;

    TextWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Turns one item into the line shown on the wheel.
     */
    abstract String textOf(T item);

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = (TextView) getEmptyItem(convertView, parent);
        view.setText(textOf(items.get(index)));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Only a TextView is reused; any other recycled view is dropped and a new one is built,
        // which keeps the cast in getItem valid.
        if (convertView instanceof TextView) {
            return convertView;
        }
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
