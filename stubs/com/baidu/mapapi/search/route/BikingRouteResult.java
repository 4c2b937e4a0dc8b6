// Stand-in for the Baidu search SDK's route.BikingRouteResult: the routes a biking search found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {

    private final List<BikingRouteLine> mRouteLines = new ArrayList<>();

    public List<BikingRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
