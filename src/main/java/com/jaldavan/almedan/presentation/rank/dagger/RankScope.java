/*
 * Scope for the rank graph; each scoped binding lives as long as one component instance.
 */
package com.jaldavan.almedan.presentation.rank.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RankScope {
}
