/*
 * Runtime-retained scope annotation marking ChatComponent and the bindings whose instances it
 * holds once.
 */
package com.jaldavan.almedan.presentation.chat.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ChatScope {
}
