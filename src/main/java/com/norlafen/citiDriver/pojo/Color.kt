package com.norlafen.citiDriver.pojo

/**
 * A car colour; code is the hex value without "#", as the profile screen reads car colours.
 */
data class Color(
    val id: Int,
    val name: String,
    val code: String
)
