/*
 * Each method receives the content view and returns true when that action may start.
 */
package com.yx.edinershop.view.smartrefresh.api;

import android.view.View;

/**
 * 滚动边界判断器(用于判断是否可以触发刷新/加载行为)
 */
public interface ScrollBoundaryDecider {

    boolean canRefresh(View content);

    boolean canLoadmore(View content);
}
