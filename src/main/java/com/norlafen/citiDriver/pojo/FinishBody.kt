/*
 * Carries a trip's end data, with Gson SerializedName mapping the camelCase properties to
 * snake_case JSON keys.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

/**
 * distance and duration keep their own names as strings; waitingTime alone is mutable and defaults
 * to 0.
 */
data class FinishBody(
        @SerializedName("trip_id")
        val tripId: Int,
        @SerializedName("dest_lat")
        val destLat: Double,
        @SerializedName("dest_lng")
        val destLng: Double,
        @SerializedName("dest_address")
        val destAddress: String,
        val distance: String,
        val duration: String,
        @SerializedName("waiting_time")
        var waitingTime: Int = 0
)
