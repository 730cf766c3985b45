/*
 * Scope annotation whose bindings live once per FollowingComponent instance; RUNTIME retention
 * keeps it readable by reflection.
 */
package com.jaldavan.almedan.presentation.following.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FollowingScope {
}
