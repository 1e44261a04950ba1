/*
 * Builds the INetworkApi service for the dependency graph from NetModule and a Retrofit provider.
 * Each get() first pulls a Retrofit instance and then hands it to provideNetworkService, so
 * whether Retrofit is shared depends on how that provider is scoped.
 */
package com.aldaria.driver.di.modules;

import com.aldaria.driver.network.INetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideNetworkServiceFactory implements Factory<INetworkApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideNetworkServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public INetworkApi get() {
    return Preconditions.checkNotNull(module.provideNetworkService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideNetworkServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideNetworkServiceFactory(module, retrofitProvider);
  }

  /**
   * Bypasses the provider: the caller passes Retrofit directly, and a null service still raises
   * NullPointerException.
   */
  public static INetworkApi proxyProvideNetworkService(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideNetworkService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
