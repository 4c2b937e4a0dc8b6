/*
 * A single shared notifier that relays cart updates, list position changes and shop syncs to every
 * registered IObserver, in registration order.
 */
package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

/**
 * @ClassName UpdateObservable
 */
public class UpdateObservable extends Observable<IObserver> {

    private static UpdateObservable mInstance;

    public static UpdateObservable getInstance() {
        if (null == mInstance) {
            mInstance = new UpdateObservable();
        }
        return mInstance;
    }

    public void update(ShopCar shopCar, boolean isChoose) {
        // The loop walks the shared list directly, so an observer must not register or unregister
        // itself inside this callback.
        for (IObserver observer : mObservers) {
            observer.update(shopCar, isChoose);
        }
    }

    public void changeList(int position) {
        for (IObserver observer : mObservers) {
            observer.changeList(position);
        }
    }

    public void syncShopcar(Shop shopCar) {
        for (IObserver observer : mObservers) {
            observer.syncShopcar(shopCar);
        }
    }

    @Override
    public void registerListener(IObserver observer) {
        // The base class has already added the observer before it calls this, so the contains
        // check keeps it from being listed twice.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void unregisterListener(int index) {

    }

    @Override
    public void unregisterAllListener() {
        mObservers.clear();
    }
}
