/*
 * Single-field model that holds the about text.
 */
package com.norlafen.citiDriver.pojo

data class About(
        val about: String
)
