/*
 * Forwards both constructors, including the layout-id one, to HiltFragment and injects
 * EditProfileFragment from a component.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

import com.norlafen.citiDriver.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of EditProfileFragment: injects it through its fragment component's injector.
 */
public abstract class Hilt_EditProfileFragment extends HiltFragment {
  public Hilt_EditProfileFragment() {
    super();
  }

  public Hilt_EditProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A component that is not an EditProfileFragment_GeneratedInjector makes this cast throw
   * ClassCastException before any injection.
   */
  @Override
  protected void inject(Object component) {
    ((EditProfileFragment_GeneratedInjector) component).injectEditProfileFragment(UnsafeCasts.<EditProfileFragment>unsafeCast(this));
  }
}
