/*
 * Forwards both constructors, with or without a layout id, to HiltFragment and injects
 * NotificationsFragment through the component it receives.
 */
package com.norlafen.citiDriver.ui.main.fragments.notifications;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NotificationsFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_NotificationsFragment extends HiltFragment {
  public Hilt_NotificationsFragment() {
    super();
  }

  public Hilt_NotificationsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * If the component is not a NotificationsFragment_GeneratedInjector, this cast throws
   * ClassCastException and nothing is injected.
   */
  @Override
  protected void inject(Object component) {
    ((NotificationsFragment_GeneratedInjector) component).injectNotificationsFragment(UnsafeCasts.<NotificationsFragment>unsafeCast(this));
  }
}
