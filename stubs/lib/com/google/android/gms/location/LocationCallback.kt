// Stand-in for com.google.android.gms.location.LocationCallback (Google Play services location, not
// available here): told each new fix on the looper given to requestLocationUpdates.
package com.google.android.gms.location

/**
 * This stub lacks onLocationAvailability, which Play services calls when fixes become available or
 * unavailable, so a callback never hears of that here.
 */
abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}
