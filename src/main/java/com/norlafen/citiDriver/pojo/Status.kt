/*
 * Carries one integer status field, matched by its property name.
 */
package com.norlafen.citiDriver.pojo

data class Status(
    val status: Int
)
