/*
 * Declares the hook through which a RegOtpFragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

public interface RegOtpFragment_GeneratedInjector {
  void injectRegOtpFragment(RegOtpFragment regOtpFragment);
}
