/*
 * Constructs TechViewModel for Dagger from a Repository provider. get fetches a Repository on each
 * call and hands it to newInstance, which lets callers construct the view model directly.
 */
package com.norlafen.citiDriver.ui.main.fragments.tech;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TechViewModel_Factory implements Factory<TechViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TechViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TechViewModel get() {
    // The provider is consulted again on every call rather than once in the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static TechViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TechViewModel_Factory(repositoryProvider);
  }

  public static TechViewModel newInstance(Repository repository) {
    return new TechViewModel(repository);
  }
}
