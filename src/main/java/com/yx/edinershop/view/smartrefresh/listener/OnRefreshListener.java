/*
 * Callback that receives the refresh layout when a refresh is triggered.
 */
package com.yx.edinershop.view.smartrefresh.listener;

import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
