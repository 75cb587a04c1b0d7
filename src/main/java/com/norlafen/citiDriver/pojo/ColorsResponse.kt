/*
 * Wraps a list of Color values in one colors property.
 */
package com.norlafen.citiDriver.pojo

data class ColorsResponse(
    val colors: List<Color>
)
