/*
 * Pairs a day and a date with a read-only list of DayInfo entries.
 */
package com.norlafen.citiDriver.pojo

data class Report(val day: String, val date: String, val daysInfo: List<DayInfo>)
