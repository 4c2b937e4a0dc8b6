// Stand-in for the Baidu map SDK's InfoWindow: the view shown above a marker.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    private final View mView;

    public InfoWindow(View view, LatLng position, int yOffset) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public void setPosition(LatLng position) {
    }
}
