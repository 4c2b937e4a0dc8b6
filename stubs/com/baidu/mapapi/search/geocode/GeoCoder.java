// Stand-in for the Baidu search SDK's geocode.GeoCoder: answers a reverse lookup (on the main thread, after the call
// returns) from the request's own point: its coordinates as the address, and that point as the one place on page 0.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Locale;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.mLocation == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String address = String.format(Locale.US, "%.6f,%.6f",
                    option.mLocation.latitude, option.mLocation.longitude);
            result.mPoiList = new ArrayList<>();
            if (option.mPageNum == 0 && option.mPageSize > 0) {
                PoiInfo poi = new PoiInfo();
                poi.name = address;
                poi.address = address;
                poi.location = option.mLocation;
                poi.distance = 0;
                result.mPoiList.add(poi);
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** No answers are given after this. */
    public void destroy() {
        mListener = null;
    }
}
