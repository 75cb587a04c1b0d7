/*
 * Passes construction through to HiltFragment, with or without a content layout id, and injects
 * TechSupportFragment from a component.
 */
package com.norlafen.citiDriver.ui.main.fragments.tech;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TechSupportFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_TechSupportFragment extends HiltFragment {
  public Hilt_TechSupportFragment() {
    super();
  }

  public Hilt_TechSupportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a TechSupportFragment_GeneratedInjector. Any other type makes the cast
   * throw ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((TechSupportFragment_GeneratedInjector) component).injectTechSupportFragment(UnsafeCasts.<TechSupportFragment>unsafeCast(this));
  }
}
