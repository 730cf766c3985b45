/*
 * Declares the Dagger component that injects SocketService, with AppComponent as its dependency
 * and its own scope annotation, which is kept at runtime.
 */
package com.jaldavan.almedan.service.dagger;

import com.jaldavan.almedan.dagger.component.AppComponent;
import com.jaldavan.almedan.service.SocketService;

import dagger.Component;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The service only needs the AlMedanModel, which comes from AppComponent.model().
 */
@SocketServiceComponent.SocketServiceScope
@Component(dependencies = AppComponent.class)
public interface SocketServiceComponent {

    void inject(SocketService socketService);

    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @interface SocketServiceScope {}
}
