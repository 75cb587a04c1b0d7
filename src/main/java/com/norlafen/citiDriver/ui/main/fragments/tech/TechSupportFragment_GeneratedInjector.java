/*
 * Declares the one method Hilt calls to inject dependencies into a TechSupportFragment.
 */
package com.norlafen.citiDriver.ui.main.fragments.tech;

public interface TechSupportFragment_GeneratedInjector {
  void injectTechSupportFragment(TechSupportFragment techSupportFragment);
}
