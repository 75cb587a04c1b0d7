package com.norlafen.citiDriver.ui.main.fragments.trips;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TripsFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_TripsFragment extends HiltFragment {
  public Hilt_TripsFragment() {
    super();
  }

  public Hilt_TripsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject(Object component) {
    ((TripsFragment_GeneratedInjector) component).injectTripsFragment(UnsafeCasts.<TripsFragment>unsafeCast(this));
  }
}
