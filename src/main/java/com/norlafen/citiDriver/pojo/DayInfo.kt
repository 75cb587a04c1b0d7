/*
 * Describes one trip within a day: its id, final total, date, day name, time and distance.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class DayInfo(
    val id: Int,
    @SerializedName("final_total")
    val finalTotal: String,
    val date: String,
    @SerializedName("day_name")
    val dayName: String,
    val time: String,
    val distance: String
)
