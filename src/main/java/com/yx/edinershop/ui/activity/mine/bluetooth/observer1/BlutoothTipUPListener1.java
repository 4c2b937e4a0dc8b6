/*
 * Callback receiving each string that ObserverBluetoothManager1 broadcasts.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth.observer1;

public interface BlutoothTipUPListener1 {
    void observerUpData(String flag);
}
