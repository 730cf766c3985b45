/*
 * Scope annotation for bindings kept as one instance per SplashComponent; retained at runtime.
 */
package com.jaldavan.almedan.presentation.splash.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SplashScope {}
