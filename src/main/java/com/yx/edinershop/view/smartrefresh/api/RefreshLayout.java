package com.yx.edinershop.view.smartrefresh.api;

import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

/**
 * What screens and listeners may do with a pull-to-refresh layout.
 */
public interface RefreshLayout {

    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    /**
     * When on, reaching the end of the list by scrolling starts loading without a pull.
     */
    void setEnableAutoLoadmore(boolean enable);

    /**
     * true means everything is loaded: no more load-more events until it is set back to false.
     */
    void setLoadmoreFinished(boolean finished);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /**
     * Shows the header and calls the refresh listener, as if the user had pulled down.
     */
    void autoRefresh();

    void finishRefresh();

    void finishLoadmore();
}
