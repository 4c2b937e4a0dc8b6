/*
 * Single shared registry of BlutoothTipUPListener callbacks. getInstance builds the one instance
 * on first use with double-checked locking on a volatile field. notifyObserver hands its string to
 * each registered listener in the order added.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth.observer;

import java.util.ArrayList;
import java.util.List;

public class ObserverBluetoothManager implements BluetoothTipListener {

    private static volatile ObserverBluetoothManager observerManager = null;

    private List<BlutoothTipUPListener> list = new ArrayList<>();

    public static ObserverBluetoothManager getInstance() {
        if (observerManager == null) {
            synchronized (ObserverBluetoothManager.class) {
                if (observerManager == null) {
                    observerManager = new ObserverBluetoothManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(BlutoothTipUPListener tipListener) {
        list.add(tipListener);
    }

    @Override
    public void notifyObserver(String tips) {
        // Loops over the live ArrayList, so a listener that calls add or remove from
        // observerUpData triggers ConcurrentModificationException; a listener added twice is
        // called twice.
        for (BlutoothTipUPListener tipListener : list
                ) {
            tipListener.observerUpData(tips);
        }
    }

    @Override
    public void remove(BlutoothTipUPListener tipListener) {
        if (list.contains(tipListener)) {
            list.remove(tipListener);
        }
    }
}
