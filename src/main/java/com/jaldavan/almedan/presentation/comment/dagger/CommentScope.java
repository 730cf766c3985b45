/*
 * Marks bindings cached once per CommentComponent instance; runtime retention keeps it visible to
 * reflection.
 */
package com.jaldavan.almedan.presentation.comment.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface CommentScope {
}
