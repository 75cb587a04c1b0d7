/*
 * Offers only the no-argument constructor, passed to HiltBottomSheetFragment, and injects
 * ChangePassSheetFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

import com.norlafen.citiDriver.di.HiltBottomSheetFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChangePassSheetFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_ChangePassSheetFragment extends HiltBottomSheetFragment {
  public Hilt_ChangePassSheetFragment() {
    super();
  }

  /**
   * The cast to ChangePassSheetFragment_GeneratedInjector throws ClassCastException for a
   * component of any other type.
   */
  @Override
  protected void inject(Object component) {
    ((ChangePassSheetFragment_GeneratedInjector) component).injectChangePassSheetFragment(UnsafeCasts.<ChangePassSheetFragment>unsafeCast(this));
  }
}
