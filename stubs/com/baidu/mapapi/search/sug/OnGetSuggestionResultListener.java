// Stand-in for the Baidu search SDK's sug.OnGetSuggestionResultListener: told suggestion results.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
