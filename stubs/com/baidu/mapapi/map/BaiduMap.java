// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays and the map status, and
// tells its listeners (on the main thread, after the call returns) that the map loaded or its status changed.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MapStatus mMapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener mStatusChangeListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        overlay.mMap = null;
    }

    /** Removes every overlay (markers with their info windows, lines). */
    public void clear() {
        for (Overlay overlay : new ArrayList<>(mOverlays)) {
            overlay.remove();
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus status = resolve(update);
        mMapStatus = status;
        final OnMapStatusChangeListener listener = mStatusChangeListener;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapStatusChangeStart(status);
                    listener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                    listener.onMapStatusChange(status);
                    listener.onMapStatusChangeFinish(status);
                }
            });
        }
    }

    /** Nothing is animated here: the status is set at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * A status update keeps the current target or zoom where it leaves one out; a bounds update
     * centres on the bounds at the closest zoom (about 2^(18 - zoom) metres a pixel) that shows
     * them all in the map view.
     */
    private MapStatus resolve(MapStatusUpdate update) {
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            LatLng center = bounds.getCenter();
            double metresPerDegree = 111320;
            double height = (bounds.northeast.latitude - bounds.southwest.latitude) * metresPerDegree;
            double width = (bounds.northeast.longitude - bounds.southwest.longitude) * metresPerDegree
                    * Math.cos(Math.toRadians(center.latitude));
            int pixelsWide = mMapView.getWidth() > 0 ? mMapView.getWidth() : 512;
            int pixelsHigh = mMapView.getHeight() > 0 ? mMapView.getHeight() : 512;
            double zoom = Math.min(18 - log2(width / pixelsWide), 18 - log2(height / pixelsHigh));
            return new MapStatus(center, (float) Math.max(4, Math.min(21, zoom)));
        }
        MapStatus status = update.status;
        LatLng target = status.target != null ? status.target : mMapStatus.target;
        float zoom = Float.isNaN(status.zoom) ? mMapStatus.zoom : status.zoom;
        return new MapStatus(target, zoom);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    public void setMapType(int type) {
    }

    public void showMapPoi(boolean show) {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** There are no tiles to wait for: the callback runs as soon as the main thread is free. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {

        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }
}
