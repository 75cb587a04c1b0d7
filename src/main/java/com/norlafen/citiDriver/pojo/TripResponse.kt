/*
 * Wraps a single Trip object read from the "trip" key.
 */
package com.norlafen.citiDriver.pojo

data class TripResponse(
    val trip: Trip
)
