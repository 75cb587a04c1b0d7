// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Play services maps, not
// available here): the points of a line GoogleMap.addPolyline is to draw.
package com.google.android.gms.maps.model

class PolylineOptions {
    val points = mutableListOf<LatLng>()

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
}
