/*
 * Forwards both constructors to HiltFragment unchanged and injects ChatsFragment through the
 * component it receives.
 */
package com.norlafen.citiDriver.ui.main.fragments.chat;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChatsFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_ChatsFragment extends HiltFragment {
  public Hilt_ChatsFragment() {
    super();
  }

  public Hilt_ChatsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A component that is not a ChatsFragment_GeneratedInjector makes this cast throw
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((ChatsFragment_GeneratedInjector) component).injectChatsFragment(UnsafeCasts.<ChatsFragment>unsafeCast(this));
  }
}
