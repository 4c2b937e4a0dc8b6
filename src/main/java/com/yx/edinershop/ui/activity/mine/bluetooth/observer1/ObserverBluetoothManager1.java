/*
 * One lazily created, process-wide registry of BlutoothTipUPListener1 callbacks, built under a
 * class lock and published through a volatile field. notifyObserver passes its string to every
 * listener in registration order.
 */
package com.yx.edinershop.ui.activity.mine.bluetooth.observer1;

import java.util.ArrayList;
import java.util.List;

public class ObserverBluetoothManager1 implements BluetoothTipListener1 {

    private static volatile ObserverBluetoothManager1 observerManager = null;

    private List<BlutoothTipUPListener1> list = new ArrayList<>();

    public static ObserverBluetoothManager1 getInstance() {
        if (observerManager == null) {
            synchronized (ObserverBluetoothManager1.class) {
                if (observerManager == null) {
                    observerManager = new ObserverBluetoothManager1();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(BlutoothTipUPListener1 tipListener) {
        list.add(tipListener);
    }

    @Override
    public void notifyObserver(String tips) {
        // Iterates the same ArrayList that add and remove change, so calling either from inside
        // observerUpData throws ConcurrentModificationException; duplicate registrations are each
        // notified.
        for (BlutoothTipUPListener1 tipListener : list
                ) {
            tipListener.observerUpData(tips);
        }
    }

    @Override
    public void remove(BlutoothTipUPListener1 tipListener) {
        if (list.contains(tipListener)) {
            list.remove(tipListener);
        }
    }
}
