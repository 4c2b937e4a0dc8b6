/*
 * Publisher contract for order refreshes: observers are added and removed, and notifyOrderObserver
 * hands one event to the currently registered observers.
 */
package com.yx.edinershop.ui.fragment.OrderUtil;

import com.yx.edinershop.ui.bean.OrderRefreshEvent;

public interface OrderRefreshSubjectListener {
    void addOrderObserver(OrderRefreshObserverListener orderRefreshObserverListener);

    void notifyOrderObserver(OrderRefreshEvent orderRefreshEvent);

    void removeOrderObserver(OrderRefreshObserverListener orderRefreshObserverListener);
}
