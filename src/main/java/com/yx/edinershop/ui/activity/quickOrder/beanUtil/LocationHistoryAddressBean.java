package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

import org.litepal.crud.LitePalSupport;

/**
 * A delivery address picked before, kept in LitePal's table: area, street detail, coordinates and
 * whether it is the default one. id is the row id LitePal fills in.
 */
public class LocationHistoryAddressBean extends LitePalSupport {
    public long id;
    public String addressArea;
    public String detailAddress;
    public boolean isDefaultAddress;
    public double lat;
    public double lng;

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        isDefaultAddress = defaultAddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
