/*
 * Builds HelpViewModel instances for Dagger by pulling a Repository from the held provider and
 * passing it to the constructor.
 */
package com.norlafen.citiDriver.ui.main.fragments.help;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<Repository> repositoryProvider;

  public HelpViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    // The provider is asked again on every get(), so each call yields a new HelpViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new HelpViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers already holding a Repository.
   */
  public static HelpViewModel newInstance(Repository repository) {
    return new HelpViewModel(repository);
  }
}
