/*
 * One notification record from JSON; date reads created_at, and tripId, from trip_id, may be null.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class Notification(
    val id: Int,
    val title: String,
    val body: String,
    @SerializedName("created_at") val date: String,
    @SerializedName("trip_id") val tripId: Int?
)
