/*
 * Supplies VouchersViewModel instances to Dagger. Each get() takes a Repository from the provider
 * stored at construction and passes it to newInstance, which calls the VouchersViewModel
 * constructor. create is a static shorthand for the constructor, and newInstance serves callers
 * that already hold a Repository.
 */
package com.norlafen.citiDriver.ui.main.fragments.vouchers;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VouchersViewModel_Factory implements Factory<VouchersViewModel> {
  private final Provider<Repository> repositoryProvider;

  public VouchersViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VouchersViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VouchersViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new VouchersViewModel_Factory(repositoryProvider);
  }

  public static VouchersViewModel newInstance(Repository repository) {
    return new VouchersViewModel(repository);
  }
}
