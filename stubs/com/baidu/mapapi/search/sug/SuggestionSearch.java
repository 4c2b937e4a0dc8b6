// Stand-in for the Baidu search SDK's sug.SuggestionSearch: answers (on the main thread, after the call returns) with
// one suggestion, the keyword itself in the city given, at a coordinate derived from city and keyword (the same
// request always gets the same point, somewhere in China).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.UUID;

public class SuggestionSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        if (option.mKeyword == null || option.mKeyword.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String city = option.mCity == null ? "" : option.mCity;
            result.mSuggestions = Collections.singletonList(new SuggestionResult.SuggestionInfo(
                    option.mKeyword, city, "", pointFor(city + "|" + option.mKeyword)));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    /** Latitude 18..53 and longitude 73..135 from the two halves of the text's name-based UUID. */
    private static LatLng pointFor(String text) {
        UUID uuid = UUID.nameUUIDFromBytes(text.getBytes(Charset.forName("UTF-8")));
        double a = (uuid.getMostSignificantBits() >>> 11) / (double) (1L << 53);
        double b = (uuid.getLeastSignificantBits() >>> 11) / (double) (1L << 53);
        return new LatLng(18 + 35 * a, 73 + 62 * b);
    }

    /** No answers are given after this. */
    public void destroy() {
        mListener = null;
    }
}
