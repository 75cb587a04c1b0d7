/*
 * Forwards both constructors to HiltFragment and injects TripFragment from the component it is
 * given.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TripFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_TripFragment extends HiltFragment {
  public Hilt_TripFragment() {
    super();
  }

  public Hilt_TripFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a TripFragment_GeneratedInjector. Otherwise the cast throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((TripFragment_GeneratedInjector) component).injectTripFragment(UnsafeCasts.<TripFragment>unsafeCast(this));
  }
}
