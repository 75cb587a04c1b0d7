/*
 * Runs the driver's home screen: a map showing the driver's car, an online/offline switch, and a
 * popup for incoming trip requests. A broadcast carrying a trip id triggers three things: the
 * fragment asks the shared TripViewModel for that trip, sets this driver's Firebase status to
 * inactive under Drivers/<userId>, and plays a sound. The view model's trip and status flows are
 * collected only after the first non-null location fix. A refused or timed-out request, or a
 * cancellation flag seen in Firebase, hides the popup, clears the map back to the car alone and
 * sets the status back to ACTIVE. googleMap must be ready before any method that draws, and
 * currentLatLng must be set before addDriverMarker, updateDriverInfoToFirebase or cancelTrip.
 */
package com.norlafen.citiDriver.ui.main.fragments.home

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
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
import com.norlafen.citiDriver.adapters.DestinationsAdapter
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.databinding.FragmentHomeBinding
import com.norlafen.citiDriver.pojo.Trip
import com.norlafen.citiDriver.ui.main.MainActivity
import com.norlafen.citiDriver.utils.MediaPlayerManager
import com.norlafen.citiDriver.utils.ToastUtils
import com.norlafen.citiDriver.utils.choiceAlertDialog
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking

/**
 * onCreateView inflates the binding itself and returns its root, so that view is the one shown
 * rather than one inflated from the layout id passed to the superclass.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {
    internal lateinit var binding: FragmentHomeBinding
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    internal lateinit var parent: MainActivity
    /**
     * Holds the last fix read from the fused client. It stays uninitialized until the first
     * non-null fix, and reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentLatLng: LatLng
    private lateinit var googleMap: GoogleMap
    /**
     * Replaced on every addDriverMarker call; googleMap.clear() has already removed the previous
     * marker from the map by then.
     */
    private var driverMarker: Marker? = null
    private lateinit var receiver: Receiver
    /**
     * Holds the running request countdown, or null when none runs; stopTimer cancels it and clears
     * the field.
     */
    private var timer: CountDownTimer? = null
    /**
     * Built once in onViewCreated and shut down in onDestroy; every directions request shares it.
     */
    private var mGeoApiContext: GeoApiContext? = null
    /**
     * The trip of the request being shown. It must be assigned before showRequest, the accept
     * button, cancelTrip, or the route and marker methods read it.
     */
    internal lateinit var mTrip: Trip
    /**
     * Scoped to trip_nav_graph, so every fragment in that graph gets this same instance and its
     * state.
     */
    internal val viewModel by hiltNavGraphViewModels<TripViewModel>(R.id.trip_nav_graph)
    internal var isAccept = false
    private var isTripExist = false
    private val database = Firebase.database
    /**
     * Parent of all drivers' nodes; every read and write in this class goes to the child named by
     * PrefsHelper.userId.
     */
    private val driverRef = database.getReference("Drivers")
    /**
     * Kept so the exact listener object can later be passed to removeEventListener.
     */
    private var cancelListener: ValueEventListener? = null
    internal var status: Int = ACTIVE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)
        // Throws ClassCastException if the fragment is hosted by any other activity; parent
        // supplies the loading overlay, navigation and back handling.
        parent = requireActivity() as MainActivity
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One receiver for the fragment's life, released at destroy, so a request that comes
        // while home is paused (menu open, app in the background) is still taken, and only once.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        receiver = Receiver()
        ContextCompat.registerReceiver(
            requireActivity(),
            receiver,
            IntentFilter("com.norlafen.citiDriver.Notify"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(
            callback
        )

        // The null check means a later view of the same fragment instance reuses the existing
        // context, because it is shut down in onDestroy, not onDestroyView.
        if (mGeoApiContext == null) {
            mGeoApiContext = GeoApiContext.Builder()
                .apiKey("YOUR_API_KEY")
                .directionsHostSetting().build()
        }


        // Registered with viewLifecycleOwner, so it goes away with the view. Back finishes the
        // activity instead of popping this screen.
        parent.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                parent.finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // -1 means no trip in progress. Any other id sends the driver straight to the trip screen
        // on every resume, including a return from the menu.
        if (PrefsHelper.currentTripId != -1) {
            parent.navController.navigate(R.id.action_homeFragment_to_tripFragment)
        }
    }

    /**
     * Created on first access from DestinationsAdapterProvider; the same adapter instance then
     * serves every request.
     */
    private val destinationsAdapter by lazy(DestinationsAdapterProvider)

    private fun initDestinationsRecycler() {
        // Attached again each time a new request popup is shown.
        binding.requestLayout.toWhereLayout.destinationsRv.adapter = destinationsAdapter
    }


    /**
     * Runs when the map is ready. googleMap is assigned first, because location, click handlers
     * and every drawing method rely on it.
     */
    private val callback = OnMapReadyCallback { map ->
        googleMap = map
        getCurrentLocation()
        onClick()
        // Background location is a separate permission only from Android 10 (Q) on. The result
        // callback does not act on the outcome, so foreground location keeps the screen working
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionX.init(parent)
                .permissions(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                .onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.bg_loc_permission)
                    // Shown for a permission that was denied but can still be requested;
                    // confirming asks again.
                    scope.showRequestReasonDialog(deniedList, message, "OK", "Cancel")
                }
                .onForwardToSettings { scope, deniedList ->
                    val message = getString(R.string.bg_loc_permission)
                    // Shown once the system will no longer prompt, and offers to open the app's
                    // settings instead.
                    scope.showForwardToSettingsDialog(deniedList, message, "OK", "Cancel")
                }
                .request { allGranted, grantedList, deniedList ->
                }
        }

    }


    private fun getCurrentLocation() {
        parent.showLoading()
        // Balanced power gives a cheaper, coarser fix than the gps button's high accuracy. The
        // null argument means no cancellation token.
        mFusedLocationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
            .addOnSuccessListener { location ->
                parent.hideLoading()
                // A fix for a fragment whose view is already gone (replaced by a later navigation) is dropped.
                if (view == null) return@addOnSuccessListener
                // A null location leaves currentLatLng unset and observeData uncalled, so this
                // view never shows requests or status changes.
                if (location != null) {
                    currentLatLng =
                        LatLng(
                            location!!.latitude,
                            location!!.longitude
                        )

                    addDriverMarker(currentLatLng)
                    if (view != null) {
                        // Each call launches new collectors. It runs once per successful fix,
                        // which happens once per map-ready callback.
                        observeData()
                    }
                } else {
                    Log.d(TAG, "getLastKnownLocation: No Location")
                }
            }
            .addOnFailureListener { e ->
                parent.hideLoading()
                Log.d(TAG, "getLastKnownLocation: ${e.message}")
            }
    }

    /**
     * clear() removes every marker and polyline, including trip pins and routes, before the car is
     * drawn at latLng. The camera moves to currentLatLng at zoom 17 rather than to the argument;
     * each call in this class passes currentLatLng.
     */
    internal fun addDriverMarker(latLng: LatLng) {
        googleMap.clear()
        driverMarker = googleMap.addMarker(
            MarkerOptions().position(latLng).icon(
                bitmapDescriptorFromVector(
                    requireContext(),
                    R.drawable.car_2
                )
            ).title("My Location")
        )!!
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17f))

    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, because marker icons take
     * bitmaps. It returns null when the resource gives no drawable, and a null icon shows the
     * default marker.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        val drawable: Drawable? = ContextCompat.getDrawable(context, vectorResId)
        return drawable?.run {
            // Without bounds the drawable would draw into an empty rectangle and the bitmap would
            // stay blank.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap =
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    /**
     * setValue replaces the whole driver node, so all four trip flags and bearing are reset to 0
     * and refusedDrivers gets the in-memory list. The phone field joins "+", the country code and
     * the number; code 20 with number 100 gives "+20100".
     */
    internal fun updateDriverInfoToFirebase(status: Int) {
        driverRef.child("${PrefsHelper.userId}").setValue(
            mutableMapOf(
                "id" to PrefsHelper.userId,
                "status" to status,
                "lat" to currentLatLng.latitude,
                "lng" to currentLatLng.longitude,
                "isTripFinished" to 0,
                "isTripStarted" to 0,
                "isTripCancelled" to 0,
                "isArrived" to 0,
                "brandId" to PrefsHelper.brandId,
                "catId" to PrefsHelper.catId,
                "name" to PrefsHelper.username,
                "rate" to PrefsHelper.rate,
                "image" to PrefsHelper.userImage,
                "color" to PrefsHelper.carColor,
                "phone" to "+${PrefsHelper.countryCode}${PrefsHelper.phone}",
                "carNum" to PrefsHelper.carNum,
                "carBrand" to PrefsHelper.carBrand,
                "carName" to PrefsHelper.carName,
                "refusedDrivers" to refusedList,
                "bearing" to 0.0f
            )
        )
    }

    /**
     * updateChildren writes only status and leaves location, flags and refusedDrivers untouched,
     * unlike updateDriverInfoToFirebase.
     */
    private fun changeStatusInFirebase(status: Int) {
        val map = mutableMapOf<String, Any>()
        map["status"] = status
        driverRef.child("${PrefsHelper.userId}").updateChildren(map)
    }

    /**
     * Starts as [0], so the list written to Firebase is never empty. Each refusal appends the
     * rider's userId, duplicates included, and the list lives only as long as this fragment.
     */
    private val refusedList = mutableListOf(0)

    private fun onClick() {
        binding.statusSwitch.setOnCheckedChangeListener { _, isChecked ->
            // A text that already tells the new state means the server's status set it: not sent.
            if (binding.statusSwitch.text == getString(if (isChecked) R.string.drive else R.string.stop))
                return@setOnCheckedChangeListener
            // ACTIVE (1) and INACTIVE (0) are handed to the view model; loading stays shown until
            // something else hides it.
            if (isChecked) {
                parent.showLoading()
                viewModel.changeStatus(ACTIVE)
            } else {
                parent.showLoading()
                viewModel.changeStatus(INACTIVE)
            }
        }
        // Asks for confirmation before refusing; CancelTripAction receives this fragment.
        binding.requestLayout.dismissBtn.setOnClickListener {
            requireContext().choiceAlertDialog(
                getString(R.string.cancel_trip),
                getString(R.string.cancel_trip_msg), CancelTripAction(this)
            )
        }

        binding.requestLayout.acceptBtn.setOnClickListener {
            // Stops the ringtone and the countdown first, so onFinish cannot refuse the trip while
            // the accept call runs.
            MediaPlayerManager.instance!!.stop()
            stopTimer()
            // isAccept is set before the accept job starts: its trip can come back before the job
            // completes (which sets it again).
            isAccept = true
            // acceptTrip returns a coroutine Job. The completion handler runs whether the job
            // completed, failed or was cancelled.
            viewModel.acceptTrip(mTrip.id).invokeOnCompletion(ResetAcceptOnCompletion(this))
            parent.showLoading()
        }

        binding.menuImg.setOnClickListener {
            parent.navController.navigate(R.id.trip_nav_graph_to_menuFragment)
        }

        // Recentres on a fresh high-accuracy fix and updates currentLatLng, but leaves the car
        // marker where it was and writes nothing to Firebase.
        binding.gpsImg.setOnClickListener {
            mFusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                null
            )
                .addOnSuccessListener { location ->
                    if (location != null) {
                        currentLatLng =
                            LatLng(
                                location!!.latitude,
                                location!!.longitude
                            )

                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17f))
                    } else {
                        Log.d(TAG, "getLastKnownLocation: No Location")
                    }
                }
                .addOnFailureListener { e ->
                    Log.d(TAG, "getLastKnownLocation: ${e.message}")
                }
        }
    }


    /**
     * Does nothing while the popup is visible, so a second broadcast during a shown request
     * neither refreshes its fields nor starts a second countdown.
     */
    internal fun showRequest() {
        if (binding.requestLayout.root.visibility != View.VISIBLE) {

            initDestinationsRecycler()
            destinationsAdapter.submitList(mTrip.additionalDests)

            val animation =
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.bottom_up
                )
            binding.requestLayout.root.startAnimation(animation)
            binding.requestLayout.root.visibility = View.VISIBLE

            // goingAndComingBack and hasBags use 1 for yes; any other value counts as no.
            binding.requestLayout.goingComingBackTv.visibility =
                if (mTrip.goingAndComingBack == 1) View.VISIBLE else View.GONE

            // A trip without a destination hides the distance and duration cards, though their
            // texts are still filled below.
            binding.requestLayout.distanceCard.visibility =
                if (mTrip.destLat == null) View.GONE else View.VISIBLE
            binding.requestLayout.durationCard.visibility =
                if (mTrip.destLat == null) View.GONE else View.VISIBLE
            // Cuts the text at the first dot instead of rounding, so 12.7 shows as 12 and 12.0 as
            // 12; text without a dot is shown unchanged.
            binding.requestLayout.durationTv.text =
                if (!mTrip.duration.toString().contains(".")) {
                    mTrip.duration.toString()
                } else
                    mTrip.duration.toString().split(".")[0]
            binding.requestLayout.distanceTv.text =
                if (!mTrip.distance.toString().contains(".")) {
                    mTrip.distance.toString()
                } else
                    mTrip.distance.toString().split(".")[0]

            // 0 is wallet and 1 is card; every other code shows cash.
            binding.requestLayout.paymentMethodTv.text = when (mTrip.paymentMethod) {
                0 -> getString(R.string.wallet)
                1 -> getString(R.string.visa)
                else -> getString(R.string.cash)
            }


            binding.requestLayout.toWhereLayout.srcTv.text = mTrip.srcAddress
            binding.requestLayout.toWhereLayout.destTv.text = mTrip.destAddress
                ?: getString(R.string.not_defined)
            binding.requestLayout.luggageTv.text = getString(
                if (mTrip.hasBags == 1)
                    R.string.having_luggage
                else
                    R.string.no_luggage
            )
            // For an unscheduled trip both views keep whatever text an earlier request left in
            // them.
            if (mTrip.scTripDate != null) {
                binding.requestLayout.scDateTv.text =
                    "${getString(R.string.pick_up_date)} ${mTrip.scTripDate}"
                binding.requestLayout.scTimeTv.text =
                    "${getString(R.string.pick_up_time)} ${mTrip.scTripTime}"
            }

            // Starts one countdown per shown request; the visibility guard above prevents a
            // second.
            countDownToCancel()
            binding.requestLayout.toWhereLayout.containerCl.setOnClickListener {
                // saddr is the start, daddr the end, and dirflg=d asks for driving directions.
                val gmmIntentUri = Uri.parse(
                    "http://maps.google.com/maps?saddr=" +
                            mTrip.srcLat +
                            "," +
                            mTrip.srcLng +
                            " &daddr=" +
                            mTrip.destLat +
                            "," +
                            mTrip.destLng +
                            " &dirflg=d"
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // NEW_TASK with CLEAR_TASK opens the maps handler in a fresh task of its own. With
                // no handler installed, startActivity throws, and the catch below logs it.
                mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                try {
                    startActivity(mapIntent)
                } catch (e: Exception) {
                    Log.d(TAG, "showRequest: ${e.message}")
                }
            }
        }
    }

    /**
     * Animates and hides only when the popup is visible, so repeated calls from the timer, refusal
     * and Firebase cancellation do nothing extra.
     */
    internal fun hideRequest() {
        if (binding.requestLayout.root.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.bottom_down
            )
            binding.requestLayout.root.startAnimation(animation)
            binding.requestLayout.root.visibility = View.GONE
        }
    }

    /**
     * Refuses the current request. It hides the popup, stops the sound, resets the map to the car,
     * appends the rider to refusedList, writes the whole list to refusedDrivers, and sets status
     * back to ACTIVE so new requests can arrive.
     */
    internal fun cancelTrip() {
        hideRequest()
        MediaPlayerManager.instance!!.stop()
        addDriverMarker(currentLatLng)
        refusedList.add(mTrip.userId)
        driverRef
            .child("${PrefsHelper.userId}").child("refusedDrivers").setValue(refusedList)
        changeStatusInFirebase(ACTIVE)
    }

    private fun observeData() {
        // launchWhenStarted pauses collection while the view is below STARTED, and the scope ends
        // with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels a handler that is still running when a newer value arrives.
            viewModel.status.collectLatest { handleIntegerResource(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.trip.collectLatest { handleTripResource(it) }
        }
    }

    /**
     * An inner class, so it can reach the view model, the Firebase helpers and requireContext.
     */
    private inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                isTripExist = true
                // The id is -1 when the intent has no trip_id extra, and is passed on as it is.
                viewModel.getTripById(intent.getIntExtra("trip_id", -1))
                // Marks the driver busy while the request is pending; cancelTrip or a Firebase
                // cancellation sets ACTIVE again.
                changeStatusInFirebase(INACTIVE)
                MediaPlayerManager.instance!!.play(requireContext(), R.raw.new_trip)
            }
        }
    }

    /**
     * Asks the Directions API for a route from the trip source, through every additional
     * destination as a waypoint in list order, to the final destination. A null destination makes
     * !! throw before the request is sent.
     */
    internal fun calculateSourceDestinationDirections() {
        val directionsApiRequest = DirectionsApiRequest(mGeoApiContext)
        // Alternative routes may come back, but addPolyLinesToMap draws only the first.
        directionsApiRequest.alternatives(true)
        val arrDirection =
            mTrip.additionalDests.map { dest ->
                com.google.maps.model.LatLng(dest.lat, dest.lng)
            }.toTypedArray()
        directionsApiRequest.waypoints(
            *arrDirection
        )
        directionsApiRequest.origin(
            com.google.maps.model.LatLng(
                mTrip.srcLat,
                mTrip.srcLng
            )
        )
        directionsApiRequest.destination(
            com.google.maps.model.LatLng(
                mTrip.destLat!!,
                mTrip.destLng!!
            )
        ).setCallback(object : PendingResult.Callback<DirectionsResult> {
            override fun onResult(result: DirectionsResult?) {
                // No route (an unreachable destination) comes as an empty routes array.
                Log.d(TAG, "onResult: routes: ${result!!.routes.firstOrNull()}")
                // These log the first leg only, which with waypoints runs from the source to the
                // first waypoint.
                Log.d(TAG, "onResult: duration: ${result.routes.firstOrNull()?.legs?.firstOrNull()?.duration}")
                Log.d(TAG, "onResult: distance: ${result.routes.firstOrNull()?.legs?.firstOrNull()?.distance}")
                Log.d(TAG, "onResult: geocodedWayPoints: ${result.geocodedWaypoints?.firstOrNull()}")
                // The directions callback runs off the main thread; map updates go through Main.
                // A route for a view that is already gone is dropped.
                runBlocking(Dispatchers.Main) {
                    if (view != null) showSourceDestinationRoute(result)
                    // runBlocking holds the directions thread until the work on Main ends. Loading
                    // is hidden even when the view is gone.
                    parent.hideLoading()
                }
            }

            // Failures are only logged; on this path nothing here hides the loading overlay.
            override fun onFailure(e: Throwable?) {
                Log.d(TAG, "onFailure: ${e!!.message}")
            }
        })
    }

    /**
     * With a destination, fits both points on screen with padding of 20% of the map height; a 1000
     * px map gives 200 px. Without one, zooms to the source at 17.
     */
    internal fun animateCamera(srcLatLng: LatLng, destLatLng: LatLng?) {
        if (destLatLng != null) {
            val bounds = LatLngBounds.builder()
            bounds.include(srcLatLng)
            bounds.include(destLatLng)

            val width = resources.displayMetrics.widthPixels
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(), width, binding.map.height,
                    (binding.map.height * 0.2).toInt()
                )
            )
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(srcLatLng, 17f))
        }
    }

    /**
     * Adds pins on top of whatever is on the map: the source, then each additional destination and
     * the final destination, both using the destination icon. The final pin is added only when
     * both of its coordinates exist.
     */
    internal fun addTripMarkers() {
        googleMap.addMarker(
            MarkerOptions().position(LatLng(mTrip.srcLat, mTrip.srcLng)).flat(false).draggable(false).icon(
            bitmapDescriptorFromVector(requireContext(), R.drawable.ic_src_pin_mid)))!!
        mTrip.additionalDests.forEach {
            googleMap.addMarker(
                MarkerOptions().position(LatLng(it.lat, it.lng)).flat(false).draggable(false)
                    .icon(bitmapDescriptorFromVector(requireContext(), R.drawable.ic_dest_pin_mid))
            )!!
        }
        if (mTrip.destLat != null && mTrip.destLng != null) {
            googleMap.addMarker(
                MarkerOptions().position(LatLng(mTrip.destLat!!, mTrip.destLng!!)).flat(false).draggable(false).icon(
                    bitmapDescriptorFromVector(requireContext(), R.drawable.ic_dest_pin_mid)
                )
            )
        }
    }

    /**
     * Draws only the first route, from its overview polyline. decode yields the client library's
     * LatLng, so each point is copied into the map SDK's LatLng that addPolyline takes.
     */
    internal fun addPolyLinesToMap(result: DirectionsResult, colorId: Int) {
        Log.d(TAG, "run: result routes: ${result.routes.size}")
        result.routes.apply {
            if (this.isNotEmpty()) {
                val directionRoute = this[0]
                // routes[0] is assumed to have at least one leg.
                Log.d(TAG, "run: leg: ${directionRoute.legs[0]}")
                val decodedPath =
                    PolylineEncoding.decode(directionRoute.overviewPolyline.encodedPath)

                val newDecodedPath: MutableList<LatLng> = ArrayList()

                for (latLng in decodedPath) {
                    newDecodedPath.add(LatLng(latLng.lat, latLng.lng))
                }
                val polyline = googleMap.addPolyline(PolylineOptions().addAll(newDecodedPath))
                polyline.apply {
                    color = ContextCompat.getColor(requireContext(), colorId)
                    isClickable = true
                }
            }
        }
    }

    internal fun listenToCancellation() {
        // addValueEventListener delivers the current snapshot at once and then every later change
        // anywhere under this driver's node. The listener of an earlier request goes first, and
        // the last one goes with the view.
        removeCancellationListener()
        cancelListener = driverRef.child("${PrefsHelper.userId}")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // getValue gives null when the driver node does not exist, and that case is
                    // skipped.
                    val map = snapshot.getValue(CancellationDataType())
                    if (map != null) {
                        // Writing isTripCancelled back to 0 makes this listener fire again with
                        // the flag cleared, so one cancellation is handled once.
                        if (Integer.parseInt(map["isTripCancelled"].toString()) == 1) {
                            // These steps end the shown request on this device: countdown, toast,
                            // sound, popup, and a map back to the car alone.
                            stopTimer()
                            ToastUtils.showToast(requireContext(), "Trip Cancelled")
                            googleMap.clear()
                            MediaPlayerManager.instance!!.stop()
                            hideRequest()
                            addDriverMarker(currentLatLng)
                            val map = mutableMapOf<String, Any>()
                            map["isTripCancelled"] = 0
                            map["status"] = ACTIVE
                            // A single updateChildren writes both keys together, so the driver
                            // becomes available in the same write that clears the flag.
                            driverRef.child("${PrefsHelper.userId}").updateChildren(map)

                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }

    /**
     * Looks up the node by the current userId; clearing the field makes a second call do nothing.
     */
    private fun removeCancellationListener() {
        cancelListener?.let { driverRef.child("${PrefsHelper.userId}").removeEventListener(it) }
        cancelListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cancellation listener lives no longer than the view that it updates.
        removeCancellationListener()
    }

    /**
     * Parses 12-hour time with an AM/PM marker, such as "07:30 PM" (Locale.US, whatever the app's
     * language). The result is in milliseconds: positive for a future time, negative for a past one.
     */
    internal fun getDifferanceBetweenTwoDates(tripDate: String): Long {
        // The pattern expects a year-month-day date, then 12-hour time and an AM/PM marker. A
        // string without the date part makes parse throw ParseException. A moment two hours ahead
        // gives 7,200,000.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
        val date = dateFormat.parse(tripDate)
        return date!!.time - Calendar.getInstance().timeInMillis

    }

    // Dismisses the request automatically when the countdown runs out
    private fun countDownToCancel() {
        // REQUEST_DURATION (30) seconds with a tick every 1000 ms. The counter shows whole seconds
        // left, so 29,400 ms shows 29.
        timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(REQUEST_DURATION), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.requestLayout.counterTv.text = (millisUntilFinished / 1000).toString()
            }

            // cancelTrip refuses the request as a dismissal does. stopTimer then only clears the
            // field, because the timer has already finished.
            override fun onFinish() {
                cancelTrip()
                stopTimer()
            }
        }.start()
    }

    /**
     * With no timer running, this does nothing.
     */
    internal fun stopTimer() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * The receiver was registered on the activity in onCreate, so it is unregistered here, with
     * any exception only logged. The directions context is also shut down here, matching its
     * single creation.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        try {
            parent.unregisterReceiver(receiver)
        }catch (e:Exception){
            Log.d(TAG, "onDestroy: ${e.message}")
        }
        MediaPlayerManager.instance!!.stop()
        mGeoApiContext?.shutdown()
    }

    companion object {
        private const val TAG = "HomeFragment"
        /**
         * Number of seconds a request popup stays up before it is refused automatically.
         */
        const val REQUEST_DURATION = 30L
        /**
         * These values are written to the driver's Firebase status and passed to changeStatus.
         */
        const val ACTIVE = 1
        const val INACTIVE = 0
    }

}
