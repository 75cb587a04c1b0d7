/*
 * Wraps the list of Trip objects read from the "trips" key.
 */
package com.norlafen.citiDriver.pojo

data class TripsResponse(
    val trips: List<Trip>
)
