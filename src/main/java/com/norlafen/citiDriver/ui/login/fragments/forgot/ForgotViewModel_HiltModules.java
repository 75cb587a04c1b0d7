/*
 * Registers ForgotViewModel with Hilt's view-model lookup. KeyModule contributes the class name to
 * the key set, and BindsModule binds ForgotViewModel into the ViewModel map under the identical
 * string key.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotViewModel_HiltModules {
  private ForgotViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds character for character, or the key set and
      // the map no longer agree for this view model.
      return "com.norlafen.citiDriver.ui.login.fragments.forgot.ForgotViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.login.fragments.forgot.ForgotViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ForgotViewModel vm);
  }
}
