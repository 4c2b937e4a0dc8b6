/*
 * Keeps one shared list of order-refresh observers and passes each published event to them.
 * Observers join with addOrderObserver and leave with removeOrderObserver, and notifyOrderObserver
 * calls them in the order they joined. Only creating the instance is synchronized; the ArrayList
 * itself has no locking.
 */
package com.yx.edinershop.ui.fragment.OrderUtil;

import com.yx.edinershop.ui.bean.OrderRefreshEvent;

import java.util.ArrayList;
import java.util.List;

public class OrderRefreshManager implements OrderRefreshSubjectListener {
    private static volatile OrderRefreshManager observerManager;
    private List<OrderRefreshObserverListener> list = new ArrayList();

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the lock stops two threads that both saw null from
     * creating two managers.
     */
    public static OrderRefreshManager getInstance() {
        if (observerManager == null) {
            synchronized (OrderRefreshManager.class) {
                if (observerManager == null) {
                    observerManager = new OrderRefreshManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void addOrderObserver(OrderRefreshObserverListener observerListener) {
        this.list.add(observerListener);
    }

    @Override
    public void notifyOrderObserver(OrderRefreshEvent event) {
        for (OrderRefreshObserverListener observer : this.list) {
            observer.orderRefresh(event);
        }
    }

    @Override
    public void removeOrderObserver(OrderRefreshObserverListener observerListener) {
        this.list.remove(observerListener);
    }
}
