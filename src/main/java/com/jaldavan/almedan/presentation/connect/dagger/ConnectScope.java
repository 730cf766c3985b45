/*
 * Scope annotation tying shared objects to one ConnectComponent's lifetime; runtime retention
 * keeps it readable by reflection.
 */
package com.jaldavan.almedan.presentation.connect.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ConnectScope {}
