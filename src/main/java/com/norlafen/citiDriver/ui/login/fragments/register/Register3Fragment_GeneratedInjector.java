/*
 * Declares the hook through which a Register3Fragment instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.login.fragments.register;

public interface Register3Fragment_GeneratedInjector {
  void injectRegister3Fragment(Register3Fragment register3Fragment);
}
