/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.base;

import com.vs.library.mvp.BasePresenter;

/**
 * The field setter Dagger generates for BaseMvpFragment's {@code @Inject mPresenter}; the app's
 * generated component calls it.
 */
public final class BaseMvpFragment_MembersInjector {

    private BaseMvpFragment_MembersInjector() {
    }

    @SuppressWarnings("rawtypes")
    public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragment<T> instance,
            T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
