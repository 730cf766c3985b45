/*
 * Declares the app-wide dependency graph built from the app, model and network modules. It exposes
 * the context, the data model and three network services to code that holds the component.
 */
package com.jaldavan.almedan.dagger.component;

import android.content.Context;

import com.jaldavan.almedan.dagger.module.AppModule;
import com.jaldavan.almedan.dagger.module.ModelModule;
import com.jaldavan.almedan.dagger.module.NetworkModule;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.WebSocketEcho;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ModelModule.class, NetworkModule.class})
public interface AppComponent {

    Context context();

    AlMedanModel model();

    NetworkEndPoint networkService();

    WebSocketEcho webSocketEcho();

    NetworkStateService networkStateService();

}
