/*
 * Implements the component: the builder collects the three modules, and each accessor asks a
 * module for its object. Only the context and model are cached, through DoubleCheck providers set
 * up in initialize, so each is created once per component. The network accessors call the module's
 * provide methods on every call. networkService and webSocketEcho also request a fresh interceptor
 * and client chain each time, with no caching here.
 */
package com.jaldavan.almedan.dagger.component;

import android.content.Context;

import com.jaldavan.almedan.dagger.module.AppModule;
import com.jaldavan.almedan.dagger.module.AppModule_ProvideContextFactory;
import com.jaldavan.almedan.dagger.module.ModelModule;
import com.jaldavan.almedan.dagger.module.ModelModule_ProvideAlMedanModelFactory;
import com.jaldavan.almedan.dagger.module.NetworkModule;
import com.jaldavan.almedan.dagger.module.NetworkModule_ProvideHttpClientFactory;
import com.jaldavan.almedan.dagger.module.NetworkModule_ProvideInterceptorFactory;
import com.jaldavan.almedan.dagger.module.NetworkModule_ProvideNetworkServiceFactory;
import com.jaldavan.almedan.dagger.module.NetworkModule_ProvideNetworkStateFactory;
import com.jaldavan.almedan.dagger.module.NetworkModule_ProvideRetrofitFactory;
import com.jaldavan.almedan.dagger.module.NetworkModule_ProvideWebSocketFactory;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.WebSocketEcho;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<AlMedanModel> provideAlMedanModelProvider;

  /**
   * Kept because the network objects are resolved on demand rather than in initialize.
   */
  private final NetworkModule networkModule;

  private DaggerAppComponent(AppModule appModuleParam,
      ModelModule modelModuleParam,
      NetworkModule networkModuleParam) {
    this.networkModule = networkModuleParam;
    initialize(appModuleParam, modelModuleParam, networkModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The interceptor is requested from the module and passed straight into the client provider;
   * neither is stored here.
   */
  private OkHttpClient getOkHttpClient() {
    return NetworkModule_ProvideHttpClientFactory.proxyProvideHttpClient(networkModule, NetworkModule_ProvideInterceptorFactory.proxyProvideInterceptor(networkModule));
  }

  private Retrofit getRetrofit() {
    return NetworkModule_ProvideRetrofitFactory.proxyProvideRetrofit(networkModule,getOkHttpClient());
  }

  /**
   * Wrapping the factories in DoubleCheck makes each provider compute its value at most once, on
   * the first get, and return that same instance afterward.
   */
  private void initialize(final AppModule appModuleParam, final ModelModule modelModuleParam,
      final NetworkModule networkModuleParam) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideAlMedanModelProvider = DoubleCheck.provider(ModelModule_ProvideAlMedanModelFactory.create(modelModuleParam));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public AlMedanModel model() {
    return provideAlMedanModelProvider.get();
  }

  @Override
  public NetworkEndPoint networkService() {
    // Each call goes through getRetrofit and getOkHttpClient again, so nothing is shared between
    // returned endpoints at this level.
    return NetworkModule_ProvideNetworkServiceFactory.proxyProvideNetworkService(networkModule,getRetrofit());
  }

  @Override
  public WebSocketEcho webSocketEcho() {
    return NetworkModule_ProvideWebSocketFactory.proxyProvideWebSocket(networkModule,getOkHttpClient());
  }

  @Override
  public NetworkStateService networkStateService() {
    return NetworkModule_ProvideNetworkStateFactory.proxyProvideNetworkState(networkModule);
  }

  public static final class Builder {
    private AppModule appModule;

    private ModelModule modelModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null modules are rejected here, at the setter, rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * appModule is the only required module, and build throws if it was not set. The model and
     * network modules fall back to default instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(appModule, modelModule, networkModule);
    }
  }
}
