/*
 * Constructs ReviewsViewModel for Dagger. create wraps a Repository provider. get then asks that
 * provider for a Repository and passes it to newInstance.
 */
package com.norlafen.citiDriver.ui.main.fragments.reviews;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsViewModel_Factory implements Factory<ReviewsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReviewsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReviewsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReviewsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ReviewsViewModel_Factory(repositoryProvider);
  }

  public static ReviewsViewModel newInstance(Repository repository) {
    return new ReviewsViewModel(repository);
  }
}
