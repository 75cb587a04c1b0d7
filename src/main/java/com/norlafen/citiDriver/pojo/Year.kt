/*
 * Pairs a numeric id with a year that is kept as text.
 */
package com.norlafen.citiDriver.pojo

data class Year(
    val id: Int,
    val year: String
)
