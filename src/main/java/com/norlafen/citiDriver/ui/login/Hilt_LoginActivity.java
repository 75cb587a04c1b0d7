/*
 * Forwards both constructors unchanged to HiltActivity, with or without a layout id, and injects
 * LoginActivity.
 */
package com.norlafen.citiDriver.ui.login;

import com.norlafen.citiDriver.di.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LoginActivity: injects it through its activity component's injector.
 */
public abstract class Hilt_LoginActivity extends HiltActivity {
  public Hilt_LoginActivity() {
    super();
  }

  public Hilt_LoginActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * If the component is not a LoginActivity_GeneratedInjector, the cast throws ClassCastException
   * and nothing is injected.
   */
  @Override
  protected void inject(Object component) {
    ((LoginActivity_GeneratedInjector) component).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
  }
}
