package com.jaldavan.almedan.gameNetwork;

import com.jaldavan.almedan.dagger.module.NetworkModule;
import com.jaldavan.almedan.util.AppUtil;

import retrofit2.Retrofit;

/**
 * Retrofit on the game server, for the gameplay calls. Built on each call, so it follows the
 * current address.
 */
public class ApiClient {

    public static Retrofit getClient() {
        return getClient(AppUtil.Server.currentGameServer);
    }

    /**
     * Same client setup as the injected NetworkEndPoint, on another address.
     */
    static Retrofit getClient(String baseUrl) {
        NetworkModule module = new NetworkModule();
        return NetworkModule.retrofit(baseUrl, module.provideHttpClient(module.provideInterceptor()));
    }
}
