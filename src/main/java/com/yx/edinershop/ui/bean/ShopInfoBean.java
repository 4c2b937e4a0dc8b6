/*
 * Holds one shop's profile as plain mutable fields: ids and names, several contact phones, address
 * text, opening-time text, an int state and an image list. Getters return stored values and
 * setters overwrite them with no checks. Unset strings are null and unset ints 0.
 */
package com.yx.edinershop.ui.bean;

import java.util.List;

/**
 * 店铺信息
 */
public class ShopInfoBean {

    private int ShopId;
    private String ShopName;
    private String ShopLinkMan;
    /**
     * ShopLinkPhone, ShopPhone, DCPhone and LinkPhone are four separate strings; setting one
     * leaves the others as they were.
     */
    private String ShopLinkPhone;
    private String AreaDes;
    private String Address;
    private String ShopDes;
    /**
     * Opening times are a single free-text string; nothing here splits it into hours.
     */
    private String OpenTimeAll;
    /**
     * ShopState is a bare int with no named values or range check in this class.
     */
    private int ShopState;
    private String ShopPhone;
    private String DCPhone;
    /**
     * UserName and TrueName are separate strings with no link between them.
     */
    private String UserName;
    private String TrueName;
    private String LinkPhone;
    /**
     * List<?> hides the element type, so readers receive Object values and must cast; the getter
     * returns the same list object that was set.
     */
    private List<?> ImgList;

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopLinkMan() {
        return ShopLinkMan;
    }

    public void setShopLinkMan(String ShopLinkMan) {
        this.ShopLinkMan = ShopLinkMan;
    }

    public String getShopLinkPhone() {
        return ShopLinkPhone;
    }

    public void setShopLinkPhone(String ShopLinkPhone) {
        this.ShopLinkPhone = ShopLinkPhone;
    }

    public String getAreaDes() {
        return AreaDes;
    }

    public void setAreaDes(String AreaDes) {
        this.AreaDes = AreaDes;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getShopDes() {
        return ShopDes;
    }

    public void setShopDes(String ShopDes) {
        this.ShopDes = ShopDes;
    }

    public String getOpenTimeAll() {
        return OpenTimeAll;
    }

    public void setOpenTimeAll(String OpenTimeAll) {
        this.OpenTimeAll = OpenTimeAll;
    }

    public int getShopState() {
        return ShopState;
    }

    public void setShopState(int ShopState) {
        this.ShopState = ShopState;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String ShopPhone) {
        this.ShopPhone = ShopPhone;
    }

    public String getDCPhone() {
        return DCPhone;
    }

    public void setDCPhone(String DCPhone) {
        this.DCPhone = DCPhone;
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

    public List<?> getImgList() {
        return ImgList;
    }

    public void setImgList(List<?> ImgList) {
        this.ImgList = ImgList;
    }
}
