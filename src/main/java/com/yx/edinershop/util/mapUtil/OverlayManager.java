/*
 * Keeps every overlay it adds in mOverlayList, so that a later addToMap or removeFromMap removes
 * exactly those and leaves other map overlays alone; subclasses only supply the options.
 * zoomToSpan reads the markers and polylines in that list, and getLatLngDistance is a standalone
 * helper that needs no instance.
 */
package com.yx.edinershop.util.mapUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理地图上的一组覆盖物：子类在 getOverlayOptions 中给出要画的覆盖物，addToMap 把它们加到地图上，
 * removeFromMap 移除，zoomToSpan 缩放地图使它们全部可见。也是覆盖物的点击监听。
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    protected BaiduMap mBaiduMap;
    /**
     * 1 商家到客人的路线，2 骑手轨迹
     */
    protected int mLineNum;
    /**
     * 本管理器加到地图上的覆盖物
     */
    protected List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap, int lineNum) {
        this.mBaiduMap = baiduMap;
        this.mLineNum = lineNum;
    }

    /**
     * 要加到地图上的覆盖物，返回 null 时不加
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * 先移除本管理器之前加的覆盖物，再把 getOverlayOptions 的覆盖物加到地图上
     */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Removing first keeps repeated calls from stacking duplicate overlays.
        removeFromMap();
        List<OverlayOptions> overlayOptions = getOverlayOptions();
        if (overlayOptions != null) {
            for (OverlayOptions options : overlayOptions) {
                // The Overlay that addOverlay returns is kept so it can be removed later.
                mOverlayList.add(mBaiduMap.addOverlay(options));
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        // Cleared after removal so zoomToSpan and the next removal see no stale overlays.
        mOverlayList.clear();
    }

    /**
     * 缩放地图，使本管理器的标记和线全部可见
     */
    public void zoomToSpan() {
        if (mBaiduMap == null || mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            // Markers without a position are skipped; overlays other than markers and polylines
            // add no points.
            if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
                builder.include(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    builder.include(point);
                }
            }
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    /**
     * 两点间的球面距离，四舍五入到米，如 "1250"
     */
    public static String getLatLngDistance(LatLng start, LatLng end) {
        // Haversine formula on a sphere of the equatorial radius, 6378137 m. Two points 0.01° of
        // latitude apart give 6378137 × 0.0001745 ≈ 1113.2 m, returned as "1113".
        double earthRadius = 6378137;
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double distance = 2 * earthRadius * Math.asin(Math.sqrt(a));
        // Math.round returns a long, so the string has no decimal part.
        return String.valueOf(Math.round(distance));
    }
}
