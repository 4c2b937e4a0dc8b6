/*
 * Holds one dish's sales row, with its name, the count sold and the total sales amount, each
 * stored and returned unchanged.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:菜品数据列表结果
 */

public class FoodDataListBean {
    /**
     * FoodName : 菜品名称
     * SaleSumCount : 销量
     * SaleSumMoney : 销售总额
     */

    private String FoodName;
    private int SaleSumCount;
    /**
     * The amount is a double, so it can carry fractions, and an unset amount reads as 0.0.
     */
    private double SaleSumMoney;

    public String getFoodName() {
        return FoodName;
    }

    public void setFoodName(String foodName) {
        FoodName = foodName;
    }

    public int getSaleSumCount() {
        return SaleSumCount;
    }

    public void setSaleSumCount(int saleSumCount) {
        SaleSumCount = saleSumCount;
    }

    public double getSaleSumMoney() {
        return SaleSumMoney;
    }

    public void setSaleSumMoney(double saleSumMoney) {
        SaleSumMoney = saleSumMoney;
    }
}
