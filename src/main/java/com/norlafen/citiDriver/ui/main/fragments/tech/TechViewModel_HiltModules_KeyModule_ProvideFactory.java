/*
 * Supplies the tech view-model key as a Factory<String>. Both get and provide delegate to
 * KeyModule.provide, and checkNotNullFromProvides throws if it returns null.
 */
package com.norlafen.citiDriver.ui.main.fragments.tech;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TechViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TechViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers creating the single instance until create first reads it, relying on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final TechViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TechViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
