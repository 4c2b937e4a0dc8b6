// Stand-in for the Baidu map SDK's Marker: a point on the map with a title and an info window (no icon is drawn here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng mPosition;
    private String mTitle;
    private InfoWindow mInfoWindow;

    Marker() {
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
    }

    /** The info window shown, or null when none is. */
    public InfoWindow getInfoWindow() {
        return mInfoWindow;
    }

    public void hideInfoWindow() {
        mInfoWindow = null;
    }

    @Override
    public void remove() {
        mInfoWindow = null;
        super.remove();
    }
}
