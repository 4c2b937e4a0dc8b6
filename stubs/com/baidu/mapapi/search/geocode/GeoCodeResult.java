// Stand-in for the Baidu search SDK's geocode.GeoCodeResult: named by the geocoder listener; no forward geocoding is asked.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
