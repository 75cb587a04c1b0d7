/*
 * Wraps the list of Message records found under the JSON key messages.
 */
package com.norlafen.citiDriver.pojo

data class MessagesResponse(
    val messages: List<Message>
)
