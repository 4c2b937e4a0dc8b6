/*
 * Carries a version-check result as plain properties: two version numbers, a class code, a shop
 * id, a description, a force flag, download and image paths, a key, an extra object, and a status
 * code with its message. Each setter stores its argument unchanged and each getter returns it;
 * nothing is validated, and no method compares versions.
 */
package com.yx.edinershop.ui.bean;

public class UpdateVersionBean {

    /**
     * VerNo1 and VerNo2 are separate ints, and no method in this class orders or compares them.
     */
    private int VerNo1;
    private int VerNo2;
    private int VerClass;
    private int ShopId;
    private String VerDes;
    /**
     * This is an int rather than a boolean, so any value can be stored; nothing here maps it to
     * true or false.
     */
    private int IsForce;
    private String ClientDownPath;
    private String LoginKey;
    private String ImageCatchPath;
    private ExtObjBean ExtObj;
    private int StateCode;
    private String StateMsg;

    public int getVerNo1() {
        return VerNo1;
    }

    public void setVerNo1(int VerNo1) {
        this.VerNo1 = VerNo1;
    }

    public int getVerNo2() {
        return VerNo2;
    }

    public void setVerNo2(int VerNo2) {
        this.VerNo2 = VerNo2;
    }

    public int getVerClass() {
        return VerClass;
    }

    public void setVerClass(int VerClass) {
        this.VerClass = VerClass;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public String getVerDes() {
        return VerDes;
    }

    public void setVerDes(String VerDes) {
        this.VerDes = VerDes;
    }

    public int getIsForce() {
        return IsForce;
    }

    public void setIsForce(int IsForce) {
        this.IsForce = IsForce;
    }

    public String getClientDownPath() {
        return ClientDownPath;
    }

    public void setClientDownPath(String ClientDownPath) {
        this.ClientDownPath = ClientDownPath;
    }

    public String getLoginKey() {
        return LoginKey;
    }

    public void setLoginKey(String LoginKey) {
        this.LoginKey = LoginKey;
    }

    public String getImageCatchPath() {
        return ImageCatchPath;
    }

    public void setImageCatchPath(String ImageCatchPath) {
        this.ImageCatchPath = ImageCatchPath;
    }

    public ExtObjBean getExtObj() {
        return ExtObj;
    }

    public void setExtObj(ExtObjBean ExtObj) {
        this.ExtObj = ExtObj;
    }

    public int getStateCode() {
        return StateCode;
    }

    public void setStateCode(int StateCode) {
        this.StateCode = StateCode;
    }

    public String getStateMsg() {
        return StateMsg;
    }

    public void setStateMsg(String StateMsg) {
        this.StateMsg = StateMsg;
    }

    /**
     * The class declares no fields or methods, so an instance holds no data of its own.
     */
    public static class ExtObjBean {
    }
}
