/*
 * Runs main-area journeys under Robolectric, each with a fresh HomeKit built in setUp and Host
 * stopped afterwards. The kit wrapper runs each test body with the kit as receiver, so its helpers
 * and fields are called unqualified. Tests open MainActivity, act on the home, trip and receipt
 * screens, and check three places: the profile(), the node() map and PrefsHelper. finishedTrip
 * drives one trip through arrive, start and finish to its receipt and steps the main looper task
 * by task, so a test can act on the receipt before its bill loads.
 */
package com.norlafen.citiDriver.ui.main.home

import android.content.Intent
import android.os.Looper
import android.view.View
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.MyApp
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.fcm.MyFirebaseMessagingService
import com.norlafen.citiDriver.services.LocationService
import com.norlafen.citiDriver.ui.chat_room.ChatRoomActivity
import com.norlafen.citiDriver.ui.dialogs.LoadingDialog
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.ui.main.fragments.error.ErrorFragment
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment
import com.norlafen.citiDriver.ui.main.fragments.home.RateSheetFragment
import com.norlafen.citiDriver.ui.main.fragments.home.ReceiptFragment
import com.norlafen.citiDriver.ui.main.fragments.home.SuccessSheetFragment
import com.norlafen.citiDriver.ui.main.fragments.home.TripFragment
import com.norlafen.citiDriver.ui.main.home.HomeKit.Companion.DEST
import com.norlafen.citiDriver.ui.main.home.HomeKit.Companion.HERE
import com.norlafen.citiDriver.ui.main.home.HomeKit.Companion.PICKUP
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One test a job of the main screen and the trip, each from MainActivity as login opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Replaced before every test, so no kit state passes between tests.
     */
    private lateinit var kit: HomeKit

    @Before
    fun setUp() {
        kit = HomeKit()
    }

    @After
    fun tearDown() = Host.stop()

    /**
     * Runs job with the current kit as receiver; tests use it as their expression body.
     */
    private fun kit(job: HomeKit.() -> Unit) = kit.job()

    @Test
    fun savedLanguageIsAppliedAtStart() = kit {
        // The language is saved first and the app's onCreate is run again by hand, so the activity
        // built afterwards starts with it: "ar" must give an Arabic locale and a right-to-left
        // layout.
        PrefsHelper.language = "ar"
        (app as MyApp).onCreate()
        val activity = home()
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)
    }

    @Test
    fun gpsOffShowsErrorScreenUntilItIsOn() = kit {
        // GPS is switched off before MainActivity is built, so it starts without a location
        // provider.
        gps(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.shown<ErrorFragment>() != null)
        clickOk() // enable_location_msg: opens the location settings
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Pause, save and stop stand for leaving the app for the settings screen; GPS is turned on
        // while stopped, then start and resume return to it.
        controller.pause().saveInstanceState(android.os.Bundle()).stop() // in the settings
        gps(true)
        idle()
        controller.start().resume()
        // The same activity instance, not a new one, must reach the home screen after resuming.
        home(activity)
    }

    @Test
    fun mapShowsOwnPositionGpsButtonRecentresMenuOpens() = kit {
        val activity = home()
        val home = activity.shown<HomeFragment>()!!
        // single() fails unless the map holds exactly one marker, the driver's own position.
        val marker = home.map()!!.markers.single()
        assertEquals("My Location", marker.title)
        assertEquals(HERE.lat, marker.position.latitude, 1e-9)
        moveTo(PICKUP)
        home.binding.gpsImg.performClick()
        idle()
        // Only the camera's last move is checked, so the GPS button must have centred on the
        // position set by moveTo.
        assertEquals(PICKUP.lat, home.map()!!.cameraMoves.last().target!!.latitude, 1e-9)
        home.binding.menuImg.performClick()
        idle()
        assertEquals(R.id.menuFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun switchTakesDriverOnlineAndOffline() = kit {
        val activity = home()
        val switch = { activity.shown<HomeFragment>()!!.binding.statusSwitch }
        // Offline the switch reads R.string.stop; one click must turn it to R.string.drive and set
        // status 1 in both the profile and the node.
        assertEquals(app.getString(R.string.stop), switch().text)
        switch().performClick()
        Host.waitUntil { switch().text == app.getString(R.string.drive) }
        assertEquals(1, profile()["status"].asInt)
        // Node values come back as Long, so 1L, while the profile's status is read from JSON as an
        // Int.
        assertEquals(1L, node()!!["status"])
        assertEquals("+4740000001", node()!!["phone"])
        // A trip to the menu and back checks that home restores the online state instead of
        // resetting the switch.
        activity.shown<HomeFragment>()!!.binding.menuImg.performClick() // and back: still online
        idle()
        activity.findViewById<View>(R.id.back_img)!!.performClick()
        Host.waitUntil { activity.shown<HomeFragment>() != null }
        Host.waitUntil { switch().text == app.getString(R.string.drive) && switch().isChecked }
        switch().performClick()
        Host.waitUntil { node()!!["status"] == 0L }
        assertEquals(0, profile()["status"].asInt)
        assertEquals(false, switch().isChecked)
    }

    @Test
    fun pushShowsTripRequest() = kit {
        val activity = home()
        request(activity)
        val home = activity.shown<HomeFragment>()!!
        val panel = home.binding.requestLayout
        assertEquals(PICKUP.address, panel.toWhereLayout.srcTv.text)
        assertEquals(DEST.address, panel.toWhereLayout.destTv.text)
        assertEquals(home.getString(R.string.wallet), panel.paymentMethodTv.text)
        assertEquals(home.getString(R.string.having_luggage), panel.luggageTv.text)
        // Five seconds after the request the counter must read 24 or 25, one second of slack for
        // where the tick falls.
        later(5)
        assertTrue(panel.counterTv.text.toString().toInt() in 24..25)
        assertTrue(soundPlaying())
        // While a request is pending the node's status is 0.
        assertEquals(0L, node()!!["status"])
        Host.waitUntil { home.map()!!.polylines.isNotEmpty() }
        assertEquals(3, home.map()!!.markers.size) // driver, pickup, destination
    }

    @Test
    fun requestWhileTheMenuShowsIsTakenOnce() = kit {
        val activity = home()
        // The first pass visits the menu with nothing pending; on the second the request arrives
        // while the menu shows, so the request must still show once back home.
        repeat(2) {
            activity.shown<HomeFragment>()!!.binding.menuImg.performClick()
            idle()
            if (it == 1) backend.requestTrip(driverId, customerId, PICKUP, DEST)
            activity.findViewById<View>(R.id.back_img)!!.performClick()
            Host.waitUntil { activity.shown<HomeFragment>() != null }
        }
        Host.waitUntil { activity.shown<HomeFragment>()!!.binding.requestLayout.root.visibility == View.VISIBLE }
        assertTrue(soundPlaying())
        // Exactly one receiver for the Notify action must stay registered after two returns from
        // the menu.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("com.norlafen.citiDriver.Notify") })
    }

    @Test
    fun refusedOrTimedOutRequestCloses() = kit {
        val activity = home()
        request(activity)
        val home = activity.shown<HomeFragment>()!!
        home.binding.requestLayout.dismissBtn.performClick()
        clickOk()
        assertEquals(View.GONE, home.binding.requestLayout.root.visibility)
        // Refusing appends the refused request's customer id to refusedDrivers, giving [0,
        // customerId].
        assertEquals(listOf(0L, customerId.toLong()), node()!!["refusedDrivers"])
        Host.waitUntil { node()!!["status"] == 1L }
        assertTrue(!soundPlaying())
        val other = backend.addCustomer("Per", "Olsen", "47", "90000003")
        backend.requestTrip(driverId, other, PICKUP, DEST)
        Host.waitUntil { home.binding.requestLayout.root.visibility == View.VISIBLE }
        // Waiting 31 seconds outlasts the counter, so the second request closes on its own.
        later(31)
        assertEquals(View.GONE, home.binding.requestLayout.root.visibility)
        // A timed-out request is recorded like a refusal: the list grows to [0, customerId, other]
        // and the status goes back to 1.
        assertEquals(listOf(0L, customerId.toLong(), other.toLong()), node()!!["refusedDrivers"])
        assertEquals(1L, node()!!["status"])
    }

    @Test
    fun acceptingImmediateTripOpensTripScreen() = kit {
        // trip() yields the activity and the accepted trip's id, taken apart here.
        val (activity, trip) = trip()
        assertEquals("accepted", backend.tripStatus(trip))
        assertEquals(trip, PrefsHelper.currentTripId)
        val user = activity.shown<TripFragment>()!!.binding.userLayout
        assertEquals("Kari Hansen", user.userNameTv.text)
        assertEquals(View.VISIBLE, user.arriveBtn.visibility)
        // While the driver is on a trip the profile's status goes to 0.
        Host.waitUntil { profile()["status"].asInt == 0 }
    }

    @Test
    fun driveFollowsPositionWithRouteAndCards() = kit {
        val (activity, _) = trip()
        val tripScreen = activity.shown<TripFragment>()!!
        val map = tripScreen.map()!!
        moveTo(PICKUP)
        // Two seconds let the position update reach the trip map's driver marker.
        later(2)
        assertEquals(PICKUP.lat, map.markers.single { it.title == "Driver Location" }.position.latitude, 1e-6)
        // The route's first point must move to the new position, within 1e-5 degrees.
        Host.waitUntil { Math.abs(map.polylines.single().points.first().latitude - PICKUP.lat) < 1e-5 }
        assertEquals(DEST.lat, map.polylines.single().points.last().latitude, 1e-5)
        // 2.5 km to go at the directions stand-in's 40 km/h
        Host.waitUntil { tripScreen.binding.userLayout.distanceTv.text == "2.5" }
        // 2.5 km at 40 km/h is 3.75 minutes, shown as "4".
        assertEquals("4", tripScreen.binding.userLayout.durationTv.text)
    }

    @Test
    fun customerCancelTakesDriverHome() = kit {
        val (activity, trip) = trip()
        backend.cancelTripByCustomer(trip)
        Host.waitUntil { activity.shown<HomeFragment>() != null }
        assertTrue(toasted(app.getString(R.string.trip_canceled)))
        // -1 in currentTripId means no trip is current.
        assertEquals(-1, PrefsHelper.currentTripId)
        Host.waitUntil { profile()["status"].asInt == 1 }
    }

    @Test
    fun ongoingTripIsResumedAfterRestart() = kit {
        // Puts the server and PrefsHelper in the state of a trip accepted and arrived at pickup
        // (phase 1), then starts MainActivity fresh as after a restart.
        val trip = backend.requestTrip(driverId, customerId, PICKUP, DEST)
        idle()
        post("driver/accept-trip", "driver_id" to "$driverId", "trip_id" to "$trip")
        post("driver/on_site_trip", "trip_id" to "$trip")
        PrefsHelper.currentTripId = trip
        PrefsHelper.tripPhase = 1
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitUntil { activity.shown<TripFragment>()?.binding?.userLayout?.userNameTv?.text == "Kari Hansen" }
        val user = activity.shown<TripFragment>()!!.binding.userLayout
        // Phase 1 resumes with the start button showing and the arrive button hidden.
        assertEquals(View.VISIBLE, user.startBtn.visibility)
        assertEquals(View.GONE, user.arriveBtn.visibility)
        Host.waitUntil { activity.shown<TripFragment>()!!.map()!!.polylines.isNotEmpty() }
        // No loading dialog may be left showing once the resumed trip has loaded.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
    }

    @Test
    fun callAndMessageCustomer() = kit {
        val (activity, _) = trip()
        val user = activity.shown<TripFragment>()!!.binding.userLayout
        user.callImg.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the customer's number as a tel: Uri.
        assertEquals("tel:+4790000002", dial.data.toString())
        user.msgImg.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, chat.component!!.className)
        // The chat opens with the customer's id and name as extras.
        assertEquals("$customerId", chat.getStringExtra("user_id"))
        assertEquals("Kari Hansen", chat.getStringExtra("username"))
    }

    @Test
    fun notificationOfTripRequestOpensIt() = kit {
        val trip = backend.requestTrip(driverId, customerId, PICKUP, DEST)
        idle()
        // The notification's content intent carries the trip id; opening MainActivity with that
        // intent must show the request panel.
        val tap = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals("$trip", tap.getStringExtra("trip_id"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        Host.waitUntil { activity.shown<HomeFragment>()?.binding?.requestLayout?.root?.visibility == View.VISIBLE }
        assertEquals(PICKUP.address, activity.shown<HomeFragment>()!!.binding.requestLayout.toWhereLayout.srcTv.text)
    }

    @Test
    fun arriveAtPickup() = kit {
        val (activity, trip) = trip()
        moveTo(PICKUP)
        val user = activity.shown<TripFragment>()!!.binding.userLayout
        user.arriveBtn.performClick()
        Host.waitUntil { user.startBtn.visibility == View.VISIBLE }
        assertEquals("arrived", backend.tripStatus(trip))
        // Arriving sets the node's isArrived to 1 and the saved phase to 1; starting raises it to
        // 2 and finishing resets it to 0.
        assertEquals(1L, node()!!["isArrived"])
        assertEquals(1, PrefsHelper.tripPhase)
    }

    @Test
    fun startTrip() = kit {
        val (activity, trip) = trip()
        moveTo(PICKUP)
        val user = activity.shown<TripFragment>()!!.binding.userLayout
        user.arriveBtn.performClick()
        Host.waitUntil { user.startBtn.visibility == View.VISIBLE }
        user.startBtn.performClick()
        Host.waitUntil { user.finishBtn.visibility == View.VISIBLE }
        assertEquals("started", backend.tripStatus(trip))
        // Once the trip starts the cancel control is hidden and the distance card shows.
        assertEquals(View.GONE, user.cancelFrame.visibility)
        assertEquals(View.VISIBLE, user.distanceCard.visibility)
        assertEquals(1L, node()!!["isTripStarted"])
        assertEquals(2, PrefsHelper.tripPhase)
    }

    @Test
    fun finishTripOpensReceipt() = kit {
        val activity = finishedTrip()
        val bill = activity.shown<ReceiptFragment>()!!.binding.billLayout
        // Driven from the pickup to the destination: 2.49 km in a straight line.
        assertEquals("2.49 ${app.getString(R.string.km)}", bill.distanceTv.text)
        assertEquals(1L, node()!!["isTripFinished"])
        assertEquals(-1, PrefsHelper.currentTripId)
        assertEquals(0, PrefsHelper.tripPhase)
    }

    @Test
    fun driverCancelsTrip() = kit {
        val activity = home()
        repeat(2) { // the second time too: the first trip screen's listener went with its view
            val (_, trip) = trip(activity = activity)
            activity.shown<TripFragment>()!!.binding.userLayout.cancelImg.performClick()
            clickOk()
            Host.waitUntil { activity.shown<HomeFragment>() != null }
            assertEquals("canceled", backend.tripStatus(trip))
            assertEquals(-1, PrefsHelper.currentTripId)
            Host.waitUntil { profile()["status"].asInt == 1 }
        }
    }

    @Test
    fun receiptShowsBillAndExportsPdf() = kit {
        val activity = finishedTrip()
        val receipt = activity.shown<ReceiptFragment>()!!
        val bill = receipt.binding.billLayout
        assertEquals(PICKUP.address, bill.srcTv.text)
        assertEquals(DEST.address, bill.destTv.text)
        assertEquals("$customerId", bill.customerIdTv.text)
        assertTrue(bill.exactPriceTv.text.endsWith(app.getString(R.string.currency)))
        receipt.binding.printBillBtn.performClick()
        // The PDF is written under filesDir in a path named by the customer id; a length above 0
        // shows it is not empty.
        assertTrue(File(app.filesDir, "FolderA/FolderB/FolderC/${customerId}_bill.pdf").length() > 0)
        // The export then opens a share chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun paymentSuccessRatingThenIdleHome() = kit {
        val activity = finishedTrip { it.binding.payBtn.performClick() } // before the bill: nothing yet
        // The early pay click, before the bill loaded, must not have shown the success sheet.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .fragments.none { it is SuccessSheetFragment })
        activity.shown<ReceiptFragment>()!!.binding.payBtn.performClick()
        idle()
        val success = activity.dialog<SuccessSheetFragment>()
        success.requireView().findViewById<View>(R.id.rate_btn)!!.performClick()
        idle()
        val rate = activity.dialog<RateSheetFragment>()
        // Rating 4 on the bar must come back as 4.0 in the trip's customer_rate.
        rate.requireView().findViewById<android.widget.RatingBar>(R.id.rate_bar)!!.rating = 4f
        rate.requireView().findViewById<View>(R.id.send_btn)!!.performClick()
        Host.waitUntil { toasted(app.getString(R.string.rated)) }
        // single() holds because this test's driver has exactly one trip.
        val trip = post("driver/my-trips").getAsJsonObject("data").getAsJsonArray("trips").single().asJsonObject
        assertEquals(4.0, trip["customer_rate"].asDouble, 0.0)
        Host.waitUntil { resumed()?.shown<HomeFragment>() != null } // the activity is recreated at home
        Host.waitUntil { profile()["status"].asInt == 1 && node()!!["status"] == 1L }
        assertEquals(-1, PrefsHelper.currentTripId)
    }

    @Test
    fun chatPushOpensChatAndFcmTokenReachesServer() = kit {
        // The token arrives at the messaging service before home opens, and must then appear in
        // the profile.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-1")
        home()
        Host.waitUntil { profile()["fcm_token"].let { !it.isJsonNull && it.asString == "token-1" } }
        backend.sendChatMessage(customerId, driverId, "Where are you?")
        val other = backend.addCustomer("Nora", "Berg", "47", "90000003")
        backend.sendChatMessage(other, driverId, "I am at the door")
        idle()
        val taps = notifications().map { shadowOf(it.contentIntent).savedIntent } // each opens its sender's chat
        assertEquals(setOf("$customerId", "$other"), taps.map { it.getStringExtra("user_id") }.toSet())
        val tap = taps.first()
        assertEquals(ChatRoomActivity::class.java.name, tap.component!!.className)
        // Building the chat activity from the tapped notification's intent must not throw.
        Robolectric.buildActivity(ChatRoomActivity::class.java, tap).setup()
    }

    @Test
    fun locationServiceSendsPosition() = kit {
        home()
        // Opening home starts LocationService; the test builds the service from that same intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, started.component!!.className)
        // startCommand with flags 0 and start id 1 runs the service as a first start would.
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        moveTo(PICKUP)
        // The profile keeps lat as a string, parsed here; the node keeps lng as a number.
        Host.waitUntil { profile()["lat"].asString.toDouble() == PICKUP.lat }
        assertEquals(PICKUP.lng, node()!!["lng"])
    }

    /** A finished trip's receipt with its bill; [early] gets the receipt as soon as it shows. */
    private fun HomeKit.finishedTrip(early: (ReceiptFragment) -> Unit = {}): MainActivity {
        val (activity, _) = trip()
        moveTo(PICKUP)
        val user = activity.shown<TripFragment>()!!.binding.userLayout
        user.arriveBtn.performClick()
        Host.waitUntil { user.startBtn.visibility == View.VISIBLE }
        user.startBtn.performClick()
        Host.waitUntil { user.finishBtn.visibility == View.VISIBLE }
        moveTo(DEST)
        user.finishBtn.performClick()
        val looper = shadowOf(Looper.getMainLooper()) // task by task, so the receipt is caught as it shows
        // The search for the receipt gives up after 10 seconds of wall-clock time.
        val end = System.currentTimeMillis() + 10_000
        while (activity.shown<ReceiptFragment>() == null && System.currentTimeMillis() < end)
            // Runs one queued task at a time and sleeps when the looper is idle so background work
            // can post, stopping as soon as the receipt shows.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        // The !! fails the test when no receipt showed within the 10 seconds.
        early(activity.shown<ReceiptFragment>()!!)
        // A decimal point in the price shows the bill has loaded.
        Host.waitUntil { activity.shown<ReceiptFragment>()?.binding?.billLayout?.exactPriceTv?.text?.contains(".") == true }
        return activity
    }
}
