package com.dorsabex.wheelview.view.wheelview;

/**
 * Tells ViewRecycler which adapter positions a wheel still shows.
 */
public interface ItemVisibilityChecker {
    boolean isItemVisible(int index);
}
