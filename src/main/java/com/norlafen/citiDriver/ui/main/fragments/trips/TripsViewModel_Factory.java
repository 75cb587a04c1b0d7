/*
 * Supplies TripsViewModel instances to Dagger. Each get() takes a Repository from the provider
 * stored at construction and passes it to newInstance, which calls the TripsViewModel constructor.
 * create is a static shorthand for the constructor, and newInstance serves callers that already
 * hold a Repository.
 */
package com.norlafen.citiDriver.ui.main.fragments.trips;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsViewModel_Factory implements Factory<TripsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TripsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TripsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TripsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TripsViewModel_Factory(repositoryProvider);
  }

  public static TripsViewModel newInstance(Repository repository) {
    return new TripsViewModel(repository);
  }
}
