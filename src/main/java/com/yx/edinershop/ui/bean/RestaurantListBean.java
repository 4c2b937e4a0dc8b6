/*
 * Holds a single comment record, not a list. It records who wrote the comment, on which shop and
 * target, its star rating and text, and an optional answer with its author and time. Each field is
 * a plain value whose getter and setter pass it through unchanged.
 */
package com.yx.edinershop.ui.bean;

public class RestaurantListBean {

    private int CommentID;
    /**
     * DestClass and DestID are two ints kept side by side; the bean does not check that they
     * agree, and both default to 0.
     */
    private int DestClass;
    private int DestID;
    private int ShopID;
    private String ShopName;
    private int UserID;
    private String UserName;
    private String UserImage;
    /**
     * Star accepts any int; no range such as 1 to 5 is enforced, so 0 is both the unset value and
     * a storable rating.
     */
    private int Star;
    private String Content;
    /**
     * CommentTime and AnswerTime are strings stored verbatim; nothing here parses or orders them.
     */
    private String CommentTime;
    /**
     * The three answer fields are independent: setting AnswerContent does not set AnswerMan or
     * AnswerTime, and all three stay null until set.
     */
    private String AnswerMan;
    private String AnswerContent;
    private String AnswerTime;

    public int getCommentID() {
        return CommentID;
    }

    public void setCommentID(int commentID) {
        CommentID = commentID;
    }

    public int getDestClass() {
        return DestClass;
    }

    public void setDestClass(int destClass) {
        DestClass = destClass;
    }

    public int getDestID() {
        return DestID;
    }

    public void setDestID(int destID) {
        DestID = destID;
    }

    public int getShopID() {
        return ShopID;
    }

    public void setShopID(int shopID) {
        ShopID = shopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
    }

    public String getAnswerMan() {
        return AnswerMan;
    }

    public void setAnswerMan(String answerMan) {
        AnswerMan = answerMan;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public String getAnswerTime() {
        return AnswerTime;
    }

    public void setAnswerTime(String answerTime) {
        AnswerTime = answerTime;
    }
}
