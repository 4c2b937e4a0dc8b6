package com.yx.edinershop.ui.activity.mine.bluetooth.observer;

/**
 * 观察蓝牙信息
 */

public interface BluetoothTipListener {

    void add(BlutoothTipUPListener tipListener);

    /**
     * Implementations may name this parameter differently; it is one string.
     */
    void notifyObserver(String orderId);

    void remove(BlutoothTipUPListener tipListener);

}
