package com.norlafen.citiDriver.data

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsHelperTest {

    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        PrefsHelper.init(context)
    }

    @Test
    fun propertyAndFunctionFormsShareOneKey() {
        PrefsHelper.token = "abc"
        assertEquals("abc", PrefsHelper.getToken())
        PrefsHelper.setToken("def")
        assertEquals("def", PrefsHelper.token)

        PrefsHelper.language = "no"
        assertEquals("no", PrefsHelper.getLanguage())
        PrefsHelper.userId = 42
        assertEquals(42, PrefsHelper.getUserId())

        PrefsHelper.currentTripId = 9
        assertEquals(9, PrefsHelper.getCurrentTripId())
        PrefsHelper.setTripPhase(2)
        assertEquals(2, PrefsHelper.tripPhase)
        PrefsHelper.currentDestIndex = 3
        assertEquals(3, PrefsHelper.getCurrentDestIndex())
        PrefsHelper.carNum = "AB 12345"
        assertEquals("AB 12345", PrefsHelper.getCarNum())
        PrefsHelper.countryId = 10
        assertEquals(10, PrefsHelper.getCountryId())

        val stored = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
        assertEquals("def", stored.getString("token", null))
        assertEquals("no", stored.getString("lang", null))
        assertEquals(42, stored.getInt("user_id", 0))
        assertEquals(9, stored.getInt("trip_id", 0))
        assertEquals(3, stored.getInt("dest_index", 0))
        assertEquals("AB 12345", stored.getString("car_num", null))
    }

    @Test
    fun logoutClearsTheSessionAndKeepsTheRest() {
        PrefsHelper.token = "abc"
        PrefsHelper.userId = 42
        PrefsHelper.username = "Ola Nordmann"
        PrefsHelper.phone = "12345678"
        PrefsHelper.countryCode = "47"
        PrefsHelper.email = "ola@example.com"
        PrefsHelper.language = "no"
        PrefsHelper.currentTripId = 9
        PrefsHelper.carNum = "AB 12345"

        PrefsHelper.logout()

        assertEquals("", PrefsHelper.getToken())
        assertEquals(-1, PrefsHelper.userId)
        assertEquals("", PrefsHelper.username)
        assertEquals("", PrefsHelper.phone)
        assertEquals("", PrefsHelper.countryCode)
        assertEquals("", PrefsHelper.email)
        assertEquals("no", PrefsHelper.language)
        assertEquals(9, PrefsHelper.currentTripId)
        assertEquals("AB 12345", PrefsHelper.carNum)
    }
}
