/*
 * Declares the one method Hilt calls to inject dependencies into a ChangePassSheetFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

public interface ChangePassSheetFragment_GeneratedInjector {
  void injectChangePassSheetFragment(ChangePassSheetFragment changePassSheetFragment);
}
