/*
 * Wraps a list of Cat values in one cats property.
 */
package com.norlafen.citiDriver.pojo

data class CatsResponse(
    val cats: List<Cat>
)
