package com.yx.edinershop.view.smartrefresh.constant;

/**
 * States of a pull-to-refresh layout.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
