/*
 * Declares the hook through which a Register1Fragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

public interface Register1Fragment_GeneratedInjector {
  void injectRegister1Fragment(Register1Fragment register1Fragment);
}
