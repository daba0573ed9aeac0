package com.dorsabex.wheelview.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel: shows visibleItems rows of its adapter with the current item in the middle,
 * between two lines. Dragging or flinging (through WheelScroller) moves the current item, and
 * every change is reported to the listeners added with a(d). Not cyclic.
 *
 * The item views live in a LinearLayout that is never attached: it holds the rows from one above
 * to one below the visible range (positions outside the adapter get its empty item), and onDraw
 * draws it shifted so the current item sits in the middle, moved by scrollingOffset while a
 * scroll is under way.
 */
public class MyWheelView extends View implements ItemVisibilityChecker, WheelScroller.ScrollListener {

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Pixels the rows are moved down from their resting place; kept within one row except past
     * the ends.
     */
    private int scrollingOffset;
    private LinearLayout itemsLayout;
    /**
     * Adapter position of the first row in itemsLayout.
     */
    private int firstItem;
    private final ViewRecycler recycler = new ViewRecycler(this);
    private final WheelScroller scroller;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context, this);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /**
     * Keeps the current index; callers set it again for the new data.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        if (itemsLayout != null) {
            itemsLayout.removeAllViews();
        }
        recycler.clearAll();
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public boolean isCyclic() {
        return false;
    }

    /**
     * Adds a listener told of every change of the current item.
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * index is held within the adapter's range.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    @Override
    public boolean isItemVisible(int index) {
        return index >= currentItem - visibleItems / 2 - 1 && index <= currentItem + visibleItems / 2 + 1;
    }

    private int itemHeight() {
        if (itemsLayout != null && itemsLayout.getChildCount() > 0) {
            return Math.max(1, itemsLayout.getChildAt(0).getMeasuredHeight());
        }
        return Math.max(1, getHeight() / visibleItems);
    }

    /**
     * Brings itemsLayout to the rows around the current item, recycling the others, and measures
     * it at width.
     */
    private void buildItems(int width) {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        firstItem = recycler.removeOutOfRange(itemsLayout, firstItem, this);
        int first = currentItem - visibleItems / 2 - 1;
        int last = currentItem + visibleItems / 2 + 1;
        if (itemsLayout.getChildCount() == 0) {
            firstItem = first;
        }
        while (firstItem > first) {
            itemsLayout.addView(itemView(--firstItem), 0);
        }
        for (int i = firstItem + itemsLayout.getChildCount(); i <= last; i++) {
            itemsLayout.addView(itemView(i));
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    private View itemView(int index) {
        if (index >= 0 && index < adapter.getItemsCount()) {
            return adapter.getItem(index, recycler.getCachedView(), itemsLayout);
        }
        return adapter.getEmptyItem(recycler.getScrapView(), itemsLayout);
    }

    /**
     * Unless the layout fixes the height, the wheel is visibleItems rows high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (adapter != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            buildItems(width);
            int wanted = itemHeight() * visibleItems;
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        buildItems(getWidth());
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
        int h = itemHeight();
        int top = getHeight() / 2 - h / 2;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(0, top - (currentItem - firstItem) * h + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + h, getWidth(), top + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.onTouchEvent(event);
    }

    @Override
    public void onScrollStarted() {
    }

    /**
     * A positive distance moves the rows down, towards lower positions: every whole row passed
     * changes the current item by one, and the rest stays in scrollingOffset.
     */
    @Override
    public void onScroll2(int distance) {
        scrollingOffset += distance;
        int h = itemHeight();
        int rows = scrollingOffset / h;
        int position = currentItem - rows;
        int max = adapter.getItemsCount() - 1;
        if (position < 0) {
            rows = currentItem;
            position = 0;
        } else if (position > max) {
            rows = currentItem - max;
            position = max;
        }
        int offset = scrollingOffset;
        setCurrentItem(position);
        scrollingOffset = offset - rows * h;
        invalidate();
    }

    @Override
    public void onScrollFinished() {
        invalidate();
    }

    /**
     * Settles on the nearest row: past half a row the wheel goes on to the neighbour, otherwise
     * back; past the ends it always goes back. WheelScroller turns a scroll of d into moves adding
     * up to -d.
     */
    @Override
    public void onJustify() {
        int h = itemHeight();
        int target = 0;
        if (scrollingOffset > h / 2 && currentItem > 0) {
            target = h;
        } else if (scrollingOffset < -h / 2 && currentItem < adapter.getItemsCount() - 1) {
            target = -h;
        }
        if (scrollingOffset != target) {
            scroller.startScroll(scrollingOffset - target, 0);
        }
    }
}
