/*
 * Scope annotation: a binding marked with it is kept for the life of one CategoryComponent
 * instance.
 */
package com.jaldavan.almedan.presentation.category.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME) @Documented public @interface CategoryScope {}
