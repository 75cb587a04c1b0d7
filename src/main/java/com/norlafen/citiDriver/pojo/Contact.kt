/*
 * Groups three contact values, phone, website and email, all as text.
 */
package com.norlafen.citiDriver.pojo

data class Contact(
    val phone: String,
    val website: String,
    val email: String
)
