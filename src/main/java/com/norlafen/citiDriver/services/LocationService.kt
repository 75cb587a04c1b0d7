/*
 * Runs as a foreground service that, once started with fine location permission granted, requests
 * high-accuracy fixes every 5 seconds on the main looper. Each fix is merged into the realtime
 * database and also sent through the repository on an IO coroutine, whose failures are only
 * logged. onCreate creates the client that onStartCommand and onDestroy rely on.
 */
package com.norlafen.citiDriver.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.norlafen.citiDriver.R
import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.repository.Repository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Used both to create the channel and to build the notification; the two must match for the
 * notification to post on API 26 and later.
 */
private const val CHANNEL_ID = "location_channel"

/**
 * Started by MainActivity as a foreground service. While it runs, every location fix is sent to
 * the server (update-coordinates) and written to the driver's node `Drivers/<userId>` as lat/lng.
 */
@AndroidEntryPoint
class LocationService : Hilt_LocationService() {

    @Inject
    lateinit var repository: Repository

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private val driverRef = Firebase.database.getReference("Drivers")
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later fixes still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a last location is skipped entirely; neither the database nor the
            // server gets a write.
            val location = locationResult.lastLocation ?: return
            // updateChildren merges only lat and lng, leaving any other children of the driver's
            // node untouched.
            driverRef.child("${PrefsHelper.userId}").updateChildren(
                mapOf<String, Any>("lat" to location.latitude, "lng" to location.longitude)
            )
            // One coroutine is launched per fix, and they are not serialised, so slow calls can
            // overlap and finish out of order.
            scope.launch {
                try {
                    repository.updateLocation(location.latitude, location.longitude)
                } catch (e: Exception) {
                    // A failure is logged at debug level and that fix is dropped, with no retry.
                    Log.d(TAG, "updateLocation: ${e.message}")
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.location_service_msg))
            .setOngoing(true)
            .build()
        // MainActivity starts this with startForegroundService, which requires this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This overload, which declares the location type, exists only from API 29.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }

        // Without the fine location permission no updates are requested, as in TripFragment.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.interval = UPDATE_INTERVAL
            // Fixes arrive on the main thread, which is why the repository call goes to the IO
            // scope; a repeated start with the same callback replaces the earlier request.
            mFusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
        // START_STICKY asks the system to restart the service after it is killed; the restart
        // intent is then null, which is harmless because it is never read. Without the permission
        // the service stays in the foreground but reports nothing.
        return START_STICKY
    }

    override fun onDestroy() {
        // Updates are removed before the scope is cancelled; cancelling also stops repository
        // calls still in flight.
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LocationService"
        /**
         * startForeground rejects an id of 0.
         */
        private const val NOTIFICATION_ID = 1
        private const val UPDATE_INTERVAL: Long = 5000
    }
}
