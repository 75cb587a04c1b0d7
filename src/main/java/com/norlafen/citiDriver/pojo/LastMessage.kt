/*
 * Holds one chat message record parsed by Gson, with snake_case JSON keys mapped onto camelCase
 * properties.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class LastMessage(
    @SerializedName("driver_id") val driverId: Int,
    val message: String,
    val time: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("user_is_sender") val userIsSender:  Int,
    @SerializedName("created_at") val createdAt: String
)
