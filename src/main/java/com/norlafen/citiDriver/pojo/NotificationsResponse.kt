/*
 * Holds notifications in a MutableList, so callers can add or remove entries.
 */
package com.norlafen.citiDriver.pojo

data class NotificationsResponse(
    val notifications: MutableList<Notification>,
)
