/*
 * Declares the one method Hilt calls to inject dependencies into an EditProfileFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
