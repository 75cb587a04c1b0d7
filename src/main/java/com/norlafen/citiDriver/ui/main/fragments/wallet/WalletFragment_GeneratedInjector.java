/*
 * Declares a single method that takes a WalletFragment to be injected.
 */
package com.norlafen.citiDriver.ui.main.fragments.wallet;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
