package com.velsanix.fenlavex.views.pullview;

/**
 * Refresh (pulled from the top) or load more (pulled from the bottom).
 */
public interface Pull2RefreshListener {
    void refresh();

    void loadMore();
}
