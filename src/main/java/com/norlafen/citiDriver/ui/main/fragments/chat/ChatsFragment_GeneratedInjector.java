/*
 * Declares the method Hilt calls to inject ChatsFragment's fields.
 */
package com.norlafen.citiDriver.ui.main.fragments.chat;

public interface ChatsFragment_GeneratedInjector {
  void injectChatsFragment(ChatsFragment chatsFragment);
}
