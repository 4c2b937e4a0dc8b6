/*
 * Callback that receives a print outcome as true or false.
 */
package com.yx.edinershop.util.blueset;

//打印机观察者
public interface BluePrintObserverListener {
    void observerUpPrint(boolean result);
}
