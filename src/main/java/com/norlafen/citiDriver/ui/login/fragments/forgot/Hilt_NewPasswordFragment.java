/*
 * Passes construction straight to HiltFragment, including an optional content layout id, and
 * injects NewPasswordFragment when given a component.
 */
package com.norlafen.citiDriver.ui.login.fragments.forgot;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NewPasswordFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_NewPasswordFragment extends HiltFragment {
  public Hilt_NewPasswordFragment() {
    super();
  }

  public Hilt_NewPasswordFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The cast requires a NewPasswordFragment_GeneratedInjector. Any other component type fails with
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((NewPasswordFragment_GeneratedInjector) component).injectNewPasswordFragment(UnsafeCasts.<NewPasswordFragment>unsafeCast(this));
  }
}
