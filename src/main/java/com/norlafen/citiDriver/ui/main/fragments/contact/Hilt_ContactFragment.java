/*
 * Passes construction through to HiltFragment, with or without a layout id, and injects
 * ContactFragment when a component arrives.
 */
package com.norlafen.citiDriver.ui.main.fragments.contact;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ContactFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_ContactFragment extends HiltFragment {
  public Hilt_ContactFragment() {
    super();
  }

  public Hilt_ContactFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The cast to ContactFragment_GeneratedInjector throws ClassCastException for any other
   * component.
   */
  @Override
  protected void inject(Object component) {
    ((ContactFragment_GeneratedInjector) component).injectContactFragment(UnsafeCasts.<ContactFragment>unsafeCast(this));
  }
}
