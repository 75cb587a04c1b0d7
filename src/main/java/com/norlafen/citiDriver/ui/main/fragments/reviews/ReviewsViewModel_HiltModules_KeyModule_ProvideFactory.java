/*
 * Supplies the reviews view-model key as a Factory<String>. Both get and provide delegate to
 * KeyModule.provide, and a null result fails the not-null check.
 */
package com.norlafen.citiDriver.ui.main.fragments.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReviewsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first touches it, so the single shared
   * instance is built lazily and safely across threads.
   */
  private static final class InstanceHolder {
    private static final ReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
