/*
 * Declares the method Hilt calls to inject MainActivity's fields.
 */
package com.norlafen.citiDriver.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
