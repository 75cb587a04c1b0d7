// Stand-in for com.google.android.gms.location.LocationResult (Google Play services location, not
// available here): the fixes handed to a LocationCallback, oldest first.
package com.google.android.gms.location

import android.location.Location

class LocationResult internal constructor(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}
