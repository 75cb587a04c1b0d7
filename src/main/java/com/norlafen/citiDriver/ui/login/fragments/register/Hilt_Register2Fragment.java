/*
 * Forwards both constructors to HiltFragment unchanged and injects Register2Fragment through the
 * component it receives.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of Register2Fragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_Register2Fragment extends HiltFragment {
  public Hilt_Register2Fragment() {
    super();
  }

  public Hilt_Register2Fragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A component that is not a Register2Fragment_GeneratedInjector makes this cast throw
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((Register2Fragment_GeneratedInjector) component).injectRegister2Fragment(UnsafeCasts.<Register2Fragment>unsafeCast(this));
  }
}
