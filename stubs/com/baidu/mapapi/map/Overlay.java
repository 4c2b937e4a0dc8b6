// Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap (marker, line), with its z-index and extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap mMap;
    int mZIndex;
    Bundle mExtraInfo;
    boolean mVisible = true;

    /** Takes the overlay off its map. */
    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
        }
    }

    public boolean isRemoved() {
        return mMap == null;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public void setZIndex(int zIndex) {
        mZIndex = zIndex;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }
}
