// Stand-in for com.google.android.gms.location.LocationServices (Google Play services location, a
// host program that Robolectric lacks): gives a FusedLocationProviderClient that works through
// Android's own LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
