package com.jaldavan.almedan.dagger.module;

import android.content.Context;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.data.model.Constant;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.WebSocketEcho;
import com.jaldavan.almedan.util.AppUtil;

import dagger.Module;
import dagger.Provides;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Nothing here is scoped: each injection of NetworkEndPoint builds a new client and Retrofit, so
 * the master server address is read at injection time.
 */
@Module
public class NetworkModule {

    /**
     * Sends the stored session token as the raw Authorization header, unless the call already set
     * one. Without a stored token the request goes out unchanged.
     */
    @Provides
    public Interceptor provideInterceptor() {
        return chain -> {
            Request request = chain.request();
            String token = AlMedanApplication.getInstance()
                    .getSharedPreferences(Constant.AL_MEDAN_PREF, Context.MODE_PRIVATE)
                    .getString(Constant.TOKEN, null);
            if (token != null && request.header(Constant.AUTHORIZATION) == null) {
                request = request.newBuilder().header(Constant.AUTHORIZATION, token).build();
            }
            return chain.proceed(request);
        };
    }

    @Provides
    public OkHttpClient provideHttpClient(Interceptor interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    @Provides
    Retrofit provideRetrofit(OkHttpClient client) {
        return retrofit(AppUtil.Server.currentMasterServer, client);
    }

    @Provides
    NetworkEndPoint provideNetworkService(Retrofit retrofit) {
        return retrofit.create(NetworkEndPoint.class);
    }

    @Provides
    NetworkStateService provideNetworkState() {
        return new NetworkStateService();
    }

    @Provides
    WebSocketEcho provideWebSocket(OkHttpClient client) {
        return new WebSocketEcho(client);
    }

    /**
     * Gson bodies and RxJava 1 Observables. The base address must end with a slash.
     */
    public static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
