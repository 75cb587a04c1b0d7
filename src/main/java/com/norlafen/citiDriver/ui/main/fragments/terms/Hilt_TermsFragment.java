/*
 * Forwards both constructors to HiltFragment unchanged and injects TermsFragment through the
 * supplied component.
 */
package com.norlafen.citiDriver.ui.main.fragments.terms;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TermsFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_TermsFragment extends HiltFragment {
  public Hilt_TermsFragment() {
    super();
  }

  public Hilt_TermsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A component that is not a TermsFragment_GeneratedInjector throws ClassCastException at this
   * cast.
   */
  @Override
  protected void inject(Object component) {
    ((TermsFragment_GeneratedInjector) component).injectTermsFragment(UnsafeCasts.<TermsFragment>unsafeCast(this));
  }
}
