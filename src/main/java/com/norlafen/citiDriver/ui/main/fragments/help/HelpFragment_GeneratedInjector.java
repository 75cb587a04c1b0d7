/*
 * Declares the method Hilt calls to inject HelpFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.help;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
