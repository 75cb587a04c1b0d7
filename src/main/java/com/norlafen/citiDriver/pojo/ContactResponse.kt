/*
 * Wraps a single Contact in a contact property.
 */
package com.norlafen.citiDriver.pojo

data class ContactResponse(
    val contact: Contact
)
