/*
 * Holds one dish row for ordering, with its cart count, price and box fee, each stored and
 * returned unchanged by plain getters and setters.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:菜品选择列表结果
 */

public class FoodOrderListBean{
    /**
     * FoodId : 菜品ID
     * FoodName : 菜品名称
     * ShopId:店铺ID
     * CCount : 购物车商品数量
     * ImgName : 菜品图片
     * FoodPrice : 菜品价格
     * BoxFee : 菜品餐盒费
     * IsRecommend : 菜品是否推荐（1是，0否）
     * FoodMenuDes : 配料文字
     */

    private int FoodId;
    private String FoodName;
    private int ShopId;
    private String ImgName;
    /**
     * CCount is the cart quantity per the listing above; it has no lower bound here, and an unset
     * count reads as 0.
     */
    private int CCount;
    /**
     * FoodPrice is an int while BoxFee is a double, so any sum of the two that a caller computes
     * is widened to double.
     */
    private int FoodPrice;
    private double BoxFee;
    /**
     * IsRecommend is a 1/0 flag per the listing, with nothing here enforcing those two values.
     */
    private int IsRecommend;
    private String FoodMenuDes;

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public int getFoodId() {
        return FoodId;
    }

    public void setFoodId(int foodId) {
        FoodId = foodId;
    }

    public String getFoodName() {
        return FoodName;
    }

    public void setFoodName(String foodName) {
        FoodName = foodName;
    }

    public double getBoxFee() {
        return BoxFee;
    }

    public void setBoxFee(double boxFee) {
        BoxFee = boxFee;
    }

    public String getImgName() {
        return ImgName;
    }

    public void setImgName(String imgName) {
        ImgName = imgName;
    }

    public int getCCount() {
        return CCount;
    }

    public void setCCount(int CCount) {
        this.CCount = CCount;
    }

    public String getFoodMenuDes() {
        return FoodMenuDes;
    }

    public void setFoodMenuDes(String foodMenuDes) {
        FoodMenuDes = foodMenuDes;
    }

    public int getFoodPrice() {
        return FoodPrice;
    }

    public void setFoodPrice(int foodPrice) {
        FoodPrice = foodPrice;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }
}
