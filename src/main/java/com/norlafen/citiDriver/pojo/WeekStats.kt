/*
 * Holds a week's trip totals and per-day entries, read by Gson from keys prefixed with
 * trips_in_week.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every total arrives as a string and needs parsing before sums; appFees comes from the app trip
 * percent key.
 */
data class WeekStats(
        @SerializedName("trips_in_week_distance")
        val distance: String,
        @SerializedName("trips_in_week_final_total")
        val finalTotal: String,
        @SerializedName("trips_in_week_app_trip_percent")
        val appFees: String,
        @SerializedName("trips_in_week_tax")
        val vat: String,
        @SerializedName("trips_in_week")
        val daysInfo: List<DayInfo>

)
