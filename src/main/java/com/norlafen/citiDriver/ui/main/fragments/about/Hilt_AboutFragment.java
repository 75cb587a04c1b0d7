/*
 * Forwards both constructors, including the layout-id one, to HiltFragment and injects
 * AboutFragment through a component.
 */
package com.norlafen.citiDriver.ui.main.fragments.about;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AboutFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_AboutFragment extends HiltFragment {
  public Hilt_AboutFragment() {
    super();
  }

  public Hilt_AboutFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * If the component is not an AboutFragment_GeneratedInjector, this cast throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((AboutFragment_GeneratedInjector) component).injectAboutFragment(UnsafeCasts.<AboutFragment>unsafeCast(this));
  }
}
