/*
 * Runtime-retained Dagger scope; ActivityModule and FragmentModule mark their provided bindings
 * with it.
 */
package com.elvotec.androidcar.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
