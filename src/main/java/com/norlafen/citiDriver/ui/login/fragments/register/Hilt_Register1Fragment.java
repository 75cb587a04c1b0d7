/*
 * Forwards both constructors to HiltFragment unchanged and injects Register1Fragment through the
 * component it receives.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of Register1Fragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_Register1Fragment extends HiltFragment {
  public Hilt_Register1Fragment() {
    super();
  }

  public Hilt_Register1Fragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A component that is not a Register1Fragment_GeneratedInjector makes this cast throw
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((Register1Fragment_GeneratedInjector) component).injectRegister1Fragment(UnsafeCasts.<Register1Fragment>unsafeCast(this));
  }
}
