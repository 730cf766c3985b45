/*
 * Scope annotation: a binding marked with it is created once per ProfileComponent instance and
 * then reused.
 */
package com.jaldavan.almedan.presentation.profile.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ProfileScope {
}
