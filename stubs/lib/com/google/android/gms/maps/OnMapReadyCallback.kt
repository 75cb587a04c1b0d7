// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services maps, a host
// program that Robolectric lacks): told the GoogleMap once SupportMapFragment has it ready.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
