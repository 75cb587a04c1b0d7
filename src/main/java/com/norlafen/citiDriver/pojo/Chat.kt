/*
 * Describes one chat entry: the other user's id, image, name and latest message.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class Chat(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("user_image")
    val userImage: String,
    @SerializedName("user_name")
    val username: String,
    @SerializedName("last_message")
    val lastMessage: LastMessage
)
