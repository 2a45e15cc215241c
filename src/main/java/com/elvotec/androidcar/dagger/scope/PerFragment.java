/*
 * Runtime-retained Dagger scope; FragmentComponent carries it, tying its scoped bindings to that
 * component.
 */
package com.elvotec.androidcar.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
