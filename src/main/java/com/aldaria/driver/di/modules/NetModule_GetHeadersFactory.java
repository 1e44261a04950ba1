/*
 * Supplies the header map from NetModule to the dependency graph: create wraps a module, and each
 * get() asks the module again, throwing NullPointerException if it returns null. proxyGetHeaders
 * applies the same check to a module passed in directly.
 */
package com.aldaria.driver.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

public final class NetModule_GetHeadersFactory implements Factory<HashMap<String, String>> {
  private final NetModule module;

  public NetModule_GetHeadersFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HashMap<String, String> get() {
    return Preconditions.checkNotNull(module.getHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_GetHeadersFactory create(NetModule module) {
    return new NetModule_GetHeadersFactory(module);
  }

  public static HashMap<String, String> proxyGetHeaders(NetModule instance) {
    return Preconditions.checkNotNull(instance.getHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
