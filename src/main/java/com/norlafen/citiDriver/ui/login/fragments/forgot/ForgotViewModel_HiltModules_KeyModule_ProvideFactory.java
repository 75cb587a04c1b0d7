/*
 * Wraps KeyModule.provide as a Factory for ForgotViewModel's key. create() hands back one shared
 * instance, since the factory holds no state.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class lazily and only once, so INSTANCE is built thread-safely
   * on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ForgotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
