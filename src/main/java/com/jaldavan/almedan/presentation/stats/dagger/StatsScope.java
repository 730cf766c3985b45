/*
 * Dagger scope annotation, retained at runtime so reflection can see it.
 */
package com.jaldavan.almedan.presentation.stats.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface StatsScope {}
