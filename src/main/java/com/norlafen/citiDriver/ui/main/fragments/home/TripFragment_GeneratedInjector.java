/*
 * Declares the method Hilt calls to inject TripFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

public interface TripFragment_GeneratedInjector {
  void injectTripFragment(TripFragment tripFragment);
}
