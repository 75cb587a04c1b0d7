package com.norlafen.citiDriver.ui.main.fragments.vouchers;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VouchersFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_VouchersFragment extends HiltFragment {
  public Hilt_VouchersFragment() {
    super();
  }

  public Hilt_VouchersFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject(Object component) {
    ((VouchersFragment_GeneratedInjector) component).injectVouchersFragment(UnsafeCasts.<VouchersFragment>unsafeCast(this));
  }
}
