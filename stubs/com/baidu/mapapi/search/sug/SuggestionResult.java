// Stand-in for the Baidu search SDK's sug.SuggestionResult: the places suggested for a keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    List<SuggestionInfo> mSuggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return mSuggestions;
    }

    public static class SuggestionInfo {

        private final String mKey;
        private final String mCity;
        private final String mDistrict;
        private final LatLng mPt;

        SuggestionInfo(String key, String city, String district, LatLng pt) {
            mKey = key;
            mCity = city;
            mDistrict = district;
            mPt = pt;
        }

        public String getKey() {
            return mKey;
        }

        public String getCity() {
            return mCity;
        }

        public String getDistrict() {
            return mDistrict;
        }

        public LatLng getPt() {
            return mPt;
        }
    }
}
