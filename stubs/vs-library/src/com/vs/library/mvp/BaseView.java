/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.mvp;

/**
 * What every screen offers its presenter: a toast and a loading view that blocks the screen while
 * a request runs. The screens' own view interfaces extend it.
 */
public interface BaseView {

    void showToast(String msg);

    /** Shows the loading view; a second call while it is showing does nothing. */
    void showTransLoadingView();

    /** Hides the loading view if it is showing. */
    void hideTransLoadingView();
}
