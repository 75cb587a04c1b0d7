/*
 * Builds ChatsViewModel instances for Dagger by pulling a Repository from the held provider and
 * passing it to the constructor.
 */
package com.norlafen.citiDriver.ui.main.fragments.chat;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsViewModel_Factory implements Factory<ChatsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ChatsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatsViewModel get() {
    // The provider is asked again on every get(), so each call yields a new ChatsViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static ChatsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ChatsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a Repository.
   */
  public static ChatsViewModel newInstance(Repository repository) {
    return new ChatsViewModel(repository);
  }
}
