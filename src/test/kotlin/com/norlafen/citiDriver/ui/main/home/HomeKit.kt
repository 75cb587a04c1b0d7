/*
 * Builds, for one Robolectric test, a logged-in driver session against the backend that Host
 * starts, and offers the steps the home tests share. The constructor registers a customer and a
 * driver, logs in over HTTP through post, copies the reply into PrefsHelper, grants permissions
 * and places a first GPS location, so it must finish before any activity is built. After that the
 * main looper is driven by hand: moveTo, home, request and trip each wait for the app to react,
 * and trip builds on home and request in that order. The remaining helpers read fragments,
 * dialogs, toasts, notifications, the media player and the driver's database node.
 */
package com.norlafen.citiDriver.ui.main.home

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.media.MediaPlayer
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendStub
import backend.Place
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.ui.main.fragments.home.HomeFragment
import com.norlafen.citiDriver.ui.main.fragments.home.TripFragment
import com.norlafen.citiDriver.utils.MediaPlayerManager
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The main screen's world for one test: the backend stand-in with a customer and a driver who is
 * logged in (prefs stored as LoginFragment stores them), location permission granted, GPS on at
 * [HERE]. Driver ids differ from test to test, because the database stand-in and the listeners the
 * app registers in it outlive a test.
 */
class HomeKit {
    val app: Application = RuntimeEnvironment.getApplication()
    val backend: BackendStub = Host.start()
    /**
     * Root URL for post; paths such as "driver/login" are appended to it with no separator added.
     */
    private val baseUrl = System.getProperty("citi.base_url")
    val customerId = backend.addCustomer("Kari", "Hansen", "47", "90000002")
    val driverId: Int
    /**
     * Empty until the login in init answers, so the login request itself goes out with an empty
     * token header.
     */
    var token = ""
        private set
    private val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    init {
        // Any sound the app plays is an hour long to the media player shadow, so it plays until stopped.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // runs counts the kits built while the companion lives: the first kit adds no extra
        // customers, the third adds two (phones 91000000 and 91000001) before the driver is
        // registered.
        repeat(runs++) { backend.addCustomer("Other", "Customer", "47", "9100000$it") }
        driverId = backend.addDriver("Ola", "Nordmann", "47", "40000001", "secret")
        // Logs in the way the app does; the reply's data.driver object carries the token, the
        // profile and the car fields copied below.
        val user = post("driver/login", "country_code" to "47", "phone" to "40000001", "password" to "secret")
            .getAsJsonObject("data").getAsJsonObject("driver")
        token = user["token"].asString
        PrefsHelper.token = token
        PrefsHelper.userId = user["id"].asInt
        PrefsHelper.username = user["first_name"].asString + " " + user["last_name"].asString
        PrefsHelper.countryCode = user["country_code"].asString
        PrefsHelper.phone = user["phone"].asString
        // cat_id and car_number come from the nested car_details object of the login reply.
        PrefsHelper.catId = user.getAsJsonObject("car_details")["cat_id"].asInt
        PrefsHelper.carNum = user.getAsJsonObject("car_details")["car_number"].asString
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
        // GPS is on and a position at HERE is set before any activity exists, so the app's first
        // location request already has one.
        gps(true)
        moveTo(HERE)
    }

    fun gps(on: Boolean) = shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /** A GPS fix at [p], a few seconds after the last one (location requests limit their rate). */
    fun moveTo(p: Place) {
        // Moves the main looper's clock six seconds forward first, so even two moveTo calls in a
        // row arrive six seconds apart; the location set in init is delayed the same way.
        later(6)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = p.lat; longitude = p.lng; accuracy = 5f
            // Both the wall-clock and the elapsed-realtime stamps are read after later has
            // advanced the clocks, so the location counts as fresh.
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Runs the callbacks the new location queued on the main looper before returning.
        idle()
    }

    /**
     * Runs everything already due on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the main looper's clock forward and runs whatever falls due on the way, such as
     * delayed posts and timers.
     */
    fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** MainActivity as login opens it, once home shows the driver's position and the server's status. */
    fun home(activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): MainActivity {
        // The server's status has reached the switch once the driver's node is written.
        Host.waitUntil { activity.shown<HomeFragment>() != null && node() != null }
        return activity
    }

    /** A trip requested from this driver, shown in the request panel. */
    fun request(
        activity: MainActivity, stops: List<Place> = emptyList(), dateTrip: String? = null, timeTrip: String? = null
    ): Int {
        // Every request runs from PICKUP to DEST with bags and payment method 0; the returned id
        // is the backend's trip id.
        val id = backend.requestTrip(
            driverId, customerId, PICKUP, DEST, stops, hasBags = true, paymentMethod = 0, dateTrip = dateTrip, timeTrip = timeTrip
        )
        // Throws a NullPointerException if HomeFragment is not the resumed screen; otherwise polls
        // until the request panel is visible.
        Host.waitUntil { activity.shown<HomeFragment>()!!.binding.requestLayout.root.visibility == View.VISIBLE }
        return id
    }

    /** Home (a new one unless given), a request and its acceptance: the trip screen with its route drawn. */
    fun trip(stops: List<Place> = emptyList(), activity: MainActivity = home()): Pair<MainActivity, Int> {
        val id = request(activity, stops)
        // Accepting is what moves the nav host from HomeFragment to TripFragment.
        activity.shown<HomeFragment>()!!.binding.requestLayout.acceptBtn.performClick()
        // The route counts as drawn once the map holds at least one polyline; while the map is not
        // ready, map() is null and the wait goes on.
        Host.waitUntil { activity.shown<TripFragment>()?.map()?.polylines?.isNotEmpty() == true }
        return activity to id
    }

    /** The main screen in front now (a recreated activity is a new instance). */
    fun resumed(): MainActivity? = ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().singleOrNull()

    /** The fragment the main nav host shows now. */
    inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .lastOrNull { it.isResumed } as? T

    /** The map a screen shows (the map stand-in keeps what is drawn on it). */
    fun Fragment.map(): GoogleMap? {
        // Set by the getMapAsync callback; stays null if the callback has not run after idle.
        var map: GoogleMap? = null
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // Lets a callback queued on the main looper run before the value is read.
        idle()
        return map
    }

    fun clickOk() {
        // Takes the newest AlertDialog still showing; with none, last throws
        // NoSuchElementException.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the positive button posted.
        idle()
    }

    /**
     * True if any toast in this test showed exactly this text, not only the latest one.
     */
    fun toasted(text: String) = ShadowToast.showedToast(text)

    /**
     * The notifications posted to the notification manager, as its shadow recorded them.
     */
    fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Unlike shown, this returns the one fragment of type T among all of the nav host's fragments,
     * resumed or not, and throws if there is none or more than one.
     */
    inline fun <reified T : Fragment> MainActivity.dialog(): T =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    fun soundPlaying(): Boolean {
        // Reads the private player field of MediaPlayerManager's instance by reflection; when no
        // player is held, the answer is false.
        val player = MediaPlayerManager::class.java.getDeclaredField("player").apply { isAccessible = true }
        return (player.get(MediaPlayerManager.instance) as MediaPlayer?)?.isPlaying == true
    }

    /** Drivers/<id> in the database stand-in. */
    fun node(): Map<*, *>? {
        // Set by onDataChange; stays null if nothing arrived or the node does not exist.
        var node: Map<*, *>? = null
        // Each call adds a listener that is never removed, so it keeps receiving updates to the
        // node after the call returns.
        FirebaseDatabase.getInstance().getReference("Drivers").child("$driverId")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    node = snapshot.getValue(object : GenericTypeIndicator<Map<*, *>>() {})
                }
                override fun onCancelled(error: DatabaseError) {}
            })
        // Runs the delivery queued on the main looper, so the result reflects what the database
        // held at that moment.
        idle()
        return node
    }

    /** The driver as the server has it (driver/profile). */
    fun profile(): JsonObject = post("driver/profile").getAsJsonObject("data").getAsJsonObject("success")

    /** A call to the backend as the app makes it, answered with its MainResponse JSON. */
    fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
        // The fields go into a form-encoded body in the order given; with no fields the body is
        // empty.
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // Always a POST that carries the current token header.
        val request = Request.Builder().url(baseUrl + path).post(body).header("token", token).build()
        // use closes the response once the body is read; a missing body throws at !!, and a body
        // that is not a JSON object throws in asJsonObject.
        return OkHttpClient().newCall(request).execute().use { JsonParser().parse(it.body!!.string()).asJsonObject }
    }

    companion object {
        /**
         * Shared by every kit built while the class stays loaded; init reads it and then
         * increments it.
         */
        private var runs = 0
        /**
         * HERE, PICKUP and DEST are fixed points: the driver starts at HERE, and every request the
         * kit makes runs from PICKUP to DEST.
         */
        val HERE = Place(59.9139, 10.7522, "Karl Johans gate 1")
        val PICKUP = Place(59.9145, 10.7530, "Stortorvet 7")
        val DEST = Place(59.9270, 10.7160, "Bogstadveien 30")
    }
}
