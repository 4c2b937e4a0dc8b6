// Stand-in for the Baidu map SDK's UiSettings: keeps the gesture and compass settings.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean mZoomGesturesEnabled = true;
    private boolean mCompassEnabled = false;

    public boolean isZoomGesturesEnabled() {
        return mZoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGesturesEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return mCompassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }
}
