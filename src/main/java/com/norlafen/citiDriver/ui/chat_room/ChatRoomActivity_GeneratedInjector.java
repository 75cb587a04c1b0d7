/*
 * Declares the hook through which a ChatRoomActivity instance receives its injected members.
 */
package com.norlafen.citiDriver.ui.chat_room;

public interface ChatRoomActivity_GeneratedInjector {
  void injectChatRoomActivity(ChatRoomActivity chatRoomActivity);
}
