/*
 * Subject side of the print-state observer pair: it registers and removes listeners and broadcasts
 * an integer flag to them.
 */
package com.yx.edinershop.ui.activity.order.log;

public interface LogSubjectListener {
    //添加观察者
    public void add(LogObserverListener listener);
    //被观察者变化后，所有的观察者都会变化，也就是下面这个方法
    public void notifyObserver(int flag);
    public void remove(LogObserverListener listener);
}
