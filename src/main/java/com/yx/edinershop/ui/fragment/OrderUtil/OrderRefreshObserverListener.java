/*
 * Callback an observer implements to receive each published order-refresh event.
 */
package com.yx.edinershop.ui.fragment.OrderUtil;

import com.yx.edinershop.ui.bean.OrderRefreshEvent;

public interface OrderRefreshObserverListener {
    void orderRefresh(OrderRefreshEvent orderRefreshEvent);
}
