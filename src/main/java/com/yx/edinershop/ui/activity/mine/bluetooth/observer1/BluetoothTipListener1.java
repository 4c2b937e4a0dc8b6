/*
 * Declares registration, notification and removal of BlutoothTipUPListener1 callbacks that receive
 * a string.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth.observer1;

/**
 * 观察蓝牙信息
 */

public interface BluetoothTipListener1 {

    void add(BlutoothTipUPListener1 tipListener);

    void notifyObserver(String flag);

    void remove(BlutoothTipUPListener1 tipListener);

}
