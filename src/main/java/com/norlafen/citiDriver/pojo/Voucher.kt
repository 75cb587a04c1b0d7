/*
 * Describes one discount voucher as Gson reads it from JSON.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

/**
 * endDate stays a raw string, and countOfUse is read from the "count_of_user" key.
 */
data class Voucher(
        val id: Int,
        val code: String,
        @SerializedName("end_date")
        val endDate: String,
        val percent: Float,
        @SerializedName("count_of_user")
        val countOfUse: Int,
        @SerializedName("count_of_trips")
        val countOfTrips: Int
)
