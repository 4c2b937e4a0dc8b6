/*
 * Keeps a list of print observers and passes each print result on to all of them, mapping 0 to
 * false and any other code to true. getInstance lazily creates one shared instance using
 * double-checked locking on the volatile field, while the public constructor still allows separate
 * instances, each with its own list.
 */
package com.yx.edinershop.util.blueset;

import java.util.ArrayList;
import java.util.List;

public class BluetoothPrintManager implements BluetoothPrintSubjectListener {
    private List<BluePrintObserverListener> list = new ArrayList<>();
    private static volatile BluetoothPrintManager observerManager;


    public BluetoothPrintManager() {
    }

    public static BluetoothPrintManager getInstance() {
        if (observerManager == null) {
            synchronized (BluetoothPrintManager.class) {
                if (observerManager == null) {
                    observerManager = new BluetoothPrintManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(BluePrintObserverListener observerListener) {
        list.add(observerListener);
    }

    @Override
    public void notifyObserver(int result) {
        for (BluePrintObserverListener listener : list) {
            // Only 0 counts as failure, e.g. 1 and -1 both report true.
            if (result == 0) {
                listener.observerUpPrint(false);
            } else {
                listener.observerUpPrint(true);
            }
        }
    }

    @Override
    public void remove(BluePrintObserverListener observerListener) {
        list.remove(observerListener);
    }


}
