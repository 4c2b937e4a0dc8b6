/*
 * Holds one food item's data for a shop as plain mutable properties with no logic: each setter
 * overwrites its field without checks, and each getter returns the field exactly as stored.
 */
package com.yx.edinershop.ui.bean;

import java.util.List;

public class TakeOutOrderBean {
    
    private int ShopId;

    private int FoodId;

    private String FoodName;

    /**
     * Prices are binary doubles, so adding several of them can leave small rounding errors; for
     * example, 0.1 plus 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double FoodPrice;

    private double BoxFee;

    private String FoodAttr;

    private String FoodDes;

    /**
     * Any int is accepted; this class enforces no range of states.
     */
    private int FoodState;

    private List<String> ImgList;

    private List<String> CNameList;

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        this.ShopId = shopId;
    }

    public int getFoodId() {
        return FoodId;
    }

    public void setFoodId(int foodId) {
        this.FoodId = foodId;
    }

    public String getFoodName() {
        return FoodName;
    }

    public void setFoodName(String foodName) {
        this.FoodName = foodName;
    }

    public double getFoodPrice() {
        return FoodPrice;
    }

    public void setFoodPrice(double foodPrice) {
        this.FoodPrice = foodPrice;
    }

    public double getBoxFee() {
        return BoxFee;
    }

    public void setBoxFee(double boxFee) {
        this.BoxFee = boxFee;
    }

    public String getFoodAttr() {
        return FoodAttr;
    }

    public void setFoodAttr(String foodAttr) {
        this.FoodAttr = foodAttr;
    }

    public String getFoodDes() {
        return FoodDes;
    }

    public void setFoodDes(String foodDes) {
        this.FoodDes = foodDes;
    }

    public int getFoodState() {
        return FoodState;
    }

    public void setFoodState(int foodState) {
        this.FoodState = foodState;
    }

    public List<String> getImgList() {
        return ImgList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getImgList;
     * setCNameList works the same way, and both getters return null until set.
     */
    public void setImgList(List<String> imgList) {
        this.ImgList = imgList;
    }

    public List<String> getCNameList() {
        return CNameList;
    }

    public void setCNameList(List<String> cNameList) {
        this.CNameList = cNameList;
    }
}
