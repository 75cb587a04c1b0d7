// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps, not available
// here): where a camera move goes, made by CameraUpdateFactory and recorded by GoogleMap.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    val target: LatLng? = null,
    val zoom: Float? = null,
    val bounds: LatLngBounds? = null,
    val padding: Int = 0
)
