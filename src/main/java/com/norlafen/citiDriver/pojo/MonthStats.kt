/*
 * Monthly trip figures kept as Strings, so they must be parsed before arithmetic; property names
 * differ from keys, e.g. appFees reads trips_in_month_app_trip_percent.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class MonthStats(
    @SerializedName("trips_in_month_distance") val distance: String,
    @SerializedName("trips_in_month_final_total") val finalTotal: String,
    @SerializedName("trips_in_month_app_trip_percent") val appFees: String,
    @SerializedName("trips_in_month_tax") val vat: String,
)
