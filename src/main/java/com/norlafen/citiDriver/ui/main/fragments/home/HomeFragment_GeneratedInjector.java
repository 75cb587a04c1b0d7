/*
 * Declares the method Hilt calls to inject HomeFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
