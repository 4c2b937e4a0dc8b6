/*
 * Declares the subject side of a string-message observer: register, notify and unregister
 * BlutoothTipUPListener callbacks.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth.observer;

/**
 * 观察蓝牙信息
 */

public interface BluetoothTipListener {

    void add(BlutoothTipUPListener tipListener);

    void notifyObserver(String flag);

    void remove(BlutoothTipUPListener tipListener);

}
