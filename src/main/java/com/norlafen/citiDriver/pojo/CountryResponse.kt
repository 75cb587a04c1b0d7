/*
 * Wraps a list of Country values in one countries property.
 */
package com.norlafen.citiDriver.pojo

data class CountryResponse(
    val countries: List<Country>
)
