/*
 * Declares the hook through which a LocationService instance receives its injected members.
 */
package com.norlafen.citiDriver.services;

public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
