// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps, a host program
// that Robolectric lacks): draws nothing; keeps the markers and polylines added to it as plain
// objects and records every camera move, so a run can read what the map would show.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor() {

    private val markerList = mutableListOf<Marker>()
    internal val polylineList = mutableListOf<Polyline>()
    private val cameraList = mutableListOf<CameraUpdate>()

    val markers: List<Marker> get() = markerList
    val polylines: List<Polyline> get() = polylineList
    val cameraMoves: List<CameraUpdate> get() = cameraList

    fun addMarker(options: MarkerOptions): Marker? = Marker(options).also { markerList.add(it) }

    fun addPolyline(options: PolylineOptions) = Polyline(this, options.points.toList()).also { polylineList.add(it) }

    fun animateCamera(update: CameraUpdate) {
        cameraList.add(update)
    }

    fun clear() {
        markerList.clear()
        polylineList.clear()
    }
}
