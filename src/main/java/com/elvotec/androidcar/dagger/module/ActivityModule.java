/*
 * Supplies the Context given at construction to anything in a PerActivity-scoped graph that asks
 * for Context.
 */
package com.elvotec.androidcar.dagger.module;

import android.content.Context;

import com.elvotec.androidcar.dagger.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private Context context;

    /**
     * 构造方法，将context传入module，在容器中提供注入
     *
     * @param context
     */
    public ActivityModule(Context context) {
        // The module keeps this reference for its whole life, so every Context request resolves to
        // this same object.
        this.context = context;
    }

    /**
     * 提供Context注入
     *
     * @return 返回Context
     */
    @PerActivity
    @Provides
    Context provideContext() {
        return context;
    }

}
