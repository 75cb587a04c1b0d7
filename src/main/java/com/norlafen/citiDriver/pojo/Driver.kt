/*
 * Holds a driver's position, trip flags, car details and rating in mutable fields, and is
 * Serializable for Java object streams.
 */
package com.norlafen.citiDriver.pojo

import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists; id and status start at -1, and
 * refusedDrivers starts with one 0.
 */
data class Driver(
    var id: Int = -1,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var status: Int = -1,
    var isTripFinished: Int = 0,
    var isTripStarted: Int = 0,
    var isTripCancelled: Int = 0,
    var catId: Int = 0,
    var brandId: Int = 0,
    var name: String = "",
    var rate: Float = 0f,
    var image: String = "",
    var phone: String = "",
    var color: String = "",
    var carNum: String = "",
    var refusedDrivers: MutableList<Int> = mutableListOf(0),
    var bearing: Float = 0f,
    var carBrand: String = "",
    var carName: String = ""
) : Serializable
