/*
 * Registers ChatRoomViewModel with Hilt's view-model lookup in two parts. KeyModule adds the class
 * name to the key set, and BindsModule puts the view model into the map under that same string.
 */
package com.norlafen.citiDriver.ui.chat_room;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatRoomViewModel_HiltModules {
  private ChatRoomViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the key set and the map fall out of
      // step for this view model.
      return "com.norlafen.citiDriver.ui.chat_room.ChatRoomViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.chat_room.ChatRoomViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChatRoomViewModel vm);
  }
}
