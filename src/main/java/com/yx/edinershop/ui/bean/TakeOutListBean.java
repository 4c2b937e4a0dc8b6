/*
 * Holds one food item with shop and food ids, name, price, box fee, image name, count and a
 * recommend flag, plus an itemNum value kept apart from the rest.
 */
package com.yx.edinershop.ui.bean;

public class TakeOutListBean {
    /**
     * itemNum is separate from CCount; changing one never updates the other, and both start at 0.
     */
    private int itemNum;

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    private int ShopId;
    private int FoodId;
    private String FoodName;
    private double BoxFee;
    private String ImgName;
    private int CCount;
    /**
     * FoodMenuDes is typed Object, so it may hold any type and must be checked with instanceof
     * before casting.
     */
    private Object FoodMenuDes;
    private double FoodPrice;
    /**
     * IsRecommend is an int flag; no allowed values are checked.
     */
    private int IsRecommend;

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public int getFoodId() {
        return FoodId;
    }

    public void setFoodId(int FoodId) {
        this.FoodId = FoodId;
    }

    public String getFoodName() {
        return FoodName;
    }

    public void setFoodName(String FoodName) {
        this.FoodName = FoodName;
    }

    public double getBoxFee() {
        return BoxFee;
    }

    public void setBoxFee(double BoxFee) {
        this.BoxFee = BoxFee;
    }

    public String getImgName() {
        return ImgName;
    }

    public void setImgName(String ImgName) {
        this.ImgName = ImgName;
    }

    public int getCCount() {
        return CCount;
    }

    public void setCCount(int CCount) {
        this.CCount = CCount;
    }

    public Object getFoodMenuDes() {
        return FoodMenuDes;
    }

    public void setFoodMenuDes(Object FoodMenuDes) {
        this.FoodMenuDes = FoodMenuDes;
    }

    public double getFoodPrice() {
        return FoodPrice;
    }

    public void setFoodPrice(double FoodPrice) {
        this.FoodPrice = FoodPrice;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }
}
