/*
 * Declares the method Hilt calls to inject ReceiptFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.home;

public interface ReceiptFragment_GeneratedInjector {
  void injectReceiptFragment(ReceiptFragment receiptFragment);
}
