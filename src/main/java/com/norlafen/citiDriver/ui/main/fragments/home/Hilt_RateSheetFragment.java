/*
 * Offers only the no-argument constructor, forwarded to HiltBottomSheetFragment, and injects
 * RateSheetFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

import com.norlafen.citiDriver.di.HiltBottomSheetFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RateSheetFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_RateSheetFragment extends HiltBottomSheetFragment {
  public Hilt_RateSheetFragment() {
    super();
  }

  /**
   * A component of any type other than RateSheetFragment_GeneratedInjector throws
   * ClassCastException here.
   */
  @Override
  protected void inject(Object component) {
    ((RateSheetFragment_GeneratedInjector) component).injectRateSheetFragment(UnsafeCasts.<RateSheetFragment>unsafeCast(this));
  }
}
