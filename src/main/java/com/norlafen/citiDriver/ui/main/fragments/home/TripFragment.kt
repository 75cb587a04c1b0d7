/*
 * Runs the driver's live trip screen: it shows the customer's details, draws the pickup, stop and
 * destination pins and a Directions route on a Google map, and moves a car marker as fused
 * location fixes arrive. Trip identity and progress live in PrefsHelper (currentTripId,
 * currentDestIndex, tripPhase), and -1 in currentTripId means no trip is in progress. When the map
 * is ready, the callback places markers, requests a first route and starts location updates. Each
 * later fix advances the waypoints, re-requests the route, adds travelled distance for trips with
 * no destination, and animates the car. Button taps go to the view model, whose flows are
 * collected in observeData, while Firebase writes under Drivers/<userId> flag arrival, finish and
 * cancellation; onDestroyView and onDestroy release the location updates, listeners and Directions
 * context.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase
import com.google.maps.DirectionsApiRequest
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.internal.PolylineEncoding
import com.google.maps.model.DirectionsResult
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.databinding.FragmentTripBinding
import com.norlafen.citiDriver.pojo.Driver
import com.norlafen.citiDriver.pojo.FinishBody
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.ui.chat_room.ChatRoomActivity
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.choiceAlertDialog
import com.norlafen.citiDriver.utils.getAddress
import com.norlafen.citiDriver.utils.makePhoneCall

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

/**
 * Fragment for one active trip. It holds the map, the driver's last fix and the remaining
 * waypoints, and it works on the Trip held in currentTrip.
 */
@AndroidEntryPoint
class TripFragment : Hilt_TripFragment(R.layout.fragment_trip) {
    /**
     * Both intervals are in milliseconds and feed the location request. UPDATE_INTERVAL also sets
     * the marker animation to 2000 - 500 = 1500 ms.
     */
    companion object {
        private const val TAG = "TripFragment"
        private const val UPDATE_INTERVAL: Long = 2000
        private const val FASTEST_INTERVAL: Long = 1500
    }

    /**
     * Assigned only in the map-ready callback. Each use of it sits behind that callback or behind
     * a non-null driverLatLng, which is set only by location updates that the callback itself
     * starts.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Scoped to trip_nav_graph, so every fragment in that graph sees the same TripViewModel and
     * the same flows.
     */
    internal val viewModel: TripViewModel by hiltNavGraphViewModels(R.id.trip_nav_graph)
    private val database = Firebase.database
    /**
     * Null until the first location fix. initDriver then creates it, and animateMarker moves it on
     * each later fix.
     */
    private var driverMarker: Marker? = null
    internal lateinit var binding: FragmentTripBinding
    /**
     * Set from the "trip" argument in onCreateView when no trip id is stored. On the other path it
     * is not assigned here.
     */
    internal lateinit var currentTrip: Trip
    /**
     * The route line currently on the map. addPolyLinesToMap removes it before drawing the next
     * one, so only one route is shown.
     */
    private var polyline: Polyline? = null
    /**
     * Root "Drivers" node. The child named by PrefsHelper.userId carries the isArrived,
     * isTripFinished and isTripCancelled flags that this screen writes or watches.
     */
    internal val driverRef = database.getReference("Drivers")
    /**
     * The last fix. Every trip action (arrive, start, finish, navigation, GPS recentre) returns
     * early while it is null.
     */
    private var driverLatLng: LatLng? = null
    internal lateinit var parent: MainActivity
    private var mGeoApiContext: GeoApiContext? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var locationCallback: LocationCallback
    /**
     * realDistance is in kilometres. The expected values are strings holding kilometres and minutes.
     */
    internal var realDistance = 0f
    /**
     * Unreached additional destinations in trip order, with the head being the next stop. It is
     * filled from currentDestIndex onward, shrinks at 100 m from the head, and is passed as
     * Directions waypoints.
     */
    internal val wayPoints = mutableListOf<com.google.maps.model.LatLng>()
    /**
     * expectedDuration is sent unchanged as the duration field of FinishBody.
     */
    internal var expectedDistance = "0"
    internal var expectedDuration = "0"
    /**
     * Set by cancelTrip or by the remote isTripCancelled flag. onResume checks it to leave the
     * trip screen.
     */
    private var isCancelled = false
    /**
     * Kept so onDestroyView can detach exactly the listeners that addMarkers registered.
     */
    private val cancelListeners = mutableListOf<ValueEventListener>()

    /**
     * Builds the binding before onClick and observeData, since the click wiring reaches into
     * binding, then decides whether the trip comes from arguments or from the server.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripBinding.inflate(inflater)
        parent = requireActivity() as MainActivity

        // Cleared again in onDestroyView, so the screen stays awake only while this view exists.
        parent.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onClick()
        observeData()

        // No stored trip, so this is a fresh start from the argument bundle.
        if (PrefsHelper.currentTripId == -1) {
            currentTrip = requireArguments().getSerializable("trip") as Trip

            // Rebuilds the waypoints still ahead. For example, with 3 additional destinations and
            // currentDestIndex 1, stops 1 and 2 are added. An index equal to or above the size
            // adds none.
            if (PrefsHelper.currentDestIndex != currentTrip.additionalDests.size)
                for (i in PrefsHelper.currentDestIndex until currentTrip.additionalDests.size)
                    wayPoints.add(
                        com.google.maps.model.LatLng(
                            currentTrip.additionalDests[i].lat,
                            currentTrip.additionalDests[i].lng
                        )
                    )

            // Storing the id makes a later creation of this fragment take the reload branch below
            // instead of reading arguments.
            PrefsHelper.currentTripId = currentTrip.id
            setupUserDetails()
        } else {
            // Resuming a stored trip: the reply comes back through viewModel.trip, which
            // observeData hands to TripStateObserver.
            viewModel.getTripById(PrefsHelper.currentTripId)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is requested here only when currentTripId is still -1 at this point.
        if (PrefsHelper.currentTripId == -1) {
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            mapFragment?.getMapAsync(callback)
        }
        // Built at most once per fragment and reused by every Directions request. onDestroy shuts
        // it down.
        if (mGeoApiContext == null)
            mGeoApiContext = GeoApiContext.Builder()
                .apiKey("YOUR_GOOGLE_MAPS_API_KEY")
                .directionsHostSetting().build()

        // Back press finishes the whole activity instead of popping this fragment. Binding the
        // callback to viewLifecycleOwner removes it along with the view.
        parent.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parent.finish()
                }
            })
    }

    /**
     * The route goes to the final destination, through the unreached additional destinations (the
     * waypoints) while any remain. Trips without a destination get no route.
     */
    internal val callback = OnMapReadyCallback { googleMap ->
        this.googleMap = googleMap
        // Markers, and the remote cancel listener that addMarkers registers, come before any route
        // request.
        addMarkers()
        val index = PrefsHelper.currentDestIndex
        // Only trips with a destination get a route. The unreached stops travel in wayPoints, so
        // the request covers them whichever branch runs.
        if (currentTrip.destLat != null) {
            if (currentTrip.additionalDests.isNotEmpty() && index < currentTrip.additionalDests.size)
                calculateSourceDestinationDirections(
                    com.google.maps.model.LatLng(
                        currentTrip.srcLat,
                        currentTrip.srcLng
                    ),
                    com.google.maps.model.LatLng(
                        currentTrip.destLat!!,
                        currentTrip.destLng!!
                    )
                )
            else
                calculateSourceDestinationDirections(
                    com.google.maps.model.LatLng(
                        currentTrip.srcLat,
                        currentTrip.srcLng
                    ),
                    com.google.maps.model.LatLng(
                        currentTrip.destLat!!,
                        currentTrip.destLng!!
                    )
                )
        }
        // Location updates start only after googleMap is assigned, because the location callback
        // draws on it.
        updateTripLocation()
    }

    /**
     * Fills the customer panel. hasBags equal to 1 shows the luggage text, and any other value
     * shows no luggage. The external navigation link is hidden when the trip has no destination.
     */
    internal fun setupUserDetails() {
        binding.userLayout.apply {
            userNameTv.text = "${currentTrip.customerFirstName} ${currentTrip.customerLastName}"
            luggageTv.text =
                if (currentTrip.hasBags == 1) getString(R.string.having_luggage) else getString(R.string.no_luggage)
            googleMapsTv.visibility = if (currentTrip.destLat == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * Wires every button on the trip panel. Results of view-model calls come back through the
     * flows collected in observeData.
     */
    private fun onClick() {
        binding.apply {
            userLayout.finishBtn.setOnClickListener {
                if (driverLatLng == null)
                    return@setOnClickListener

                finishTripWithActualDistance()
            }

            userLayout.startBtn.setOnClickListener {
                if (driverLatLng == null)
                    return@setOnClickListener

                // The outcome arrives on viewModel.start and is handled by handleTripStart.
                viewModel.startTrip(currentTrip.id)
            }

            userLayout.arriveBtn.setOnClickListener {
                if (driverLatLng == null)
                    return@setOnClickListener

                // The reply arrives on viewModel.arrived and is passed to TripArrivalObserver.
                viewModel.arrived(currentTrip.id)
            }

            userLayout.callImg.setOnClickListener {
                // The dialled number is "+" followed directly by the country code and then the
                // phone number, with no separator.
                requireContext().makePhoneCall("+${currentTrip.customerCountryCode}${currentTrip.customerPhone}")
            }

            userLayout.msgImg.setOnClickListener {
                val intent = Intent(parent, ChatRoomActivity::class.java)
                // The customer id is sent as a string extra alongside the full name.
                intent.putExtra("user_id", currentTrip.userId.toString())
                intent.putExtra(
                    "username",
                    "${currentTrip.customerFirstName} ${currentTrip.customerLastName}"
                )
                startActivity(intent)
            }

            userLayout.cancelImg.setOnClickListener {
                // Only asks for confirmation. CancelTripAction receives the dialog's choice.
                requireContext().choiceAlertDialog(
                    getString(
                        R.string.cancel_trip,
                    ),
                    getString(R.string.cancel_trip_msg),
                    CancelTripAction(this@TripFragment)
                )
            }

            userLayout.googleMapsTv.setOnClickListener {
                if (driverLatLng == null)
                    return@setOnClickListener

                // A visible start button means the driver has arrived but not started (arrive()
                // shows it), so navigation goes to the pickup. Otherwise it goes to the
                // destination.
                val gmmIntentUri = if (userLayout.startBtn.visibility == View.VISIBLE)
                    Uri.parse(
                        "http://maps.google.com/maps?" +
                                "saddr=" + driverLatLng!!.latitude + "," + driverLatLng!!.longitude +
                                " " +
                                "&daddr=" + currentTrip.srcLat + "," + currentTrip.srcLng +
                                " &dirflg=d"
                    )
                else
                    Uri.parse(
                        "http://maps.google.com/maps?" +
                                "saddr=" + driverLatLng!!.latitude + "," + driverLatLng!!.longitude +
                                " " +
                                "&daddr=" + currentTrip.destLat + "," + currentTrip.destLng +
                                " &dirflg=d"
                    )
                val mapIntent = Intent(
                    Intent.ACTION_VIEW,
                    gmmIntentUri
                )
                // Opens the maps app as a fresh task, clearing any task it already had.
                mapIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                // If no app can handle the intent, the exception is only logged and the tap does
                // nothing.
                try {
                    startActivity(mapIntent)
                } catch (e: Exception) {
                    Log.d(TAG, "showRequest: ${e.message}")
                }
            }

            gpsImg.setOnClickListener {
                if (driverLatLng == null) return@setOnClickListener
                // Recentres on the last fix at zoom 17.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(driverLatLng!!, 17f))
            }
        }
    }

    /**
     * Local cancellation: it flags the trip as cancelled in Firebase, clears the stored trip id
     * and phase, and returns to the home fragment while keeping home on the stack.
     */
    internal fun cancelTrip() {
        isCancelled = true
        val childUpdate = mutableMapOf<String, Any>()
        childUpdate["isTripCancelled"] = 1
        driverRef.child(PrefsHelper.userId.toString()).updateChildren(childUpdate)
        PrefsHelper.currentTripId = -1
        PrefsHelper.tripPhase = 0
        parent.navController.popBackStack(R.id.homeFragment, false)
    }

    /**
     * The finish, start and trip flows are collected only while the fragment is started and pause
     * when it stops. The arrived and cancel flows use plain launch and keep collecting while the
     * lifecycle scope lives. collectLatest drops a handler still running when a newer value
     * arrives.
     */
    private fun observeData() {
        lifecycleScope.apply {
            launchWhenStarted {
                viewModel.finish.collectLatest { handleTripCompletion(it) }
            }
            launchWhenStarted {
                viewModel.start.collectLatest { handleTripStart(it) }
            }
            launchWhenStarted {
                viewModel.trip.collectLatest { TripStateObserver(this@TripFragment).invoke(it) }
            }
            launch { viewModel.arrived.collectLatest { TripArrivalObserver(this@TripFragment).invoke(it) } }
            launch { viewModel.cancel.collectLatest { TripCancelObserver(this@TripFragment).invoke(it) } }
        }
    }

    /**
     * Creates the car marker on the first fix. A flat marker lies on the map, so the bearing
     * rotation set in animateMarker turns it with the ground.
     */
    private fun initDriver(latLng: LatLng) {
        driverMarker = googleMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(
                    bitmapDescriptorFromVector(requireContext(), R.drawable.car_2)
                )
                .title("Driver Location")
        )!!
        driverMarker!!.isFlat = true
    }

    /**
     * Places the pickup pin and centres on it at zoom 14, then one untitled pin per additional
     * stop. Finally it places the destination pin, if any, and registers the cancel listener.
     */
    private fun addMarkers() {
        googleMap.addMarker(
            MarkerOptions()
                .position(LatLng(currentTrip.srcLat, currentTrip.srcLng))
                .icon(
                    bitmapDescriptorFromVector(requireContext(), R.drawable.ic_src_pin_mid)
                )
                .title("Source")
        )!!
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    currentTrip.srcLat,
                    currentTrip.srcLng
                ), 14f
            )
        )

        for (destination in currentTrip.additionalDests) {
            googleMap.addMarker(
                MarkerOptions()
                    .position(LatLng(destination.lat, destination.lng))
                    .flat(false)
                    .draggable(false)
                    .icon(
                        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_dest_pin_mid)
                    )
            )!!
        }

        // Both branches watch Drivers/<userId> for isTripCancelled, until the view goes. It is read
        // through toString().toInt(), and 1 means cancelled, which leaves the trip screen. The
        // branches differ only in the destination marker.
        if (currentTrip.destLat == null || currentTrip.destLng == null) {
            cancelListeners += driverRef.child(PrefsHelper.userId.toString())
                .addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        // The Driver form is used only to test that the node has data. The flag
                        // itself is read from the map form of the same snapshot.
                        val driver = snapshot.getValue(DriverTypeIndicator())
                        val driverMap= snapshot.getValue(MapTypeIndicator())
                        if (driver != null) {
                            if (driverMap!!["isTripCancelled"].toString().toInt() == 1) {
                                isCancelled = true
                                // Resets the stop index so the next trip starts at its first
                                // additional destination.
                                PrefsHelper.currentDestIndex = 0
                                viewModel.makeTripIdle()
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(R.string.trip_canceled)
                                )
                                parent.navController.popBackStack(R.id.homeFragment, false)
                            }
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {}
                })
        } else {
            googleMap.addMarker(
                MarkerOptions()
                    .position(LatLng(currentTrip.destLat!!, currentTrip.destLng!!))
                    .icon(
                        bitmapDescriptorFromVector(requireContext(), R.drawable.ic_dest_pin_mid)
                    )
                    .title("Destination")
            )!!
            cancelListeners += driverRef.child(PrefsHelper.userId.toString())
                .addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val driver = snapshot.getValue(DriverTypeIndicator())
                        val driverMap= snapshot.getValue(MapTypeIndicator())
                        if (driver != null) {
                            if (driverMap!!["isTripCancelled"].toString().toInt() == 1) {
                                isCancelled = true
                                PrefsHelper.currentDestIndex = 0
                                viewModel.makeTripIdle()
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(R.string.trip_canceled)
                                )
                                parent.navController.popBackStack(R.id.homeFragment, false)
                            }
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {}
                })
        }
    }

    /**
     * Requests a driving route from src to dest through the current wayPoints. Because wayPoints
     * shrinks as stops are reached, later calls skip passed stops. Alternatives are requested, but
     * only routes[0] is used.
     */
    private fun calculateSourceDestinationDirections(
        srcLatLng: com.google.maps.model.LatLng,
        destLatLng: com.google.maps.model.LatLng
    ) {
        val directions = DirectionsApiRequest(mGeoApiContext)
        directions.alternatives(true)
        directions.origin(srcLatLng)
        directions.waypoints(*wayPoints.toTypedArray())
        directions.destination(destLatLng).setCallback(object : PendingResult.Callback<DirectionsResult> {
            // The result arrives off the main thread. The map work is therefore run on Main, and
            // this thread blocks until it completes. A result for a view that is already gone (the
            // trip ended) is dropped.
            override fun onResult(result: DirectionsResult?) {
                // Every leg of the first route is summed, so the totals cover all stops and not
                // just the first leg.
                result!!.let {
                    Log.d(TAG, "onResult: routes: " + it.routes[0])
                    Log.d(TAG, "onResult: duration: " + it.routes[0].legs[0].duration)
                    Log.d(TAG, "onResult: distance: " + it.routes[0].legs[0].distance)
                    Log.d(TAG, "onResult: geocodedWayPoints: " + it.geocodedWaypoints[0])
                    var totalDistance = 0f
                    var totalDuration = 0f
                    // All legs of the first route are summed. For example, legs of 1200 m/180 s
                    // and 800 m/120 s give expectedDistance "2.0" (km) and expectedDuration "5.0"
                    // (minutes).
                    for (route in it.routes[0].legs) {
                        totalDistance += route.distance.inMeters.toFloat()
                        totalDuration += route.duration.inSeconds.toFloat()
                    }
                    runBlocking(Dispatchers.Main) {
                        if (view != null) updateDirectionsResult(Ref.FloatRef().apply { element = totalDistance }, Ref.FloatRef().apply { element = totalDuration }, it)
                    }
                }
            }

            // A failed request only logs. The previously drawn route stays on the map.
            override fun onFailure(throwable: Throwable?) {
                Log.d(TAG, "onFailure: ${throwable!!.message}")
            }
        })

    }

    /**
     * This sends the accumulated kilometres and the expected duration in minutes, with an empty
     * address when geocoding returns null. It then flags isTripFinished=1 on the driver node.
     */
    private fun finishTripWithActualDistance() {
        // The server reply arrives on viewModel.finish and is handled by handleTripCompletion.
        viewModel.finishTrip(
            FinishBody(
                currentTrip.id,
                driverLatLng!!.latitude,
                driverLatLng!!.longitude,
                getAddress(requireContext(), driverLatLng!!.latitude, driverLatLng!!.longitude)
                    ?: "",
                realDistance.toString(),
                expectedDuration
            )
        )
        // The Firebase flag is written right after the request is issued, without waiting for its
        // result.
        val childUpdates = mutableMapOf<String, Any>()
        childUpdates["isTripFinished"] = 1
        driverRef.child(PrefsHelper.userId.toString()).updateChildren(childUpdates)
    }

    /**
     * Rasterises a drawable at its intrinsic size onto an ARGB_8888 bitmap so it can serve as a
     * marker icon. It returns null when the resource cannot be loaded.
     */
    private fun bitmapDescriptorFromVector(
        context: Context,
        @DrawableRes vectorDrawableResourceId: Int
    ): BitmapDescriptor? {
        val background = ContextCompat.getDrawable(context, vectorDrawableResourceId)
        return if (background != null) {
            background.setBounds(0, 0, background.intrinsicWidth, background.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                background.intrinsicWidth,
                background.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            background.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            null
        }
    }

    /**
     * Draws the overview polyline of the first route in the given colour. The decoded points are
     * copied into map LatLng objects. When the result has no routes, the existing line is left
     * untouched.
     */
    internal fun addPolyLinesToMap(result: DirectionsResult, colorId: Int) {
        Log.d(TAG, "run: result routes: " + result.routes.size)
        if (result.routes.isNotEmpty()) {
            val route = result.routes[0]
            Log.d(TAG, "run: leg: " + route.legs[0])
            val decodedPath = PolylineEncoding.decode(route.overviewPolyline.encodedPath)
            val newDecodedPath: MutableList<LatLng> = ArrayList()
            for (latLng in decodedPath) {
                newDecodedPath.add(
                    LatLng(
                        latLng.lat,
                        latLng.lng
                    )
                )
            }
            // Removing the previous line first keeps only the newest route visible.
            polyline?.remove()
            polyline =
                googleMap.addPolyline(PolylineOptions().addAll(newDecodedPath))
            polyline!!.color = ContextCompat.getColor(requireContext(), colorId)
            polyline!!.isClickable = true
        }
    }

    /**
     * Moves the marker toward the new fix in steps. The full offset is fixed at the start, and
     * each frame adds the part matching how far the 0 to 100 value advanced. For example, with a
     * 0.001° latitude offset, a frame going from 40 to 50 moves the marker 0.0001°, and the steps
     * sum to exactly 100, which ends on the target.
     */
    private fun animateMarker(
        finalPositionLatLng: LatLng,
        rotationAngle: Float,
        driverMarker: Marker?
    ) {
        if (driverMarker == null) return
        val animator = ValueAnimator.ofFloat(0f, 100f)

        val startDriverLat = finalPositionLatLng.latitude - driverMarker.position.latitude
        val startDriverLng = finalPositionLatLng.longitude - driverMarker.position.longitude

        // 1500 ms, no longer than the fastest update interval, so an animation normally finishes
        // before the next fix starts another.
        animator.duration = UPDATE_INTERVAL - 500

        var previousStep = 0f
        animator.addUpdateListener { updatedAnimation ->
            val deltaStep = (updatedAnimation.animatedValue as Float) - previousStep
            previousStep = updatedAnimation.animatedValue as Float

            driverMarker.isFlat = true

            driverMarker.position =
                LatLng(
                    driverMarker.position.latitude + startDriverLat * deltaStep.toDouble() * 1 / 100,
                    driverMarker.position.longitude + startDriverLng * deltaStep.toDouble() * 1 / 100
                )

            driverMarker.rotation = rotationAngle
        }

        animator.start()
    }

    /**
     * Asks for high-accuracy fixes about every 2 s, at most every 1.5 s, and only after at least 4
     * m of movement. Each fix is handled in the callback built below.
     */
    private fun updateTripLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parent)
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = UPDATE_INTERVAL
        locationRequest.fastestInterval = FASTEST_INTERVAL
        locationRequest.smallestDisplacement = 4f

        if (ActivityCompat.checkSelfPermission(
                parent,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // no fine location permission: no updates are requested
            Log.d(TAG, "getLocation: stopping the location service.")
            return
        }
        Log.d(TAG, "getLocation: getting location information.")

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.lastLocation != null) {
                    // Distance is accumulated only for trips without a destination, and only once
                    // the marker exists. Until then driverLatLng may be null. For example, fixes
                    // 250 m apart add 0.25 km.
                    if (currentTrip.destLat == null && driverMarker != null) {
                        val previousLocation = Location("prev")
                        previousLocation.latitude = driverLatLng!!.latitude
                        previousLocation.longitude = driverLatLng!!.longitude
                        realDistance += (locationResult.lastLocation!!.distanceTo(previousLocation) / 1000)
                        Log.d(TAG, "Real Distance: $realDistance")
                    }

                    // With no waypoints left, the target keeps Location's default 0,0 coordinates,
                    // so the 100 m check below normally fails.
                    val targetLocation = Location("dest")
                    if (wayPoints.isNotEmpty()) {
                        targetLocation.latitude = wayPoints[0].lat
                        targetLocation.longitude = wayPoints[0].lng
                    }

                    // if the driver nears the next waypoint (100 m) remove it
                    val distance = locationResult.lastLocation?.distanceTo(targetLocation)
                    if (distance!! <= 100f) {
                        if (wayPoints.isNotEmpty()) {
                            wayPoints.removeAt(0)
                            ToastUtils.showToast(
                                requireContext(),
                                "Dest ${PrefsHelper.currentDestIndex}"
                            )
                            // The toast shows the index before the increment. The index is capped
                            // at the number of additional destinations.
                            if (PrefsHelper.currentDestIndex < currentTrip.additionalDests.size) {
                                PrefsHelper.currentDestIndex++
                            }
                        } else
                            PrefsHelper.currentDestIndex = 0
                    }


                    // The route is re-requested from the driver's position on every fix, so each
                    // accepted update triggers one Directions call.
                    val currentDestIndex = PrefsHelper.currentDestIndex
                    val driverLocation =
                        com.google.maps.model.LatLng(
                            locationResult.lastLocation!!.latitude,
                            locationResult.lastLocation!!.longitude
                        )
                    if (currentTrip.destLat != null && currentTrip.destLng != null) {
                        if (currentTrip.additionalDests.isNotEmpty() && currentDestIndex < currentTrip.additionalDests.size)
                            calculateSourceDestinationDirections(
                                driverLocation,
                                com.google.maps.model.LatLng(
                                    currentTrip.destLat!!,
                                    currentTrip.destLng!!
                                )
                            )
                        else
                            calculateSourceDestinationDirections(
                                driverLocation,
                                com.google.maps.model.LatLng(
                                    currentTrip.destLat!!,
                                    currentTrip.destLng!!
                                )
                            )
                    }
                }

                // Updated only after the distance step above, which needs the previous fix still
                // held here.
                driverLatLng = LatLng(
                    locationResult.lastLocation!!.latitude,
                    locationResult.lastLocation!!.longitude
                )

                // The first fix only creates the marker. Later fixes animate it and pan the camera
                // without changing the zoom.
                if (driverMarker == null) initDriver(driverLatLng!!) else {
                    animateMarker(driverLatLng!!, locationResult.lastLocation!!.bearing, driverMarker)
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(driverLatLng!!))
                }
            }
        }

        // Looper.myLooper() is the looper of the calling thread. This runs from the map-ready
        // callback on the main thread, so fixes arrive on the main thread.
        mFusedLocationClient!!.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()!!
        )
    }

    /**
     * Marks arrival only within 500 m of the pickup. For example, 620 m away shows away_msg and
     * changes nothing. Without a fix it does nothing.
     */
    internal fun arrive() {
        if (driverLatLng != null) {
            val dLoc = Location("dLoc")
            dLoc.latitude = driverLatLng!!.latitude
            dLoc.longitude = driverLatLng!!.longitude
            val sLoc = Location("sLoc")
            sLoc.latitude = currentTrip.srcLat
            sLoc.longitude = currentTrip.srcLng
            if (dLoc.distanceTo(sLoc) >= 500f) ToastUtils.showToast(
                requireContext(),
                getString(R.string.away_msg)
            ) else {
                // Phase 1 records arrival locally, before the isArrived flag is written to
                // Firebase and the start button is shown.
                PrefsHelper.tripPhase = 1
                //update db
                val childUpdate = mutableMapOf<String, Any>()
                childUpdate["isArrived"] = 1
                driverRef.child(PrefsHelper.userId.toString()).updateChildren(childUpdate)
                binding.userLayout.apply {
                    startBtn.visibility = View.VISIBLE
                    finishBtn.visibility = View.GONE
                    arriveBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Leaves the screen whenever it resumes with isCancelled set. It resets the stop index and
     * idles the trip in the view model first.
     */
    override fun onResume() {
        super.onResume()
        if (isCancelled) {
            PrefsHelper.currentDestIndex = 0
            viewModel.makeTripIdle()
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.trip_canceled)
            )
            parent.navController.popBackStack(R.id.homeFragment, false)
        }
    }

    /**
     * Undoes what the view set up: the keep-screen-on flag, the location updates and the Firebase
     * listeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        parent.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // the callback is never set when the location permission was missing
        if (::locationCallback.isInitialized)
            mFusedLocationClient?.removeLocationUpdates(locationCallback)
        // Removal uses the same Drivers/<userId> path as registration, so it depends on
        // PrefsHelper.userId being unchanged since addMarkers.
        cancelListeners.forEach { driverRef.child(PrefsHelper.userId.toString()).removeEventListener(it) }
        cancelListeners.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Directions context, built once per fragment, keeps a thread until it is shut down.
        mGeoApiContext?.shutdown()
    }
}
