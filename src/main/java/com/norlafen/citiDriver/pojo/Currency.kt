package com.norlafen.citiDriver.pojo

/**
 * Currency nested in users, bundles and categories; code is the ISO code such as "NOK".
 */
data class Currency(
    val id: Int,
    val name: String,
    val code: String
)
