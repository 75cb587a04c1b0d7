/*
 * Forwards both constructors to HiltFragment unchanged and injects Register3Fragment through the
 * component it receives.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of Register3Fragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_Register3Fragment extends HiltFragment {
  public Hilt_Register3Fragment() {
    super();
  }

  public Hilt_Register3Fragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A component that is not a Register3Fragment_GeneratedInjector makes this cast throw
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((Register3Fragment_GeneratedInjector) component).injectRegister3Fragment(UnsafeCasts.<Register3Fragment>unsafeCast(this));
  }
}
