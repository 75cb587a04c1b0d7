/*
 * Forwards both constructors to HiltFragment and injects HomeFragment from the component it is
 * given.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HomeFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_HomeFragment extends HiltFragment {
  public Hilt_HomeFragment() {
    super();
  }

  public Hilt_HomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a HomeFragment_GeneratedInjector. Any other type throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((HomeFragment_GeneratedInjector) component).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
  }
}
