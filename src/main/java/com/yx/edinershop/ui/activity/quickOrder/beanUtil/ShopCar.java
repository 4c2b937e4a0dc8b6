package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The quick-order cart: its lines (null until the first food is added), the number of items and
 * the total money. Serializable, as it is passed on to the order form in an Intent.
 */
public class ShopCar implements Serializable {
    private List<Shop> list;
    private int totalnum;
    private double totalmoeny;

    public List<Shop> getList() {
        return list;
    }

    public void setList(List<Shop> list) {
        this.list = list;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public double getTotalmoeny() {
        return totalmoeny;
    }

    public void setTotalmoeny(double totalmoeny) {
        this.totalmoeny = totalmoeny;
    }
}
