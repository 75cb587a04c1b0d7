// Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location, not
// available here): how often FusedLocationProviderClient.requestLocationUpdates is to report. The
// interval and the smallest displacement are passed on to LocationManager.
package com.google.android.gms.location

class LocationRequest private constructor() {
    var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
    var interval = 3_600_000L
    var fastestInterval = 600_000L
    var smallestDisplacement = 0f

    companion object {
        const val PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY

        @JvmStatic
        fun create() = LocationRequest()
    }
}
