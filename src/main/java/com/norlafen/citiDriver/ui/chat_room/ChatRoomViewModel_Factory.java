/*
 * Builds a ChatRoomViewModel. Each get() call fetches a Repository from the provider and passes it
 * to the view model's constructor through newInstance.
 */
package com.norlafen.citiDriver.ui.chat_room;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomViewModel_Factory implements Factory<ChatRoomViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ChatRoomViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // Every call creates a new ChatRoomViewModel. Whether the Repository instance is shared
    // between them depends on the provider, not on this class.
    return newInstance(repositoryProvider.get());
  }

  public static ChatRoomViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ChatRoomViewModel_Factory(repositoryProvider);
  }

  public static ChatRoomViewModel newInstance(Repository repository) {
    return new ChatRoomViewModel(repository);
  }
}
