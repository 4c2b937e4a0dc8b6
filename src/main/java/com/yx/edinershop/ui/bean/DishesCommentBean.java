/*
 * Holds one comment on a dish as plain data: each getter returns its field unchanged and each
 * setter overwrites it, with no checks or conversion. Unset int fields read as 0 and unset String
 * fields as null, so a caller cannot tell a missing numeric value from a real 0.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:菜品评论结果
 */

public class DishesCommentBean {
    /**
     * CommentId : 评论ID
     * ShopId : 店铺ID
     * ShopName : 店铺名称
     * UserId : 评论会员ID
     * UserImage : 评论会员头像
     * UserNick : 评论会员昵称
     * CommentContent : 评论内容
     * CommentTime : 评论时间
     * ReContent : 回复内容
     * ReAt : 回复时间
     * Star : 评论星级
     */

    private int CommentId;
    private int ShopId;
    private String ShopName;
    private int UserId;
    private String UserImage;
    private String UserNick;
    private String CommentContent;
    /**
     * The time is kept as text exactly as received; no parsing or format check happens here, so
     * any sorting by time must parse it first.
     */
    private String CommentTime;
    private String ReContent;
    private String ReAt;
    /**
     * Star is a bare int with no range check; any value on any scale passes through unchanged.
     */
    private int Star;
    /**
     * FoodId and FoodName tie the comment to one dish; they are not among the keys in the listing
     * above but are stored the same way as the others.
     */
    private int FoodId;
    private String FoodName;

    public int getCommentId() {
        return CommentId;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
    }

    public String getReContent() {
        return ReContent;
    }

    public void setReContent(String reContent) {
        ReContent = reContent;
    }

    public String getReAt() {
        return ReAt;
    }

    public void setReAt(String reAt) {
        ReAt = reAt;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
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
}
