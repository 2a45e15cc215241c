/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.interfaces;

/** Callback of an asynchronous lookup (the app's location helpers): a result or a failure. */
public interface OnDataResponseListener {

    void onDataSuccess(Object data);

    void onDataFailed(Object data);
}
