// Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap (marker, line), with its extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap mMap;
    Bundle mExtraInfo;

    /** Takes the overlay off its map. */
    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
        }
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
