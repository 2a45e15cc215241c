// Stand-in for the Baidu search SDK's SuggestionSearch, written from the app's call sites: suggestions answered
// from the shipped places table (up to 10 places of the option's city whose name or address holds the keyword,
// name matches first; RESULT_NOT_FOUND with an empty list when none). Results reach the listener on the main
// looper; none after destroy().
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** False (and no answer) without a keyword or after destroy(). */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.trim().isEmpty()) return false;
        final String city = option.city, keyword = option.keyword;
        main.post(() -> {
            List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
            for (PlaceTable.Place p : PlaceTable.matching(city, keyword, 10)) {
                SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                s.key = p.name;
                s.city = p.city;
                s.district = p.district;
                s.address = p.address;
                s.pt = new LatLng(p.lat, p.lng);
                found.add(s);
            }
            if (listener != null) listener.onGetSuggestionResult(new SuggestionResult(found));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
