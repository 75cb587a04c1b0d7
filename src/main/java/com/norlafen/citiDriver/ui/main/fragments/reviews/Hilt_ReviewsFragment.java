/*
 * Forwards both constructors to HiltFragment unchanged and injects ReviewsFragment through the
 * component it receives.
 */
package com.norlafen.citiDriver.ui.main.fragments.reviews;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ReviewsFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_ReviewsFragment extends HiltFragment {
  public Hilt_ReviewsFragment() {
    super();
  }

  public Hilt_ReviewsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The cast requires a ReviewsFragment_GeneratedInjector. A component of another type throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ReviewsFragment_GeneratedInjector) component).injectReviewsFragment(UnsafeCasts.<ReviewsFragment>unsafeCast(this));
  }
}
