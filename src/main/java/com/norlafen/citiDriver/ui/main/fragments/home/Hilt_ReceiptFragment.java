/*
 * Forwards both constructors to HiltFragment unchanged and injects ReceiptFragment through the
 * component it receives.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ReceiptFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_ReceiptFragment extends HiltFragment {
  public Hilt_ReceiptFragment() {
    super();
  }

  public Hilt_ReceiptFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The cast requires a ReceiptFragment_GeneratedInjector. Any other component throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ReceiptFragment_GeneratedInjector) component).injectReceiptFragment(UnsafeCasts.<ReceiptFragment>unsafeCast(this));
  }
}
