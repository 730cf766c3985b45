/*
 * Scope marker for the home feature. Bindings carrying it are created once per component instance,
 * and the annotation is kept at runtime.
 */
package com.jaldavan.almedan.presentation.home.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HomeScope {
}
