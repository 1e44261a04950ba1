/*
 * Supplies NetModule's timeout as an Integer by calling getTimeOut on each get(); unlike the
 * header factory, nothing here rejects a null result.
 */
package com.aldaria.driver.di.modules;

import dagger.internal.Factory;

public final class NetModule_GetTimeOutFactory implements Factory<Integer> {
  private final NetModule module;

  public NetModule_GetTimeOutFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.getTimeOut();
  }

  public static NetModule_GetTimeOutFactory create(NetModule module) {
    return new NetModule_GetTimeOutFactory(module);
  }
}
