package com.velsanix.fenlavex.views.pullview;

/**
 * The texts of a pull-to-refresh header.
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
