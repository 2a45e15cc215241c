/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.base;

import com.vs.library.mvp.BasePresenter;

/**
 * The field setter Dagger generates for BaseMvpActivity's {@code @Inject mPresenter}; the app's
 * generated components and MainActivity_MembersInjector call it.
 */
public final class BaseMvpActivity_MembersInjector {

    private BaseMvpActivity_MembersInjector() {
    }

    @SuppressWarnings("rawtypes")
    public static <T extends BasePresenter> void injectMPresenter(BaseMvpActivity<T> instance,
            T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
