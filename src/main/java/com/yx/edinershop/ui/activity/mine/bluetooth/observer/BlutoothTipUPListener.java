/*
 * Callback a listener implements to receive each string passed to notifyObserver.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth.observer;

public interface BlutoothTipUPListener {
    void observerUpData(String flag);
}
