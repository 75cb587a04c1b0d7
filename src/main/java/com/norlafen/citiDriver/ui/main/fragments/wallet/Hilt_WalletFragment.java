package com.norlafen.citiDriver.ui.main.fragments.wallet;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WalletFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_WalletFragment extends HiltFragment {
  public Hilt_WalletFragment() {
    super();
  }

  public Hilt_WalletFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject(Object component) {
    ((WalletFragment_GeneratedInjector) component).injectWalletFragment(UnsafeCasts.<WalletFragment>unsafeCast(this));
  }
}
