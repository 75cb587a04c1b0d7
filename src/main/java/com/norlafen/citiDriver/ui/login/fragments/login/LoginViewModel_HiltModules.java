/*
 * Registers LoginViewModel with Hilt's view-model lookup in two halves. KeyModule adds the class
 * name to the key set, and BindsModule places LoginViewModel in the ViewModel map under that same
 * string.
 */
package com.norlafen.citiDriver.ui.login.fragments.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string and the StringKey in BindsModule must stay identical. Renaming or moving
      // LoginViewModel means updating both.
      return "com.norlafen.citiDriver.ui.login.fragments.login.LoginViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.login.fragments.login.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
