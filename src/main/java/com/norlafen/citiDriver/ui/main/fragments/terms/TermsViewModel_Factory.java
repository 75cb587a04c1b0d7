/*
 * Supplies TermsViewModel instances to Dagger. Each get() takes a Repository from the provider
 * stored at construction and passes it to newInstance, which calls the TermsViewModel constructor.
 * create is a static shorthand for the constructor, and newInstance serves callers that already
 * hold a Repository.
 */
package com.norlafen.citiDriver.ui.main.fragments.terms;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TermsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TermsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TermsViewModel_Factory(repositoryProvider);
  }

  public static TermsViewModel newInstance(Repository repository) {
    return new TermsViewModel(repository);
  }
}
