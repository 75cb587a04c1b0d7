/*
 * Wraps a list of Chat entries in one chats property.
 */
package com.norlafen.citiDriver.pojo

data class ChatsResponse(
    val chats: List<Chat>
)
