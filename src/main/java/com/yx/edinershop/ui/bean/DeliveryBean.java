/*
 * Holds a shop's id, name and address alongside a second toShop name and address, plus a
 * chooseStatus selection flag that starts false.
 */
package com.yx.edinershop.ui.bean;

public class DeliveryBean {
    private boolean chooseStatus;
    /**
     * Only the first shop has an id, and the toShop side is described by name and address alone.
     */
    private int ShopID;
    private String ShopName;
    private String ShopAddress;
    private String toShopName;
    private String toShopAddress;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public int getShopID() {
        return ShopID;
    }

    /**
     * The setters take lowerCamel parameters and assign through this, so the capitalized fields
     * keep the names the getters use.
     */
    public void setShopID(int shopID) {
        this.ShopID = shopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        this.ShopName = shopName;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.ShopAddress = shopAddress;
    }

    public String getToShopName() {
        return toShopName;
    }

    public void setToShopName(String toShopName) {
        this.toShopName = toShopName;
    }

    public String getToShopAddress() {
        return toShopAddress;
    }

    public void setToShopAddress(String toShopAddress) {
        this.toShopAddress = toShopAddress;
    }
}
