/*
 * Declares the one method Hilt calls to inject dependencies into a SheetDeleteAccount.
 */
package com.norlafen.citiDriver.ui.main.fragments.profile;

public interface SheetDeleteAccount_GeneratedInjector {
  void injectSheetDeleteAccount(SheetDeleteAccount sheetDeleteAccount);
}
