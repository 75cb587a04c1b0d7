/*
 * Declares the one method Hilt calls to inject dependencies into a ProfileFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
