/*
 * Supplies a Repository to the dependency graph. get() pulls a RetrofitApi from its provider and
 * passes it to AppModule.INSTANCE.provideRepository, then rejects a null result before returning.
 */
package com.norlafen.citiDriver.di;

import com.norlafen.citiDriver.api.RetrofitApi;
import com.norlafen.citiDriver.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final Provider<RetrofitApi> retrofitApiProvider;

  public AppModule_ProvideRepositoryFactory(Provider<RetrofitApi> retrofitApiProvider) {
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public Repository get() {
    return provideRepository(retrofitApiProvider.get());
  }

  public static AppModule_ProvideRepositoryFactory create(
      Provider<RetrofitApi> retrofitApiProvider) {
    return new AppModule_ProvideRepositoryFactory(retrofitApiProvider);
  }

  public static Repository provideRepository(RetrofitApi retrofitApi) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() or
    // provideRepository never receive a null Repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepository(retrofitApi));
  }
}
