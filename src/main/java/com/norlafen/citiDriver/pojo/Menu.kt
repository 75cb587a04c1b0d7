/*
 * Pairs a display title with an Int icon value; no JSON key mapping.
 */
package com.norlafen.citiDriver.pojo

data class Menu(
    val title: String,
    val icon: Int
)
