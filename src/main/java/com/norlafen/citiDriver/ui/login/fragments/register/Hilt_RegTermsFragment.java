/*
 * Passes construction through to HiltFragment, with or without a layout id, and injects
 * RegTermsFragment when given a component.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RegTermsFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_RegTermsFragment extends HiltFragment {
  public Hilt_RegTermsFragment() {
    super();
  }

  public Hilt_RegTermsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The cast to RegTermsFragment_GeneratedInjector throws ClassCastException for any other
   * component.
   */
  @Override
  protected void inject(Object component) {
    ((RegTermsFragment_GeneratedInjector) component).injectRegTermsFragment(UnsafeCasts.<RegTermsFragment>unsafeCast(this));
  }
}
