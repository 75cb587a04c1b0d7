/*
 * Passes construction straight to HiltFragment, with or without a layout id, and injects
 * ProfileFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ProfileFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_ProfileFragment extends HiltFragment {
  public Hilt_ProfileFragment() {
    super();
  }

  public Hilt_ProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a ProfileFragment_GeneratedInjector. Any other type throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ProfileFragment_GeneratedInjector) component).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
  }
}
