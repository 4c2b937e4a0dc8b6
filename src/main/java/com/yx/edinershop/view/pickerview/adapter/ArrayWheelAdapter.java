/*
 * Wraps a list for WheelView, which reads its count and items by index; the list is kept as
 * passed, so later changes to it show through.
 */
package com.yx.edinershop.view.pickerview.adapter;

import java.util.List;

/**
 * WheelView 的数据源：一个列表，下标即滚轮上的位置。
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
