// Stand-in for com.google.android.gms.maps.model.Polyline (Google Play services maps, not
// available here): a line kept by GoogleMap as a plain object until remove() or clear().
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Polyline internal constructor(private val map: GoogleMap, val points: List<LatLng>) {
    var color = 0xFF000000.toInt()
    var isClickable = false

    fun remove() {
        map.polylineList.remove(this)
    }
}
