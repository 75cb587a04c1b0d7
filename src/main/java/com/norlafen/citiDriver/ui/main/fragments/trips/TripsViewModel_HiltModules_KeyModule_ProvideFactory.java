/*
 * Exposes the class-name string from KeyModule.provide as a Factory. create returns one shared
 * instance from a holder class, which the JVM initializes on first access. provide passes the
 * module's result through checkNotNullFromProvides, which rejects null.
 */
package com.norlafen.citiDriver.ui.main.fragments.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TripsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TripsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TripsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
