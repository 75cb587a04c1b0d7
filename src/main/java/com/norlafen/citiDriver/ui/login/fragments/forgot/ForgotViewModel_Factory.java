/*
 * Builds a ForgotViewModel. Each get() call fetches a Repository from the provider and passes it
 * to the constructor through newInstance.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot;

import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotViewModel_Factory implements Factory<ForgotViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ForgotViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotViewModel get() {
    // A new ForgotViewModel is built on every call. The provider alone decides whether the
    // Repository passed in is reused.
    return newInstance(repositoryProvider.get());
  }

  public static ForgotViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ForgotViewModel_Factory(repositoryProvider);
  }

  public static ForgotViewModel newInstance(Repository repository) {
    return new ForgotViewModel(repository);
  }
}
