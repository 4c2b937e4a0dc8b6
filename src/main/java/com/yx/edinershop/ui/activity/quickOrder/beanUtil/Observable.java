package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

import android.util.Log;

import java.util.ArrayList;

/**
 * 观察者模式
 * @param <T>
 */
public abstract class Observable<T> {

    /**
     * Guarded by its own lock inside register, unregister and unregisterAll.
     */
    protected final ArrayList<T> mObservers = new ArrayList<T>();

    /**
     * Adds an observer to the list. The observer cannot be null and it must not already
     * be registered.
     * @param observer the observer to register
     * @throws IllegalArgumentException the observer is null
     * @throws IllegalStateException the observer is already registered
     */
    public void registerObserver(T observer) {
        // Null is rejected before taking the lock. Registering the same observer twice throws
        // IllegalStateException.
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized(mObservers) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            // The subclass hook runs after the add, still holding the lock.
            mObservers.add(observer);
            registerListener(observer);
        }
    }

    /**
     * Called once for each successful registration, inside the lock.
     */
    public abstract void registerListener(T observer);

    /**
     * Removes a previously registered observer. The observer must not be null;
     * an observer that is not registered is only logged.
     * @param observer the observer to unregister
     * @throws IllegalArgumentException the observer is null
     */
    public void unregisterObserver(T observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized(mObservers) {
            int index = mObservers.indexOf(observer);
            // An unknown observer is only logged, never thrown on.
            if (index == -1) {
                Log.i("TGH","Observer" + observer + "was not registered.");
            }else {
                mObservers.remove(index);
            }
        }
    }

    public abstract void unregisterListener(int index);

    /**
     * Remove all registered observer.
     */
    public void unregisterAll() {
        synchronized(mObservers) {
            // Clears the list first, then lets the subclass react, both under one lock.
            mObservers.clear();
            unregisterAllListener();
        }
    }

    public abstract void unregisterAllListener();
}
