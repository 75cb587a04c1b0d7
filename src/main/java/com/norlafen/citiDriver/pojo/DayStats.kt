/*
 * Summarises one day's trips: total distance, final total, app fees, tax, and the DayInfo for each
 * trip.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class DayStats(
    @SerializedName("trips_in_day_distance")
    val distance: String,
    @SerializedName("trips_in_day_final_total")
    val finalTotal: String,
    @SerializedName("trips_in_day_app_trip_percent")
    val appFees: String,
    @SerializedName("trips_in_day_tax")
    val vat: String,
    @SerializedName("trips_in_day")
    val daysInfo: List<DayInfo>
)
