/*
 * Declares a single method that takes a TripsFragment to be injected.
 */
package com.norlafen.citiDriver.ui.main.fragments.trips;

public interface TripsFragment_GeneratedInjector {
  void injectTripsFragment(TripsFragment tripsFragment);
}
