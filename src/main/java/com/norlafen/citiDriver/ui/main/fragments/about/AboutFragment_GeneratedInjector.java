/*
 * Declares the method Hilt calls to inject AboutFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
