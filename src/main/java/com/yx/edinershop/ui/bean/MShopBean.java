/*
 * Holds a shop's detail record with plain getters and setters; every field except the int ID is a
 * String that is null until set.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:店家详情
 */

public class MShopBean {
    /**
     * MShopId : 店家ID
     * MShopName : 店家名称
     * MShopPhone : 店家电话
     * DCPhone : 订餐电话
     * MShopDes :店家简介
     * ImgList : 店家相册
     * UserName : 店家账号
     * TrueName : 店家所属人
     * LinkPhone : 店家联系人电话
     */

    private int MShopId;
    private String MShopName;
    /**
     * MShopPhone, DCPhone and LinkPhone are stored as text with no format check, so leading zeros
     * and symbols are kept exactly as given.
     */
    private String MShopPhone;
    private String DCPhone;
    private String MShopDes;
    /**
     * ImgList is a single String here, not a list, so if it carries several images the caller must
     * split it; nothing here does.
     */
    private String ImgList;
    /**
     * UserName and TrueName are stored as received, with no checks.
     */
    private String UserName;
    private String TrueName;
    private String LinkPhone;

    public int getMShopId() {
        return MShopId;
    }

    public void setMShopId(int MShopId) {
        this.MShopId = MShopId;
    }

    public String getMShopName() {
        return MShopName;
    }

    public void setMShopName(String MShopName) {
        this.MShopName = MShopName;
    }

    public String getMShopPhone() {
        return MShopPhone;
    }

    public void setMShopPhone(String MShopPhone) {
        this.MShopPhone = MShopPhone;
    }

    public String getDCPhone() {
        return DCPhone;
    }

    public void setDCPhone(String DCPhone) {
        this.DCPhone = DCPhone;
    }

    public String getMShopDes() {
        return MShopDes;
    }

    public void setMShopDes(String MShopDes) {
        this.MShopDes = MShopDes;
    }

    public String getImgList() {
        return ImgList;
    }

    public void setImgList(String ImgList) {
        this.ImgList = ImgList;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String LinkPhone) {
        this.LinkPhone = LinkPhone;
    }
}
