/*
 * Holds one driver session for the menu tests. The constructor starts the backend, registers a
 * driver, logs in over HTTP and fills PrefsHelper, so it runs before any activity exists. openMenu
 * then builds MainActivity and walks from home to the menu, storing it in activity; the UI steps
 * depend on that, and before openMenu they fail on the uninitialised lateinit. Every view lookup
 * searches the showing dialogs newest first and then the activity, and every tap ends with
 * Host.waitUntil. The HTTP helpers act as the driver with the stored token, and the database
 * helpers read the driver's node under Drivers.
 */
package com.norlafen.citiDriver.ui.main.menu

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendStub
import backend.Place
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.norlafen.citiDriver.Host
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.ui.main.MainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A driver of the backend stand-in, logged in through the API and stored in PrefsHelper as
 * LoginFragment does, who opens MainActivity and goes from home to the menu; plus the steps the
 * menu tests share (rows, views in the activity or in a shown dialog, server calls as the driver).
 */
class MenuDriver {
    val password = "secret1"
    val backend: BackendStub = Host.start()
    /**
     * Root URL that paths are appended to directly; a missing property fails here with a
     * NullPointerException.
     */
    private val base = System.getProperty("citi.base_url")!!
    /**
     * The id the backend assigns to the driver, used in form fields and as the key of the database
     * node.
     */
    val id = backend.addDriver("Ola", "Nordmann", "47", "40000001", password)
    var token = ""
    /**
     * Set only by openMenu.
     */
    lateinit var activity: MainActivity

    init {
        backend.push = null
        // Sent before token is set, so the login request carries an empty token header.
        val login = call("driver/login", FormBody.Builder().add("country_code", "47").add("phone", "40000001")
            .add("password", password).build()).getJSONObject("data").getJSONObject("driver")
        token = login.getString("token")
        PrefsHelper.token = token
        PrefsHelper.userId = login.getInt("id")
        // Name, country code and phone are written as they were registered above, not read from
        // the reply.
        PrefsHelper.username = "Ola Nordmann"
        PrefsHelper.countryCode = "47"
        PrefsHelper.phone = "40000001"
        PrefsHelper.countryId = login.getInt("country_id")
        // No trip is current when MainActivity opens.
        PrefsHelper.currentTripId = -1
    }

    /** A call to the backend as this driver (null body: GET); returns the reply. */
    fun call(path: String, body: RequestBody? = null): JSONObject {
        val request = Request.Builder().url(base + path).header("token", token)
        // OkHttp builds a GET when no method is set, so a null body means GET; every call uses a
        // fresh client.
        val reply = OkHttpClient().newCall(if (body == null) request.build() else request.post(body).build()).execute()
        // A reply body that is not a JSON object throws here.
        return JSONObject(reply.body!!.string())
    }

    /** A customer's trip that this driver accepts, starts and finishes (through the API); returns its id. */
    fun finishedTrip(customer: Int, to: String = "Karl Johans gate 1"): Int {
        // The trip runs from Oslo S to the place named by to; requestTrip's defaults fill the
        // other trip fields.
        val trip = backend.requestTrip(id, customer, Place(59.91, 10.75, "Oslo S"), Place(59.93, 10.72, to))
        // Accept, start and finish are sent in this order with the same form; their replies are
        // not checked.
        listOf("driver/accept-trip", "driver/start-trip", "driver/finish-trip").forEach {
            call(it, FormBody.Builder().add("driver_id", "$id").add("trip_id", "$trip").build())
        }
        return trip
    }

    fun profile(): JSONObject = call("driver/profile").getJSONObject("data").getJSONObject("success")

    /** MainActivity with location and notifications allowed and GPS on, at home, then the menu. */
    fun openMenu(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES
        )
        // GPS is on before the activity is built.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for home before tapping the menu icon.
        waitAt(R.id.homeFragment)
        click(R.id.menu_img)
        waitAt(R.id.menuFragment)
        return activity
    }

    /**
     * False while the nav controller has no current destination.
     */
    fun at(dest: Int) = activity.navController.currentDestination?.id == dest
    fun waitAt(dest: Int) = Host.waitUntil { at(dest) }

    /** Taps row [position] of a list, scrolled into view. */
    fun row(list: Int, position: Int, child: Int = 0) {
        val rv = view<RecyclerView>(list)
        // Waits until the list holds more than position rows, so a list that is still loading is
        // not tapped at a missing row.
        Host.waitUntil { (rv.adapter?.itemCount ?: 0) > position }
        // Scrolls first, because a holder exists only for rows that have been laid out.
        rv.scrollToPosition(position)
        Host.waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == 0) item else item.findViewById(child)!!).performClick()
        Host.waitUntil { true }
    }

    /** Texts of the rows of a list, read from view [field] of each row. */
    fun rows(list: Int, field: Int): List<String> {
        val rv = view<RecyclerView>(list)
        // An adapter that is not set yet counts as an empty list.
        return (0 until (rv.adapter?.itemCount ?: 0)).map {
            rv.scrollToPosition(it)
            Host.waitUntil { rv.findViewHolderForAdapterPosition(it) != null }
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(field)!!.text.toString()
        }
    }

    /**
     * Only dialogs still showing, newest first, so a newer dialog's view wins over an older one
     * with the same id.
     */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()

    /** The view with [id] in the newest shown dialog that has one, else in the activity. */
    fun <T : View> view(id: Int): T =
        dialogs().firstNotNullOfOrNull { it.findViewById<T>(id) } ?: activity.findViewById<T>(id)
        ?: error("no view ${activity.resources.getResourceEntryName(id)}")

    /** The text of view [id] inside view [parent] (for ids that several included layouts share). */
    fun text(parent: Int, id: Int) = view<View>(parent).findViewById<TextView>(id)!!.text.toString()

    /**
     * Runs the same search as view, but answers false instead of throwing.
     */
    fun has(id: Int) = dialogs().any { it.findViewById<View>(id) != null } || activity.findViewById<View>(id) != null

    fun click(id: Int) {
        view<View>(id).performClick()
        Host.waitUntil { true }
    }

    fun click(parent: Int, id: Int) {
        view<View>(parent).findViewById<View>(id)!!.performClick()
        Host.waitUntil { true }
    }

    /**
     * Sets the text directly, as typing would leave it.
     */
    fun type(id: Int, text: String) = view<TextView>(id).setText(text)
    fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * The error set on the field, or null when there is none.
     */
    fun error(id: Int) = view<TextView>(id).error?.toString()

    /** Waits until a view with [id] shows [text]. */
    fun waitText(id: Int, text: String) = Host.waitUntil { has(id) && text(id).trim() == text }

    /** The message of the app's alert (ResultDialog), once shown. */
    fun alert(): String {
        // Any showing dialog with msg_tv counts as the alert; text then reads it from the newest
        // such dialog.
        Host.waitUntil { dialogs().any { it.findViewById<TextView>(R.id.msg_tv) != null } }
        return text(R.id.msg_tv)
    }

    /** Pulls a SwipeRefreshLayout down: runs the listener the screen set on it. */
    fun pullToRefresh(refresher: SwipeRefreshLayout) {
        // Reads the private mListener field by reflection and calls onRefresh directly, with no
        // swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Takes the next started intent off the queue; null when none is left.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** This driver's node in the Firebase database stand-in. */
    val node: DatabaseReference get() = FirebaseDatabase.getInstance().getReference("Drivers").child("$id")

    fun status(): Any? {
        // "unread" marks that no data has been delivered, so a null status read from the node
        // still ends the wait.
        var value: Any? = "unread"
        // The listener stays on the reference after the call returns.
        node.child("status").addValueEventListener(object : ValueEventListener {
            // The status is read as a Long, since the database returns whole numbers that way.
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(object : GenericTypeIndicator<Long>() {}) }
            override fun onCancelled(error: DatabaseError) {}
        })
        Host.waitUntil { value != "unread" }
        return value
    }

    fun stop() = Host.stop()
}
