// Stand-in for the Tencent SDKs' HttpResponseListener, written from the app's call sites: how TencentSearch answers.
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable throwable);
}
