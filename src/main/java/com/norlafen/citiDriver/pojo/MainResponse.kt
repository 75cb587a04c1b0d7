/*
 * Generic envelope pairing a status flag and msg text with a typed data payload.
 */
package com.norlafen.citiDriver.pojo

data class MainResponse<T>(
    val status: Boolean,
    val msg: String,
    val data: T,
)
