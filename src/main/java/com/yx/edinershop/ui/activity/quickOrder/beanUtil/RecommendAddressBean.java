package com.yx.edinershop.ui.activity.quickOrder.beanUtil;

import java.io.Serializable;

/**
 * A place offered for the delivery address: its name (area), street address and its coordinates.
 * Serializable, as it is handed back in an Intent.
 */
public class RecommendAddressBean implements Serializable {
    private String addressArea;
    private String detailAddress;
    private double lat;
    private double lng;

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

    public void setDistance(int distance) {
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
