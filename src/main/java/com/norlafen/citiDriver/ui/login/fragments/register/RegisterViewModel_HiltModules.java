/*
 * Registers RegisterViewModel with Hilt's view-model lookup. KeyModule contributes the class name
 * to the key set, and BindsModule binds RegisterViewModel into the ViewModel map keyed by that
 * same string.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey on BindsModule.binds exactly. If the package or class name
      // changes, both strings must change together.
      return "com.norlafen.citiDriver.ui.login.fragments.register.RegisterViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.login.fragments.register.RegisterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterViewModel vm);
  }
}
