/*
 * Registers TripViewModel with Hilt's ViewModel lookup through two Dagger modules: BindsModule
 * puts the instance into a string-keyed ViewModel map, and KeyModule adds the same key string to a
 * key set.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TripViewModel_HiltModules {
  private TripViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's fully qualified name, identical to the string KeyModule.provide
     * returns below, so both entries name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.main.fragments.home.TripViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TripViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norlafen.citiDriver.ui.main.fragments.home.TripViewModel";
    }
  }
}
