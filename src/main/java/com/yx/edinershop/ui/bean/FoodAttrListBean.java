/*
 * Holds one dish attribute, its ID and name, plus a chooseStatus flag that is not among the listed
 * keys and starts false on each new instance until setChooseStatus changes it.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:菜品属性列表结果
 */

public class FoodAttrListBean {
    /**
     * FoodAttrId : 菜品属性ID
     * FoodAttrName : 属性名称
     */

    private int FoodAttrId;
    private String FoodAttrName;
    private boolean chooseStatus;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public int getFoodAttrId() {
        return FoodAttrId;
    }

    public void setFoodAttrId(int foodAttrId) {
        FoodAttrId = foodAttrId;
    }

    public String getFoodAttrName() {
        return FoodAttrName;
    }

    public void setFoodAttrName(String foodAttrName) {
        FoodAttrName = foodAttrName;
    }
}
