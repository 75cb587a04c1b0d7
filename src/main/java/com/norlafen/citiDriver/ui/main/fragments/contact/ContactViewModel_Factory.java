/*
 * Builds ContactViewModel instances for Dagger by pulling a Repository from the held provider and
 * passing it to the constructor.
 */
package com.norlafen.citiDriver.ui.main.fragments.contact;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ContactViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactViewModel get() {
    // The provider is asked again on every get(), so each call yields a new ContactViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static ContactViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ContactViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a Repository.
   */
  public static ContactViewModel newInstance(Repository repository) {
    return new ContactViewModel(repository);
  }
}
