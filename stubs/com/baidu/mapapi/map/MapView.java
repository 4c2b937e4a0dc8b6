// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout (no map tiles are drawn) giving the BaiduMap
// that keeps the overlays and the map status set on it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(232, 240, 226));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
    }

    /** Nothing renders here, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops what the map keeps. */
    public void onDestroy() {
        mMap.clear();
    }
}
