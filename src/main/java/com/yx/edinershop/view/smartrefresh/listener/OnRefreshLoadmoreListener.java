/*
 * Refresh callback that also receives the layout when more items should load.
 */
package com.yx.edinershop.view.smartrefresh.listener;

import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;

/**
 * 刷新和加载更多监听器
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
