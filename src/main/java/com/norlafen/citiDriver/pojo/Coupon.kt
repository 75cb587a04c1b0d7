/*
 * Holds a coupon price as text; it is "300" unless given.
 */
package com.norlafen.citiDriver.pojo

data class Coupon(
    val price: String = "300"
)
