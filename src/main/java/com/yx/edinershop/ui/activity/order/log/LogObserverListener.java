/*
 * Implementers receive true or false from LogManager.notifyObserver.
 */
package com.yx.edinershop.ui.activity.order.log;

public interface LogObserverListener {
    void observerUpPrint(boolean isPrint);
}
