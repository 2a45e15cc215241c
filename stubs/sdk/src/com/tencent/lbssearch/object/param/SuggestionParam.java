// Stand-in for the Tencent search SDK's SuggestionParam, written from the app's call sites: a keyword and the
// region (city) to search in.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    private String keyword;
    private String region;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        this.region = region;
        return this;
    }

    /** Read by TencentSearch. */
    public String keyword() {
        return keyword;
    }

    /** Read by TencentSearch. */
    public String region() {
        return region;
    }
}
