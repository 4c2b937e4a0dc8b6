// Stand-in for the Baidu search SDK's route.WalkingRouteResult: named by the route listener; no such search is made here.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
