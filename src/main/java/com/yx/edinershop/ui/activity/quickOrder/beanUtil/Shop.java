/*
 * Holds one quick-order cart line as plain mutable fields. ShopCar keeps a list of these, and both
 * are Serializable, so the whole cart can be put in an Intent.
 */
package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

import java.io.Serializable;

/**
 * One line of the quick-order cart: the food's id and name, its unit price and how many are taken.
 */
public class Shop implements Serializable {
    private int shopid;
    private String shopname;
    private double price;
    /**
     * No bound is kept on the count here: the constructor and setNum accept 0 or a negative number
     * as given.
     */
    private int num;

    public Shop(int shopid, String shopname, double price, int num) {
        this.shopid = shopid;
        this.shopname = shopname;
        this.price = price;
        this.num = num;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
