/*
 * Fills a LocationService's repository field after the service already exists. injectMembers asks
 * the provider for a Repository and hands it to the static injectRepository, which writes the
 * field directly.
 */
package com.norlafen.citiDriver.services;

import com.norlafen.citiDriver.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<Repository> repositoryProvider;

  public LocationService_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationService> create(Provider<Repository> repositoryProvider) {
    return new LocationService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LocationService instance, Repository repository) {
    // This is a plain field write from another class in the same package, so the field cannot be
    // private. It stays null until injection runs.
    instance.repository = repository;
  }
}
