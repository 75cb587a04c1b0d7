/*
 * Holds a trip destination: its id, its coordinates as latitude and longitude, and its address
 * text.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets a Destination pass through Java serialization as a whole.
 */
data class Destination(
    val id: Int,
    @SerializedName("dest_lat")
    val lat: Double,
    @SerializedName("dest_lng")
    val lng: Double,
    @SerializedName("dest_address")
    val address: String
): Serializable
