/*
 * Declares the hook through which a RegTermsFragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

public interface RegTermsFragment_GeneratedInjector {
  void injectRegTermsFragment(RegTermsFragment regTermsFragment);
}
