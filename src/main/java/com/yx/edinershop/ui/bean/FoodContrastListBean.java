/*
 * Holds one shop's row in a dish comparison: the shop name, the total count sold and the total
 * sales amount.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:菜品对比列表结果
 */

public class FoodContrastListBean {
    /**
     * ShopName : 店铺名称
     * SaleSumCount : 累计销量
     * SaleSumMoney : 累计销售额
     */

    private String ShopName;
    private int SaleSumCount;
    /**
     * SaleSumMoney is an int here, so it holds whole numbers only, while the same figure is a
     * double in the dish data list.
     */
    private int SaleSumMoney;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getSaleSumCount() {
        return SaleSumCount;
    }

    public void setSaleSumCount(int saleSumCount) {
        SaleSumCount = saleSumCount;
    }

    public int getSaleSumMoney() {
        return SaleSumMoney;
    }

    public void setSaleSumMoney(int saleSumMoney) {
        SaleSumMoney = saleSumMoney;
    }
}
