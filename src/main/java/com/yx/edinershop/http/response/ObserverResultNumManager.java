/*
 * Process-wide registry of ResultNumObserverListener callbacks that broadcasts a string to each of
 * them. getInstance creates the single instance lazily, using double-checked locking on a volatile
 * field. add, remove and notifyObserver work on a plain ArrayList without locking. Listeners are
 * called in registration order, and one added twice is notified twice.
 */
package com.yx.edinershop.http.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者管理类
 *
 * > * 使用单例创建这个类就可以了
 * > * 定义方法调用通知所有观察者更新（）；
 * > */
public class ObserverResultNumManager implements ResultSubjectListener {
    private List<ResultNumObserverListener> list = new ArrayList<>();

    private static volatile ObserverResultNumManager observerManager;

    public static ObserverResultNumManager getInstance() {
        if (observerManager == null) {
            synchronized (ObserverResultNumManager.class) {
                if (observerManager == null) {
                    observerManager = new ObserverResultNumManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(ResultNumObserverListener observer) {
        list.add(observer);
    }

    @Override
    public void notifyObserver(String msg) {
        // Removing an observer from inside observerUpData during this loop can make the iterator
        // throw ConcurrentModificationException.
        for (ResultNumObserverListener observerListener : list) {
            observerListener.observerUpData(msg);
        }
    }

    @Override
    public void remove(ResultNumObserverListener observer) {
        // Drops only the first matching entry, so a duplicate registration needs two removals.
        if (list.contains(observer)) {
            list.remove(observer);
        }
    }
}
