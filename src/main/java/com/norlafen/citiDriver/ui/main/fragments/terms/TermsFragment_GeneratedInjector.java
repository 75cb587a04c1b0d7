/*
 * Declares a single method that takes a TermsFragment to be injected.
 */
package com.norlafen.citiDriver.ui.main.fragments.terms;

public interface TermsFragment_GeneratedInjector {
  void injectTermsFragment(TermsFragment termsFragment);
}
