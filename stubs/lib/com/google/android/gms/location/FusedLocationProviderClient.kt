// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location, a host program that Robolectric lacks): hands on to Android's LocationManager and its
// GPS provider. getCurrentLocation answers with the last known GPS fix, or else with the next one
// (null if none comes within 30 s); requestLocationUpdates reports GPS fixes at the request's
// interval and smallest displacement. A missing location permission fails the returned Task.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FusedLocationProviderClient internal constructor(context: Context) {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** The priority only matters to the fused provider; the answer always comes from GPS. */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location?> {
        // The cancellationToken is never read in this stub, unlike Play services, where cancelling
        // the token ends the request and cancels the returned Task.
        val source = TaskCompletionSource<Location?>()
        try {
            val last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (last != null) {
                source.setResult(last)
            } else {
                val handler = Handler(Looper.getMainLooper())
                lateinit var timeout: Runnable
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        manager.removeUpdates(this)
                        handler.removeCallbacks(timeout)
                        source.trySetResult(location)
                    }
                }
                timeout = Runnable {
                    manager.removeUpdates(listener)
                    source.trySetResult(null)
                }
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
                handler.postDelayed(timeout, CURRENT_LOCATION_TIMEOUT)
            }
        } catch (e: SecurityException) {
            source.setException(e)
        }
        return source.task
    }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        val source = TaskCompletionSource<Void>()
        try {
            removeLocationUpdates(callback)
            val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
            // The request's priority and fastestInterval are ignored here; Play services uses them
            // to choose the location source and to cap how often updates arrive.
            manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, request.interval, request.smallestDisplacement, listener, looper
            )
            synchronized(listeners) { listeners[callback] = listener }
            source.setResult(null)
        } catch (e: SecurityException) {
            source.setException(e)
        }
        return source.task
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(listeners) { listeners.remove(callback) }?.let { manager.removeUpdates(it) }
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }

    private companion object {
        const val CURRENT_LOCATION_TIMEOUT = 30_000L
    }
}
