/*
 * Forwards both constructors to HiltFragment, passing any layout id on, and injects RegOtpFragment
 * from a component.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RegOtpFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_RegOtpFragment extends HiltFragment {
  public Hilt_RegOtpFragment() {
    super();
  }

  public Hilt_RegOtpFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a RegOtpFragment_GeneratedInjector. Otherwise the cast throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((RegOtpFragment_GeneratedInjector) component).injectRegOtpFragment(UnsafeCasts.<RegOtpFragment>unsafeCast(this));
  }
}
