/*
 * Serializable place model in which lat and lng default to 1.0.
 */
package com.norlafen.citiDriver.pojo

import java.io.Serializable

data class Address(
        val name: String,
        val address: String = "",
        val lat: Double = 1.0,
        val lng: Double = 1.0,
) : Serializable
