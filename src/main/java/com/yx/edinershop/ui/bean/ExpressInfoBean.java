/*
 * Holds one delivery-tracking record for an order as plain data, with getters and setters that
 * pass values straight through. No listing documents the keys, so the field names and types are
 * the only guide to what each holds.
 */
package com.yx.edinershop.ui.bean;

/**
 * FUNCTION:物流信息展示结果
 */

public class ExpressInfoBean {
    private int OrderId;
    private String WLState;
    private String StateAt;
    /**
     * IsUser and UserWorkState are ints with no range check; unset, they read as 0.
     */
    private int IsUser;
    private String UserName;
    private String UserPhone;
    private String UserHeadPic;
    private int  UserWorkState;
    /**
     * Latitude and longitude are doubles that default to 0.0 when unset, which is itself a valid
     * coordinate, so a missing position cannot be told from that point by these fields alone.
     */
    private double UserLat;
    private double UserLng;
    private String StationAt;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getWLState() {
        return WLState;
    }

    public void setWLState(String wlState) {
        WLState = wlState;
    }

    public String getStateAt() {
        return StateAt;
    }

    public void setStateAt(String stateAt) {
        StateAt = stateAt;
    }

    public int getIsUser() {
        return IsUser;
    }

    public void setIsUser(int isUser) {
        IsUser = isUser;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getUserHeadPic() {
        return UserHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        UserHeadPic = userHeadPic;
    }

    public int getUserWorkState() {
        return UserWorkState;
    }

    public void setUserWorkState(int userWorkState) {
        UserWorkState = userWorkState;
    }

    public double getUserLat() {
        return UserLat;
    }

    public void setUserLat(double userLat) {
        UserLat = userLat;
    }

    public double getUserLng() {
        return UserLng;
    }

    public void setUserLng(double userLng) {
        UserLng = userLng;
    }

    public String getStationAt() {
        return StationAt;
    }

    public void setStationAt(String stationAt) {
        StationAt = stationAt;
    }
}
