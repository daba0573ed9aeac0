package com.dorsabex.wheelview.view.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class ViewRecycler {
    // cached views
    private List<View> cachedViews;
    // scrap views
    private List<View> scrapViews;

    private MyWheelView wheelView;

    public ViewRecycler(MyWheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Walks the children while index tracks the adapter position of child i. i only advances when
     * a child is kept, because removeViewAt shifts the next child into slot i. firstItem only
     * grows for removals at the head. Example: firstItem 3, children 3,4,5, item 3 hidden, returns
     * 4.
     */
    public int removeOutOfRange(LinearLayout list, int firstItem, ItemVisibilityChecker checker) {
        int index = firstItem;
        for (int i = 0; i < list.getChildCount();) {
            if (!checker.isItemVisible(index)) {
                recycleView(list.getChildAt(i), index);
                list.removeViewAt(i);
                if (i == 0) {
                    // first item
                    firstItem++;
                }
            } else {
                // go to next item
                i++;
            }
            // iterate over next item
            index++;
        }
        return firstItem;
    }

    public View getCachedView() {
        return pollFirst(cachedViews);
    }

    public View getScrapView() {
        return pollFirst(scrapViews);
    }

    public void clearAll() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
        if (scrapViews != null) {
            scrapViews.clear();
        }
    }

    /**
     * Creates the list on first use, so callers must store the returned list.
     */
    private List<View> addToList(View view, List<View> list) {
        if (list == null) {
            list = new LinkedList<>();
        }
        list.add(view);
        return list;
    }

    /**
     * Recycles view by adding it to cache if necessary.
     *
     * @param view view to recycle
     * @param firstItem item number of the view
     */
    private void recycleView(View view, int firstItem) {
        // In a non-cyclic wheel, positions outside 0..count-1 go to the scrap list and all others
        // to the cached list. A cyclic wheel caches every view.
        int count = wheelView.getViewAdapter().getItemsCount();

        if ((firstItem < 0 || firstItem >= count) && !wheelView.isCyclic()) {
            // out of scope
            scrapViews = addToList(view, scrapViews);
        } else {
            while (firstItem < 0) {
                firstItem += count;
            }
            firstItem = firstItem % count;
            cachedViews = addToList(view, cachedViews);
        }
    }

    /**
     * Gets first item of the list.
     *
     * @param list the list
     * @return first item
     */
    private View pollFirst(List<View> list) {
        // Returns null when the list was never created or is empty.
        View view = null;
        if (list != null && list.size() > 0) {
            view = list.get(0);
            list.remove(0);
        }
        return view;
    }
}
