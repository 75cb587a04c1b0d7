/*
 * One message record mapped by Gson from snake_case keys; message and driverId are nullable.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("user_is_sender") val userIsSender: Int,
    val message: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("driver_id") val driverId: Int? = null
)
