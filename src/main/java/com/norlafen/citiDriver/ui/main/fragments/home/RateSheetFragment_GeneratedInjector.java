/*
 * Declares the method Hilt calls to inject RateSheetFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

public interface RateSheetFragment_GeneratedInjector {
  void injectRateSheetFragment(RateSheetFragment rateSheetFragment);
}
