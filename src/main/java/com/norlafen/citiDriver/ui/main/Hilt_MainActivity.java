/*
 * Forwards both constructors unchanged to HiltActivity and injects MainActivity from the component
 * it is given.
 */
package com.norlafen.citiDriver.ui.main;

import com.norlafen.citiDriver.di.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity: injects it through its activity component's injector.
 */
public abstract class Hilt_MainActivity extends HiltActivity {
  public Hilt_MainActivity() {
    super();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The component must be a MainActivity_GeneratedInjector. Any other type throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
