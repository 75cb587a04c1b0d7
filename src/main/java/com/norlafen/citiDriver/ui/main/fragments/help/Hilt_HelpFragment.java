/*
 * Forwards both constructors to HiltFragment and injects HelpFragment from the component it is
 * given.
 */
package com.norlafen.citiDriver.ui.main.fragments.help;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HelpFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_HelpFragment extends HiltFragment {
  public Hilt_HelpFragment() {
    super();
  }

  public Hilt_HelpFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a HelpFragment_GeneratedInjector. Otherwise the cast throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((HelpFragment_GeneratedInjector) component).injectHelpFragment(UnsafeCasts.<HelpFragment>unsafeCast(this));
  }
}
