/*
 * Offers only the no-argument constructor, forwarded to HiltBottomSheetFragment, and injects
 * SheetDeleteAccount.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

import com.norlafen.citiDriver.di.HiltBottomSheetFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SheetDeleteAccount: injects it through its fragment component's injector.
 */
public abstract class Hilt_SheetDeleteAccount extends HiltBottomSheetFragment {
  public Hilt_SheetDeleteAccount() {
    super();
  }

  /**
   * The component must be a SheetDeleteAccount_GeneratedInjector. Otherwise the cast throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SheetDeleteAccount_GeneratedInjector) component).injectSheetDeleteAccount(UnsafeCasts.<SheetDeleteAccount>unsafeCast(this));
  }
}
