// Stand-in for the Baidu search SDK's route.RoutePlanSearch: answers a biking search (on the main thread, after the
// call returns) with a route made of the request's own start and end points.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /**
     * A missing start or end finds nothing; the same point as start and end is an ambiguous
     * route; otherwise the route is one straight step from start to end.
     */
    public boolean bikingSearch(BikingRoutePlanOption option) {
        final BikingRouteResult result = new BikingRouteResult();
        LatLng from = option.mFrom == null ? null : option.mFrom.getLocation();
        LatLng to = option.mTo == null ? null : option.mTo.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (from.equals(to)) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR;
        } else {
            RouteNode start = new RouteNode(from);
            RouteNode end = new RouteNode(to);
            BikingRouteLine.BikingStep step = new BikingRouteLine.BikingStep(start, end,
                    heading(from, to), Arrays.asList(from, to));
            result.getRouteLines().add(new BikingRouteLine(start, end, Collections.singletonList(step)));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetBikingRouteResult(result);
                }
            }
        });
        return true;
    }

    private static int heading(LatLng from, LatLng to) {
        double north = to.latitude - from.latitude;
        double east = (to.longitude - from.longitude) * Math.cos(Math.toRadians(from.latitude));
        double degrees = Math.toDegrees(Math.atan2(east, north));
        return (int) Math.round((degrees + 360) % 360);
    }

    /** No answers are given after this. */
    public void destroy() {
        mListener = null;
    }
}
