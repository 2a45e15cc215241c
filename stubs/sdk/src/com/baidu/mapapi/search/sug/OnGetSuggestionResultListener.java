// Stand-in for the Baidu search SDK's OnGetSuggestionResultListener, written from the app's call sites.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
