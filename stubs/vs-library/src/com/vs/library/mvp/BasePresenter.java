/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of every presenter. The screen's base class (BaseMvpActivity / BaseMvpFragment) hands it
 * the view and the screen's lifecycle through {@link #attachView} once the presenter has been
 * injected, before the screen's initData runs.
 *
 * <p>Presenters end their request chains with {@code .compose(lifecycle.bindToLifecycle())}, so
 * a response that arrives after the screen has gone is dropped instead of reaching {@code mView}.
 *
 * @param <V> the screen's view interface
 */
public class BasePresenter<V extends BaseView> {

    /** The attached screen. Stays set after the screen is gone (chains are ended by lifecycle). */
    protected V mView;

    /** The attached screen's lifecycle; bindToLifecycle() ends a chain with the screen. */
    protected LifecycleProvider<?> lifecycle;

    public BasePresenter() {
    }

    /**
     * Called by the base screen classes only. A later call (a fragment building its view again)
     * replaces both values.
     */
    public void attachView(V view, LifecycleProvider<?> lifecycle) {
        this.mView = view;
        this.lifecycle = lifecycle;
    }
}
