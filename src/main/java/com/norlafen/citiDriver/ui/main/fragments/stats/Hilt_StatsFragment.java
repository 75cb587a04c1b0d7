/*
 * Forwards both constructors to HiltFragment and injects StatsFragment from the component it is
 * given.
 */
package com.norlafen.citiDriver.ui.main.fragments.stats;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of StatsFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_StatsFragment extends HiltFragment {
  public Hilt_StatsFragment() {
    super();
  }

  public Hilt_StatsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * If the component is not a StatsFragment_GeneratedInjector, this cast throws
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((StatsFragment_GeneratedInjector) component).injectStatsFragment(UnsafeCasts.<StatsFragment>unsafeCast(this));
  }
}
