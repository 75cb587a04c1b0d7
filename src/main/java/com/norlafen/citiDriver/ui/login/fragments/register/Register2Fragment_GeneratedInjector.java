/*
 * Declares the hook through which a Register2Fragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

public interface Register2Fragment_GeneratedInjector {
  void injectRegister2Fragment(Register2Fragment register2Fragment);
}
