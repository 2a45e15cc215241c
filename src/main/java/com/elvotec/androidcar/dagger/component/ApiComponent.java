package com.elvotec.androidcar.dagger.component;

import com.elvotec.androidcar.dagger.module.ApiModule;
import com.elvotec.androidcar.dagger.scope.GlobalApis;
import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.Component;

/**
 * Application-wide graph of the HTTP stack. App builds exactly one; the activity and fragment
 * components depend on it and see only what it exposes here.
 */
@GlobalApis
@Component(modules = ApiModule.class)
public interface ApiComponent {
    /**
     * The one MyHttpApis of this component; every call returns the same instance.
     */
    MyHttpApis myHttpApis();
}
