/*
 * Runtime-retained Dagger scope; bindings marked with it are cached per matching component.
 */
package com.elvotec.androidcar.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalApis {
}
