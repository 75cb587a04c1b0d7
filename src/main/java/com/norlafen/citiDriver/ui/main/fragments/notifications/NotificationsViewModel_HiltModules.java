/*
 * Registers NotificationsViewModel with Hilt's view-model lookup in two parts. BindsModule puts
 * the injected instance into a string-keyed ViewModel map, and KeyModule adds that same key to a
 * key set. Both string literals must match exactly, because the key is what connects the two
 * entries.
 */
package com.norlafen.citiDriver.ui.main.fragments.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.main.fragments.notifications.NotificationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norlafen.citiDriver.ui.main.fragments.notifications.NotificationsViewModel";
    }
  }
}
