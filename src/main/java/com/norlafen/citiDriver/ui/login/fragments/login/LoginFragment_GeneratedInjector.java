/*
 * Declares the hook through which a LoginFragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
