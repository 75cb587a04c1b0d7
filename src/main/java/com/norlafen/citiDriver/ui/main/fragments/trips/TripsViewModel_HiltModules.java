/*
 * Registers TripsViewModel with Hilt's ViewModel support under a string key equal to its fully
 * qualified class name. BindsModule maps that key to the injected TripsViewModel as a ViewModel,
 * and KeyModule adds the same key to a key set.
 */
package com.norlafen.citiDriver.ui.main.fragments.trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TripsViewModel_HiltModules {
  private TripsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide are identical, so both
     * entries name the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.main.fragments.trips.TripsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TripsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norlafen.citiDriver.ui.main.fragments.trips.TripsViewModel";
    }
  }
}
