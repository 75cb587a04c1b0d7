/*
 * Unit tests of the date helpers in utils: reformatting a server timestamp into display patterns,
 * a strict before-comparison, and converting a date to epoch milliseconds.
 */
package com.norlafen.citiDriver.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class DateUtilsTest {

    private val server = "yyyy-MM-dd'T'HH:mm:ss"

    @Test
    fun getCustomDateRewritesThePattern() {
        assertEquals("2024/05/01", getCustomDate(server, "yyyy/MM/dd", "2024-05-01T14:30:00"))
        // 14:30 in 24-hour form becomes 02:30 PM under hh:mm a.
        assertEquals("02:30 PM", getCustomDate(pattern = server, expectedPattern = "hh:mm a", date = "2024-05-01T14:30:00"))
        assertEquals("2024/05/01 09:05 AM", getCustomDate(server, "yyyy/MM/dd hh:mm a", "2024-05-01T09:05:00"))
        assertEquals("2024-05-01", getCustomDate(server, "yyyy-MM-dd", "2024-05-01T23:59:59"))
    }

    @Test
    fun isBeforeDateIsStrict() {
        assertTrue(isBeforeDate("2024-05-01", "2024-05-02", "yyyy-MM-dd"))
        assertFalse(isBeforeDate("2024-05-02", "2024-05-01", "yyyy-MM-dd"))
        assertFalse(isBeforeDate("2024-05-01", "2024-05-01", "yyyy-MM-dd"))
    }

    @Test
    fun convertDateToMilliSecondsGivesLocalMidnight() {
        // clear() zeroes every time field, so expected is local midnight of 1 May 2024 in the
        // default time zone.
        val expected = Calendar.getInstance().apply {
            clear()
            set(2024, Calendar.MAY, 1)
        }.timeInMillis
        assertEquals(expected, convertDateToMilliSeconds("2024-05-01", "yyyy-MM-dd"))
    }
}
