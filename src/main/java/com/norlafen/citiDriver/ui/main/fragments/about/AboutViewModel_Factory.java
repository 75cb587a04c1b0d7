/*
 * Builds AboutViewModel instances for Dagger by pulling a Repository from the held provider and
 * passing it to the constructor.
 */
package com.norlafen.citiDriver.ui.main.fragments.about;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AboutViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // The provider is asked again on every get(), so each call yields a new AboutViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AboutViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a Repository.
   */
  public static AboutViewModel newInstance(Repository repository) {
    return new AboutViewModel(repository);
  }
}
