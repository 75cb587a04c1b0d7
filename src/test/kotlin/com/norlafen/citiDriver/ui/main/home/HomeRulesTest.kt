/*
 * Checks, through HomeKit, how the home and trip screens respond to distance, stops, scheduled
 * dates and customer cancels. setUp builds a new kit for each test, so a logged-in driver exists
 * before the test body builds MainActivity, and Host.stop in tearDown ends the backend. Each test
 * body runs with the kit as its receiver, waits on the UI with Host.waitUntil, and then checks
 * PrefsHelper, the database node and the server.
 */
package com.norlafen.citiDriver.ui.main.home

import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.Place
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.MyApp
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.services.NotificationsWorker
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment
import com.norlafen.citiDriver.ui.main.fragments.home.TripFragment
import com.norlafen.citiDriver.ui.main.home.HomeKit.Companion.DEST
import com.norlafen.citiDriver.ui.main.home.HomeKit.Companion.PICKUP
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The rules the trip jobs rest on: the arrive distance, reaching a stop, scheduled trips, remote cancel. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private lateinit var kit: HomeKit

    @Before
    fun setUp() {
        kit = HomeKit()
    }

    @After
    fun tearDown() = Host.stop()

    /**
     * Runs a test body with the kit as receiver, so moveTo, trip and the other kit steps can be
     * called unqualified.
     */
    private fun kit(rule: HomeKit.() -> Unit) = kit.rule()

    @Test
    fun arriveIsRefusedFartherThan500mFromPickup() = kit {
        val (activity, _) = trip()
        val user = activity.shown<TripFragment>()!!.binding.userLayout
        // 59.9199 lies 0.0054 degrees of latitude north of PICKUP at 59.9145, about 600 m, which
        // is past the 500 m limit.
        moveTo(Place(59.9199, PICKUP.lng, "600 m north of the pickup"))
        user.arriveBtn.performClick()
        Host.waitUntil { toasted(app.getString(R.string.away_msg)) }
        // The arrival is refused: the arrive button stays and the trip phase stays at 0.
        assertEquals(View.VISIBLE, user.arriveBtn.visibility)
        assertEquals(0, PrefsHelper.tripPhase)
        // 0.00405 degrees north is about 450 m, inside the limit, so arriving moves the phase to 1
        // and shows the start button.
        moveTo(Place(59.91855, PICKUP.lng, "450 m north of the pickup"))
        user.arriveBtn.performClick()
        Host.waitUntil { user.startBtn.visibility == View.VISIBLE }
        assertEquals(1, PrefsHelper.tripPhase)
    }

    @Test
    fun stopIsReachedWithin100mAndTheRouteGoesOn() = kit {
        val first = Place(59.9200, 10.7400, "Stop 1")
        val second = Place(59.9240, 10.7300, "Stop 2")
        val (activity, _) = trip(listOf(first, second))
        val tripScreen = activity.shown<TripFragment>()!!
        val map = tripScreen.map()!!
        // Latitudes of the drawn route after its first point, rounded to five decimals so they
        // compare equal to the places' latitudes; for example 59.920004 becomes 59.92.
        val stops = { map.polylines.single().points.drop(1).map { Math.round(it.latitude * 1e5) / 1e5 } }
        // 0.00135 degrees north of stop 1 is about 150 m, outside the 100 m radius, so the
        // destination index stays at 0.
        moveTo(Place(59.92135, first.lng, "150 m from stop 1"))
        assertEquals(0, PrefsHelper.currentDestIndex)
        // Through both stops to the destination: 0.15 + 0.71 + 0.85 km at the directions stand-in
        Host.waitUntil { stops() == listOf(first.lat, second.lat, DEST.lat) }
        Host.waitUntil { tripScreen.binding.userLayout.distanceTv.text == "1.7" }
        // 0.00045 degrees is about 50 m, inside the radius: the index moves to 1 and the toast
        // names stop index 0.
        moveTo(Place(59.92045, first.lng, "50 m from stop 1"))
        assertEquals(1, PrefsHelper.currentDestIndex)
        assertTrue(toasted("Dest 0"))
        // The route from here leads on through stop 2 to the destination, not back to stop 1.
        Host.waitUntil { stops() == listOf(second.lat, DEST.lat) }
    }

    @Test
    fun scheduledTripIsAcceptedForLaterWithAReminder() = kit {
        Robolectric.setupContentProvider(InitializationProvider::class.java) // starts WorkManager, as Android does
        PrefsHelper.language = "no" // in Norwegian; the server's time stays "10:30 AM"
        (app as MyApp).onCreate()
        val activity = home()
        // Tomorrow's date in ISO form (year-month-day).
        val date = LocalDate.now().plusDays(1).toString()
        val trip = request(activity, dateTrip = date, timeTrip = "10:30 AM")
        activity.shown<HomeFragment>()!!.binding.requestLayout.acceptBtn.performClick()
        // Polls every shown dialog for the scheduled-success message read from msg_tv.
        Host.waitUntil { ShadowDialog.getShownDialogs().any { message(it) == app.getString(R.string.trip_scheduled_succ) } }
        // The reminder is a NotificationsWorker job, found by using the worker's class name as the
        // tag; ENQUEUED means it waits to run later.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(NotificationsWorker::class.java.name).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        assertEquals("accepted", backend.tripStatus(trip))
        // The trip is accepted on the server, yet it is not the current trip, which stays at -1.
        assertEquals(-1, PrefsHelper.currentTripId)
        Host.waitUntil { resumed()?.let { it !== activity } == true } // recreated once the status change is done
        // After the recreate, the server has the driver back at status 1.
        assertEquals(1, profile()["status"].asInt)
        val next = home(resumed()!!) // a request there that its customer cancels closes, nothing else
        backend.cancelTripByCustomer(request(next))
        Host.waitUntil { next.shown<HomeFragment>()!!.binding.requestLayout.root.visibility == View.GONE }
    }

    @Test
    fun customerCancelWhileRequestShowsClosesIt() = kit {
        val activity = home()
        val trip = request(activity)
        val home = activity.shown<HomeFragment>()!!
        backend.cancelTripByCustomer(trip)
        Host.waitUntil { home.binding.requestLayout.root.visibility == View.GONE }
        assertTrue(toasted("Trip Cancelled"))
        assertFalse(soundPlaying())
        // Only the driver's own marker is left on the map.
        assertEquals(listOf("My Location"), home.map()!!.markers.map { it.title })
        // The database returns whole numbers as Long, hence 0L and 1L: the cancel flag is back at
        // 0 and the driver stays at status 1.
        assertEquals(0L, node()!!["isTripCancelled"])
        assertEquals(1L, node()!!["status"])
    }

    /**
     * Null when the dialog has no msg_tv.
     */
    private fun message(dialog: android.app.Dialog) = dialog.findViewById<TextView>(R.id.msg_tv)?.text?.toString()
}
