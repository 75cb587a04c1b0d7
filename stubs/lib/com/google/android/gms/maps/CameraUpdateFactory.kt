// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services maps, not
// available here): makes CameraUpdates.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(target = latLng)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(target = latLng, zoom = zoom)

    /** The map view's width and height are not needed by the stand-in; the bounds and padding are kept. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        CameraUpdate(bounds = bounds, padding = padding)
}
