/*
 * Declares a single method that takes a VouchersFragment to be injected.
 */
package com.norlafen.citiDriver.ui.main.fragments.vouchers;

public interface VouchersFragment_GeneratedInjector {
  void injectVouchersFragment(VouchersFragment vouchersFragment);
}
