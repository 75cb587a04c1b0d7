package com.norlafen.citiDriver.utils

import java.text.SimpleDateFormat
import java.util.Locale

// Dates are parsed and written with Locale.US, like DateFilterSheet, so the digits are the same
// whatever the device language.

/**
 * Rewrites date from pattern into expectedPattern, e.g. "2024-05-01T14:30:00" with
 * "yyyy-MM-dd'T'HH:mm:ss" into "yyyy/MM/dd" gives "2024/05/01".
 */
fun getCustomDate(pattern: String, expectedPattern: String, date: String): String =
    SimpleDateFormat(expectedPattern, Locale.US).format(SimpleDateFormat(pattern, Locale.US).parse(date)!!)

fun convertDateToMilliSeconds(date: String, pattern: String): Long =
    SimpleDateFormat(pattern, Locale.US).parse(date)!!.time

/**
 * True when date1 is strictly earlier than date2, both read with pattern.
 */
fun isBeforeDate(date1: String, date2: String, pattern: String): Boolean {
    val format = SimpleDateFormat(pattern, Locale.US)
    return format.parse(date1)!!.before(format.parse(date2))
}
