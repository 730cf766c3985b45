/*
 * Scope annotation for bindings meant to live as long as one GoldComponent instance, kept at
 * runtime.
 */
package com.jaldavan.almedan.presentation.gold.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface GoldScope {
}
