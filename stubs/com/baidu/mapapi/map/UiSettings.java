// Stand-in for the Baidu map SDK's UiSettings: takes the gesture and compass settings (nothing here reads them).
package com.baidu.mapapi.map;

public class UiSettings {

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
