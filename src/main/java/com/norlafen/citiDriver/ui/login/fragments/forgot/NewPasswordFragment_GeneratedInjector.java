/*
 * Declares the hook through which a NewPasswordFragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot;

public interface NewPasswordFragment_GeneratedInjector {
  void injectNewPasswordFragment(NewPasswordFragment newPasswordFragment);
}
