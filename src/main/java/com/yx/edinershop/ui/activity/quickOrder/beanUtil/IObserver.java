/*
 * Callbacks a shared notifier passes to each registered listener for cart changes.
 */
package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

/**
 * @ClassName IObserver
 */
public interface IObserver {

    void update(ShopCar shopCar, boolean isChoose);

    void changeList(int position);

    void syncShopcar(Shop shopCar);
}
