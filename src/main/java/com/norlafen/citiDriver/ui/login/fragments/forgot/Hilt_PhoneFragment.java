/*
 * Forwards the no-argument and layout-id constructors to HiltFragment and injects PhoneFragment
 * from a component.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PhoneFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_PhoneFragment extends HiltFragment {
  public Hilt_PhoneFragment() {
    super();
  }

  public Hilt_PhoneFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component is cast to PhoneFragment_GeneratedInjector, so a mismatched component throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((PhoneFragment_GeneratedInjector) component).injectPhoneFragment(UnsafeCasts.<PhoneFragment>unsafeCast(this));
  }
}
