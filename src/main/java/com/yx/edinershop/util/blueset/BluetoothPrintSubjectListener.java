/*
 * Subject side of the print observer pair: registers, notifies and removes
 * BluePrintObserverListener callbacks.
 */
package com.yx.edinershop.util.blueset;

public interface BluetoothPrintSubjectListener {
    void add(BluePrintObserverListener observerListener);

    void notifyObserver(int result);

    void remove(BluePrintObserverListener observerListener);

}
