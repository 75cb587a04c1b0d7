/*
 * Declares the hook through which a PhoneFragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot;

public interface PhoneFragment_GeneratedInjector {
  void injectPhoneFragment(PhoneFragment phoneFragment);
}
