/*
 * Declares the method Hilt calls to inject ContactFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.contact;

public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
