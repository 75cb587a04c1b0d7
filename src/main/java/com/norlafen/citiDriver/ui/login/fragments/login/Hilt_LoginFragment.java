/*
 * Forwards both constructors to HiltFragment unchanged and injects LoginFragment through the
 * supplied component.
 */
package com.norlafen.citiDriver.ui.login.fragments.login;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LoginFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_LoginFragment extends HiltFragment {
  public Hilt_LoginFragment() {
    super();
  }

  public Hilt_LoginFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A component that is not a LoginFragment_GeneratedInjector throws ClassCastException at this
   * cast.
   */
  @Override
  protected void inject(Object component) {
    ((LoginFragment_GeneratedInjector) component).injectLoginFragment(UnsafeCasts.<LoginFragment>unsafeCast(this));
  }
}
