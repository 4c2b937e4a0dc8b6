/*
 * Turns a BikingRouteLine into Baidu map overlay options: transparent arrow markers at step
 * entrances and at the last step's exit, a start marker, a terminal marker, and one textured
 * dotted polyline per step. setData must supply the route before getOverlayOptions, which returns
 * null while the route is null. lineNum 1 draws blue-textured lines at z-index 0 with a visible
 * terminal marker. lineNum 2 draws red-textured lines at z-index 9 with a transparent terminal
 * marker, and any other value draws no lines. Subclasses change the start and end icons by
 * overriding getStartMarker and getTerminalMarker.
 */
package com.yx.edinershop.util.mapUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRouteLine.BikingStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示bike路径规划结果的Overlay，可以复写startMaker和terminalMarke的图标。
 */
public class BikingRouteOverlay extends OverlayManager {

    /**
     * These two colours are the fallbacks for lineNum 2 and lineNum 1 respectively; they are
     * always used, because getLineColor returns 0.
     */
    private static final int LINE_COLOR_ARGB_RED = Color.argb(255, 8, 118, 239);
    private static final int LINE_COLOR_ARGB_BLACK = Color.argb(255, 0, 190, 74);
    private static final int LINE_SIZE_WIDTH = 18;
    private BikingRouteLine mRouteLine = null;
    // 路线箭头纹理
    private BitmapDescriptor mRedTexture = BitmapDescriptorFactory
            .fromAsset("icon_road_red_arrow.png");
    private BitmapDescriptor mBlueTexture = BitmapDescriptorFactory
            .fromAsset("icon_road_blue_arrow.png");
    /**
     * ZOOM_INDEX is the z-index of the start and visible terminal markers; ZOOM_INDEX1 is used for
     * step arrows and lineNum 2 polylines.
     */
    public static final int ZOOM_INDEX = 16;
    public static final int ZOOM_INDEX1 = 9;

    /**
     * 构造函数
     *
     * @param baiduMap 该bikingRouteOvelray引用的 BaiduMap
     */
    BikingRouteOverlay(BaiduMap baiduMap, int lineNum) {
        super(baiduMap, lineNum);
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Not read in this class; MyBikingRouteOverlay puts it in the start marker label.
     */
    private String distance;//具体到米

    /**
     * Set only by setData; the constructor's lineNum goes to OverlayManager alone. Until setData
     * runs, this field is 0, so neither polyline branch draws.
     */
    private int lineNum;

    public void setData(int lineNum, BikingRouteLine routeLine) {
        this.mRouteLine = routeLine;
        this.lineNum = lineNum;
    }


    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        if (mRouteLine == null) {
            return null;
        }
        List<OverlayOptions> overlayList = new ArrayList<OverlayOptions>();
        if (mRouteLine.getAllStep() != null && mRouteLine.getAllStep().size() > 0) {
            for (BikingStep step : mRouteLine.getAllStep()) {
                Bundle b = new Bundle();
                // Stores the step's position so onMarkerClick can read it back from the marker's
                // extra info.
                b.putInt("index", mRouteLine.getAllStep().indexOf(step));// 将该点的位置保存到Bundle中
                if (step.getEntrance() != null) {
                    // Rotation is 360 minus the step direction; for example, direction 90 gives
                    // 270. Alpha 0 keeps the arrow invisible.
                    MarkerOptions markerOptions = new MarkerOptions().position(step.getEntrance().getLocation()).rotate((360 - step.getDirection())).zIndex(ZOOM_INDEX1).anchor(256.0f, 256.0f).extraInfo(b).alpha(0).icon(BitmapDescriptorFactory.fromAsset("arrow_start.png"));
                    overlayList.add(markerOptions);
                }
                // Only the last step's exit gets a marker. It carries no extra info, so
                // onMarkerClick skips it.
                if (mRouteLine.getAllStep().indexOf(step)==mRouteLine.getAllStep().size()-1&&step.getExit()!=null){
                    MarkerOptions markerOptions1 = new MarkerOptions().position(step.getExit().getLocation()).anchor(256.0f, 256.0f).alpha(0).zIndex(ZOOM_INDEX1).icon(BitmapDescriptorFactory.fromAsset("arrow_start.png"));
                    overlayList.add(markerOptions1);
                }

            }
        }

        if (mRouteLine.getStarting() != null) {
            // When the subclass returns no icon, the SDK's default start asset is used.
            OverlayOptions markerOptions = new MarkerOptions().position(mRouteLine.getStarting().getLocation()).icon(getStartMarker() != null ? getStartMarker() : BitmapDescriptorFactory.fromAssetWithDpi("SDK_Default_Icon_Start.png")).zIndex(ZOOM_INDEX);
            overlayList.add(markerOptions);
        }
        if (mRouteLine.getTerminal() != null) {
            if (lineNum == 1) {
                OverlayOptions markerOptions1 = new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).icon(getTerminalMarker() != null ? getTerminalMarker() : BitmapDescriptorFactory.fromAssetWithDpi("SDK_Default_Icon_End.png")).zIndex(ZOOM_INDEX);
                overlayList.add(markerOptions1);
            } else {
                // For lines other than 1, the terminal marker is transparent and sits at z-index
                // 18.
                OverlayOptions markerOptions1 = new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).alpha(0).icon(getTerminalMarker() != null ? getTerminalMarker() : BitmapDescriptorFactory.fromAssetWithDpi("SDK_Default_Icon_End.png")).zIndex(18);
                overlayList.add(markerOptions1);
            }
        }


        Log.e("", "getOverlayOptions: " + lineNum);
        if (lineNum == 1) {
            if (mRouteLine.getAllStep() != null && mRouteLine.getAllStep().size() > 0) {
                // Holds the previous step's last point, which is prepended to the next polyline so
                // the pieces join. For example, if step A ends at P, step B's line starts at P.
                LatLng latLng = null;
                for (BikingStep step : mRouteLine.getAllStep()) {
                    List<LatLng> wayPoints = step.getWayPoints();
                    if (wayPoints != null) {
                        List<LatLng> points = new ArrayList<LatLng>();
                        if (latLng != null) {
                            points.add(latLng);
                        }
                        points.addAll(wayPoints);
                        List<BitmapDescriptor> textures = new ArrayList<>();
                        textures.add(mBlueTexture);
                        List<Integer> textureIndexes = new ArrayList<>();
                        textureIndexes.add(0);
                        OverlayOptions options = new PolylineOptions().points(points).width(LINE_SIZE_WIDTH).customTextureList(textures).textureIndex(textureIndexes).dottedLine(true).color(getLineColor() != 0 ? getLineColor() : LINE_COLOR_ARGB_BLACK).zIndex(0);
                        overlayList.add(options);
                        latLng = wayPoints.get(wayPoints.size() - 1);
                    }
                }

            }
        } else if (lineNum == 2) {
            // 添加路线（用于显示路线）
            if (mRouteLine.getAllStep() != null && mRouteLine.getAllStep().size() > 0) {
                LatLng latLng = null;
                for (BikingStep step : mRouteLine.getAllStep()) {
                    List<LatLng> wayPoints = step.getWayPoints();
                    if (wayPoints != null) {
                        List<LatLng> points = new ArrayList<LatLng>();
                        if (latLng != null) {
                            points.add(latLng);
                        }
                        points.addAll(wayPoints);
                        List<BitmapDescriptor> textures = new ArrayList<>();
                        textures.add(mRedTexture);
                        List<Integer> textureIndexes = new ArrayList<>();
                        textureIndexes.add(0);
                        OverlayOptions options = new PolylineOptions().points(points).width(LINE_SIZE_WIDTH).customTextureList(textures).textureIndex(textureIndexes).dottedLine(true).color(getLineColor() != 0 ? getLineColor() : LINE_COLOR_ARGB_RED).zIndex(ZOOM_INDEX1);
                        overlayList.add(options);
                        latLng = wayPoints.get(wayPoints.size() - 1);
                    }
                }
            }


        }

        return overlayList;
    }

    /**
     * Only logs; returning false adds no behaviour for the clicked step index.
     */
    private boolean onRouteNodeClick(int i) {
        if (mRouteLine.getAllStep() != null
                && mRouteLine.getAllStep().get(i) != null) {
            Log.i("baidumapsdk", "BikingRouteOverlay onRouteNodeClick");
        }
        return false;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Compares the clicked marker with each marker this overlay added, and handles only those
        // that carry an index bundle.
        for (Overlay mMarker : mOverlayList) {
            if (mMarker instanceof Marker && mMarker.equals(marker)) {
                if (marker.getExtraInfo() != null) {
                    onRouteNodeClick(marker.getExtraInfo().getInt("index"));
                }
            }

        }
        // Returns true for every marker, including ones not found in the list.
        return true;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    /**
     * Always 0, so the LINE_COLOR constants decide the polyline colour.
     */
    private int getLineColor() {
        return 0;
    }

    /**
     * 覆写此方法以改变默认起点图标
     *
     * @return 起点图标
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 覆写此方法以改变默认终点图标
     *
     * @return 终点图标
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }


}
