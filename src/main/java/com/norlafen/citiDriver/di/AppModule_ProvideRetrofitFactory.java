/*
 * Dagger factory that obtains a RetrofitApi from AppModule.INSTANCE and rejects a null result.
 */
package com.norlafen.citiDriver.di;

import com.norlafen.citiDriver.api.RetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a RetrofitApi from AppModule.INSTANCE.provideRetrofit; every get() builds a new one,
 * so only the binding's scope makes it shared.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<RetrofitApi> {
  @Override
  public RetrofitApi get() {
    return provideRetrofit();
  }

  public static AppModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrofitApi provideRetrofit() {
    // checkNotNullFromProvides throws NullPointerException if the provider returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create() call; class initialisation makes it a single shared
     * instance.
     */
    private static final AppModule_ProvideRetrofitFactory INSTANCE = new AppModule_ProvideRetrofitFactory();
  }
}
